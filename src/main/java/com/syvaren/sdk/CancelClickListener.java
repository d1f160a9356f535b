/*
 * Handles the download dialog's cancel button: it tells the confirm callback to cancel, then
 * dismisses the dialog if one was passed in.
 */
package com.syvaren.sdk;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final DownloadDialog owner;
    public final Download.DownloadConfirmCallBack callback;

    public CancelClickListener(DownloadDialog owner, Download.DownloadConfirmCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.cancel();
        if (null != dialog) {
            dialog.dismiss();
        }
    }
}
