/*
 * Creates splash ads once the base loader has fetched the strategy list. The sources are then
 * loaded through a MultiLoader, one at a time or as an auction, and every result passes through
 * wrapSplashAd before the listener gets it.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

/**
 * 开屏广告：取策略后按加载数串行或并行竞价加载
 */
public class SplashAdFactory extends BaseLoader3<SplashAd> {

    public SplashAdFactory(JSONObject config, OnLoadListener<SplashAd> listener) {
        super(config, listener, "1");
    }

    @Override
    public void onLoaded(@NonNull List<AdInfo> list) {
        // The base class handles the strategy list before any source is loaded.
        super.onLoaded(list);
        MultiLoader<AdInfo, SplashAd> loader = new MultiLoader<>(list, getShowCount());
        SplashLoader splashLoader = new SplashLoader(this);
        SplashAdLoadListener callback = new SplashAdLoadListener(this, listener);
        // A load count of 0 loads the sources one after another. Any other value runs them
        // together as an auction ranked by AuctionRanker, with the show count given to the
        // MultiLoader.
        if (getLoadCount() == 0) {
            loader.loadSerially(splashLoader, callback);
        } else {
            loader.start(new AuctionRanker<>(), splashLoader, callback);
        }
    }

    @Override
    public SplashAd wrapResult(AdInfo adInfo, SplashAd ad) {
        return wrapSplashAd(adInfo, ad);
    }

    /**
     * 状态回调交给同时实现 OnStatusChangedListener 的加载回调
     */
    public SplashAd wrapSplashAd(AdInfo adInfo, SplashAd ad) {
        if (ad != null && listener instanceof OnStatusChangedListener) {
            ad.setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
        return ad;
    }
}
