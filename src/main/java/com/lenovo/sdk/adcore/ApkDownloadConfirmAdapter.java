/*
 * Forwards ad events to an LXApkDownloadConfirmListener. A download-confirm event is passed on
 * with its activity and confirm callback. Other events are ignored. A null listener turns the
 * forward into a no-op.
 */
package com.lenovo.sdk.adcore;

import com.lenovo.sdk.ads.compliance.LXApkDownloadConfirmListener;

public class ApkDownloadConfirmAdapter implements AdEventListener {
    public LXApkDownloadConfirmListener listener;

    @Override
    public void onOtherEvent(AdEventListener adEventListener) {
    }

    public ApkDownloadConfirmAdapter(LXApkDownloadConfirmListener lXApkDownloadConfirmListener) {
        this.listener = lXApkDownloadConfirmListener;
    }

    @Override
    public void onDownloadConfirm(AdEvent2 adEvent2) {
        if (this.listener != null) {
            this.listener.onDownloadConfirm(adEvent2.getActivity(), adEvent2.getConfirmCallback());
        }
    }
}
