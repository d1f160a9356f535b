/*
 * Loads a banner ad for a placement. It first returns a BannerAd cached under that placement
 * through the callback, and otherwise attaches the factory's activity and asks the factory for a
 * fresh banner.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import com.syvaren.sdk.cache.CacheHelper;

import org.json.JSONObject;

public class BannerLoader extends BaseInterstitialLoader<BannerAd> {

    public final BannerAdLoader bannerContext;

    public BannerLoader(BannerAdLoader bannerContext) {
        this.bannerContext = bannerContext;
    }

    @Override
    public void loadAd(@NonNull AdFactory factory, @NonNull JSONObject adsCfg, @NonNull AdInfo adInfo, AdLoadCallback2<AdInfo, BannerAd> callback) {
        try {
            // A failed cast or any lookup error is swallowed and treated like a cache miss.
            final BannerAd tmpAd = (BannerAd) CacheHelper.getInstance().opt(adInfo.getPlacement());
            // With a null callback the cached ad is ignored and a new request still starts.
            if (tmpAd != null && callback != null) {
                callback.onLoaded(adInfo, tmpAd);
                return;
            }
        } catch (Throwable ignored) {
            // 无此广告,重新请求
        }
        attachActivity(factory.getActivity(), adInfo);
        factory.loadBannerAd(adsCfg, new BaseInterstitialLoader.AdLoadListener<>(adInfo, callback));
    }
}
