/*
 * Adapts the splash SDK's download-confirm hook to the app's Download.OnDownloadConfirmListener.
 * GdtSplashAd registers it only with a non-null listener.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 下载二次确认包装器 SplashAD
 */
public class DownloadConfirmWrapper2 implements DownloadConfirmListener {
    public final GdtSplashAd ad;
    public final Download.OnDownloadConfirmListener listener;

    public DownloadConfirmWrapper2(GdtSplashAd ad, Download.OnDownloadConfirmListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack downloadConfirmCallBack) {
        // Without an info URL the listener gets no app info and no callback. Otherwise it gets the
        // URL with resType=api appended as one more query parameter, and the SDK callback wrapped
        // in ConfirmCallbackWrapper.
        if (TextUtils.isEmpty(infoUrl)) {
            listener.onDownloadConfirm(activity, null, null);
        } else {
            AppInfo appInfo = new AppInfo();
            appInfo.apkInfoUrl = infoUrl + "&resType=api";
            listener.onDownloadConfirm(activity, appInfo, new ConfirmCallbackWrapper(this, downloadConfirmCallBack));
        }
    }
}
