/*
 * Callbacks the app implements to hear of a splash ad's load, failure, exposure, click and close.
 */
package com.braranor.ads.sdk.splash;

import com.braranor.ads.common.util.AdError;

/**
 * Events of a BS splash ad (ads.splash.SplashAdLoader) for the app.
 */
public interface BSSplashAdListener {
    void onAdLoaded();

    void onAdFailed(AdError error);

    void onAdExposed();

    void onAdClicked();

    void onAdClosed();
}
