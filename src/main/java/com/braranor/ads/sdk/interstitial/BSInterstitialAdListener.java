/*
 * All five methods are abstract, and only onAdFailed receives an AdError describing the failure.
 */
package com.braranor.ads.sdk.interstitial;

import com.braranor.ads.common.util.AdError;

/**
 * Events of a BS interstitial ad (ads.interstitial.InterstitialAdLoader) for the app.
 */
public interface BSInterstitialAdListener {
    void onAdLoaded();

    void onAdFailed(AdError error);

    void onAdExposed();

    void onAdClicked();

    void onAdClosed();
}
