/*
 * Loads interstitial ads. A cached ad for the placement is returned immediately when one exists
 * and a callback is present. Otherwise it attaches the factory's activity and asks the factory to
 * load, with an AdLoadListener handling the result.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import com.syvaren.sdk.cache.CacheHelper;

import org.json.JSONObject;

/**
 * 插屏广告加载器
 *
 */
public class InterstitialAdLoader extends BaseInterstitialLoader<InterstitialAd> {
    public final AdLoaderConfig loaderConfig;

    public InterstitialAdLoader(AdLoaderConfig loaderConfig) {
        this.loaderConfig = loaderConfig;
    }

    @Override
    public void loadAd(@NonNull AdFactory factory, @NonNull JSONObject requestJson, @NonNull AdInfo adInfo, AdLoadCallback2<AdInfo, InterstitialAd> callback) {
        try {
            // Cache errors, including a cached object of another type, are ignored and fall
            // through to a fresh load. With a null callback, a cache hit also falls through to a
            // fresh load.
            InterstitialAd interstitialAd = (InterstitialAd)CacheHelper.getInstance().opt(adInfo.getPlacement());
            if (interstitialAd != null && callback != null) {
                callback.onLoaded(adInfo, interstitialAd);
                return;
            }
        } catch (Throwable ignore) {
        }

        attachActivity(factory.getActivity(), adInfo);

        // 加载回调
        factory.loadInterstitialAd(requestJson, new AdLoadListener<>(adInfo, callback));
    }
}
