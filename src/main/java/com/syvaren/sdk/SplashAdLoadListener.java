/*
 * Splash load callback that lets the factory wrap each loaded splash ad before it is passed on to
 * the parent AdLoadCallback.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

public class SplashAdLoadListener extends AdLoadCallback<SplashAd> {
    public final SplashAdFactory adFactory;

    public SplashAdLoadListener(SplashAdFactory adFactory, OnLoadListener listener) {
        super(listener);
        this.adFactory = adFactory;
    }

    @Override
    public void onLoaded(@NonNull AdInfo adInfo, @NonNull SplashAd ad) {
        // The caller receives the wrapped ad instead of the raw one.
        super.onLoaded(adInfo, adFactory.wrapSplashAd(adInfo, ad));
    }
}
