/*
 * Gives a media listener the SDK's two-method callback while the decision still reaches the ad
 * library. The stored callback must be non-null, since both methods call it directly.
 */
package com.syvaren.sdk;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Maps the SDK's cancel and confirm onto the GDT callback's onCancel and onConfirm.
 */
public class ConfirmCallbackWrapper implements Download.DownloadConfirmCallBack {
    public final DownloadConfirmListener confirmListener;
    public final DownloadConfirmCallBack callback;

    public ConfirmCallbackWrapper(DownloadConfirmListener confirmListener, DownloadConfirmCallBack callback) {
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
