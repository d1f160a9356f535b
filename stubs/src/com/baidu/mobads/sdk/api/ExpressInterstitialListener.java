/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

/** What an interstitial (ExpressInterstitialAd) reports. */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String msg);

    void onNoAd(int code, String msg);

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();
}
