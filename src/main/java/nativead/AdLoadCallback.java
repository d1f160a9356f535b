/*
 * Load result callback: either success, or an error code with a message.
 */
package nativead;

public interface AdLoadCallback {

    void onSuccess();

    void onError(int code, String msg);
}
