/*
 * Dialog button handler that closes the clicked dialog, whichever button was pressed, and skips a
 * null dialog.
 */
package com.lenovo.sdk.adcore;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AdDialog host;
    public DismissDialogListener(AdDialog host) {
        this.host = host;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
