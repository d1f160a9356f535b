/*
 * Calls DownloadDialog's onStop whenever the app info dialog is dismissed, whatever the reason for
 * the dismissal.
 */
package com.syvaren.sdk;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    
    public final AppDownloadHandler handler;
    
    public DialogDismissListener(AppDownloadHandler handler) {
        this.handler = handler;
    }
    
    @Override public void onDismiss(DialogInterface dialog) {
        DownloadDialog.getInstance().onStop();
    }
}
