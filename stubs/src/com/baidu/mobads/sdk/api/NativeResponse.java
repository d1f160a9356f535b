/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * A loaded native ad as the app reads it (StandInNativeResponse is the stand-in's).
 */
public interface NativeResponse {
    int getMainPicWidth();

    int getMainPicHeight();

    /** JSON text. */
    String getExtras();

    String getECPMLevel();

    /** 2: an app download. */
    int getAdActionType();

    MaterialType getMaterialType();

    String getBrandName();

    String getIconUrl();

    String getAppVersion();

    long getAppSize();

    String getAppPermissionLink();

    String getAppPrivacyLink();

    String getAppFunctionLink();

    String getTitle();

    String getDesc();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    void registerViewForInteraction(View container, List<View> creatives, List<View> downloadViews, AdInteractionListener listener);

    void setAdPrivacyListener(AdPrivacyListener listener);

    void resumeAppDownload();

    void pauseAppDownload();

    void biddingSuccess(String price);

    void biddingFail(String reason, Map<String, Object> params);

    enum MaterialType {
        NORMAL,
        VIDEO
    }

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdPrivacyListener {
        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void onADFunctionClick();
    }
}
