/*
 * Receives GDT download-confirm requests and passes them to the SDK's
 * Download.OnDownloadConfirmListener, turning the URL into an AppInfo and wrapping GDT's callback
 * so the listener's choice reaches GDT.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class DownloadConfirmAdapter2 implements DownloadConfirmListener {
    public final AbstractAd loader;
    public final Download.OnDownloadConfirmListener listener;

    public DownloadConfirmAdapter2(AbstractAd loader, Download.OnDownloadConfirmListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onDownloadConfirm(Activity activity, int i, String url, DownloadConfirmCallBack downloadConfirmCallBack) {
        if (!TextUtils.isEmpty(url)) {
            AppInfo info = new AppInfo();
            // The suffix is appended as is, with no check of what the url already holds.
            info.apkInfoUrl = url + "&resType=api";
            listener.onDownloadConfirm(activity, info, new ConfirmCallbackAdapter(this, downloadConfirmCallBack));
        } else {
            // An empty or null url gives the listener null info and a null callback, so it must
            // handle both being null.
            listener.onDownloadConfirm(activity, null, null);
        }
    }
}
