/*
 * Calls onResume on the shared DownloadDialog each time the dialog this listener is set on is
 * shown.
 */
package com.syvaren.sdk;

import android.content.DialogInterface;

public class DialogShowListener implements DialogInterface.OnShowListener {

    public final AppDownloadHandler handler;

    public DialogShowListener(AppDownloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DownloadDialog.getInstance().onResume();
    }

}
