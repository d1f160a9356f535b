/*
 * Bridges the ad library's download-confirm request to the media's listener. It turns the info
 * address into an AppInfo and wraps the library's callback.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 下载二次确认包装器（广点通横幅、插屏、激励视频）：平台的确认请求交给媒体的监听
 */
public class DownloadConfirmWrapper implements DownloadConfirmListener {
    public final AbstractAd ad;
    public final Download.OnDownloadConfirmListener listener;

    public DownloadConfirmWrapper(AbstractAd ad, Download.OnDownloadConfirmListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
        if (TextUtils.isEmpty(infoUrl)) {
            // Without an info address, the listener gets null app info and a null callback, so it
            // cannot answer through it.
            listener.onDownloadConfirm(activity, null, null);
        } else {
            AppInfo appInfo = new AppInfo();
            // The suffix is appended with '&', so it forms a proper parameter only when the
            // address already has a query part.
            appInfo.apkInfoUrl = infoUrl + "&resType=api";
            listener.onDownloadConfirm(activity, appInfo, new ConfirmCallbackWrapper(this, callBack));
        }
    }
}
