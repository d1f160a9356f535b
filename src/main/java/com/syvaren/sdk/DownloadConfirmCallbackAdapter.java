/*
 * Forwards confirm and cancel from the SDK's Download.DownloadConfirmCallBack to the platform's
 * DownloadConfirmCallBack that it wraps.
 */
package com.syvaren.sdk;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class DownloadConfirmCallbackAdapter implements Download.DownloadConfirmCallBack {
    public final DownloadConfirmAdapter owner;
    public final DownloadConfirmCallBack callback;

    public DownloadConfirmCallbackAdapter(DownloadConfirmAdapter owner, DownloadConfirmCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        this.callback.onCancel();
    }

    @Override
    public void confirm() {
        this.callback.onConfirm();
    }
}
