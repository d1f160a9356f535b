/*
 * Serves a splash ad from CacheHelper when one is cached under the ad's placement and a listener
 * is present, skipping the network load. Otherwise it attaches the factory's activity and asks the
 * factory to load, wrapping the listener together with adInfo.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import com.syvaren.sdk.cache.CacheHelper;

import org.json.JSONObject;

/**
 * 开屏加载器
 */

public class SplashLoader extends BaseInterstitialLoader<SplashAd> {
    public final SplashAdFactory loader;
    public SplashLoader(SplashAdFactory loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void loadAd(@NonNull AdFactory factory, @NonNull JSONObject object, @NonNull AdInfo adInfo, AdLoadCallback2<AdInfo, SplashAd> listener) {
        try {
            SplashAd splashAd = (SplashAd) CacheHelper.getInstance().opt(adInfo.getPlacement());
            if (splashAd != null && null != listener) {
                listener.onLoaded(adInfo, splashAd);
                return;
            }
        } catch (Throwable ignored) {
        }
        // Also reached when the cache lookup throws or holds something that is not a SplashAd,
        // since the cast failure is caught.
        attachActivity(factory.getActivity(), adInfo);
        factory.loadSplashAd(object, new AdLoadListener<>(adInfo, listener));
    }
}
