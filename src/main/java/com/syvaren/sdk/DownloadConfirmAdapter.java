/*
 * Adapts the com.qq.e download-confirm listener to the SDK's own
 * Download.OnDownloadConfirmListener. When the platform asks for confirmation, it builds an
 * AppInfo from the ad's app compliance info. It then passes the AppInfo along with a
 * DownloadConfirmCallbackAdapter, which routes the user's confirm or cancel back to the platform
 * callback.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 下载确认监听适配
 *
 */
public class DownloadConfirmAdapter implements DownloadConfirmListener {
    public final NativeAdData nativeAd;
    public final Download.OnDownloadConfirmListener listener;

    public DownloadConfirmAdapter(NativeAdData nativeAd, Download.OnDownloadConfirmListener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    @Override
    public void onDownloadConfirm(Activity activity, int securityType, String url, DownloadConfirmCallBack callBack) {
        // With an empty url, the listener gets null for both app info and callback, so it has no
        // way to answer the platform.
        if (!TextUtils.isEmpty(url)) {
            AppInfo appInfo = new AppInfo();

            NativeUnifiedADAppMiitInfo appMiitInfo = NativeAdData.getAdData(this.nativeAd).getAppMiitInfo();
            // Without compliance info, AppInfo carries only apkInfoUrl.
            if (null != appMiitInfo) {
                appInfo.name = appMiitInfo.getAppName();
                appInfo.icon = nativeAd.getIcon();
                appInfo.versionName = appMiitInfo.getVersionName();
                appInfo.developer = appMiitInfo.getAuthorName();
                appInfo.size = appMiitInfo.getPackageSizeBytes();
                appInfo.permissionsUrl = appMiitInfo.getPermissionsUrl();
                appInfo.privacyAgreementUrl = appMiitInfo.getPrivacyAgreement();
                appInfo.descriptionUrl = appMiitInfo.getDescriptionUrl();
            }
            // The suffix is appended to the url as given, with no check for an existing query
            // string.
            appInfo.apkInfoUrl = url + "&resType=api";

            listener.onDownloadConfirm(activity, appInfo, new DownloadConfirmCallbackAdapter(this, callBack));
        } else {
            listener.onDownloadConfirm(activity, null, null);
        }
    }
}
