/*
 * Handles the download dialog's confirm button by calling the callback's confirm.
 */
package com.syvaren.sdk;

import android.content.DialogInterface;

/**
 * 仅用户点击确认按钮，才开始下载；如下载取消则直接调用Download.DownloadConfirmCallBack#cancel回调
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener{

    public final DownloadDialog owner;
    public final Download.DownloadConfirmCallBack callback;

    public ConfirmClickListener(DownloadDialog owner, Download.DownloadConfirmCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike CancelClickListener, this does not dismiss the dialog.
        callback.confirm();
    }
}
