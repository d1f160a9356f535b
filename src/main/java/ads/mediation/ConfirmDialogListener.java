/*
 * Callback pair for a confirmation dialog: one method for confirm, one for cancel.
 */
package ads.mediation;

public interface ConfirmDialogListener {

    void onConfirm();

    void onCancel();
}
