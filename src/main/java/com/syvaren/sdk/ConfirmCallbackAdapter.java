/*
 * Adapts the GDT DownloadConfirmCallBack to the SDK's Download.DownloadConfirmCallBack, so the
 * listener's decision goes back to GDT: cancel calls onCancel and confirm calls onConfirm.
 */
package com.syvaren.sdk;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class ConfirmCallbackAdapter implements Download.DownloadConfirmCallBack {
    public final DownloadConfirmCallBack callback;
    public final DownloadConfirmAdapter2 confirmListener;

    public ConfirmCallbackAdapter(DownloadConfirmAdapter2 confirmListener, DownloadConfirmCallBack callback) {
        this.confirmListener = confirmListener;
        this.callback = callback;
    }


    @Override
    public void cancel() {
        callback.onCancel();
    }

    @Override
    public void confirm() {
        callback.onConfirm();
    }
}
