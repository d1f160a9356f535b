/*
 * Interstitial slot loader that passes type "6" to its base. The base fetches the source list;
 * this class turns that list into loaded interstitials.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

/**
 * 插屏广告：取策略后按加载数串行或并行竞价加载，结果包装为 InterstitialAdWrapper
 */
public class AdLoaderConfig extends BaseLoader3<InterstitialAd> {

    public AdLoaderConfig(JSONObject config, OnLoadListener<InterstitialAd> listener) {
        super(config, listener, "6");
    }

    @Override
    public void onLoaded(@NonNull List<AdInfo> list) {
        super.onLoaded(list);
        // The source list and the show count are handed to MultiLoader, which drives both loading
        // modes below.
        MultiLoader<AdInfo, InterstitialAd> loader = new MultiLoader<>(list, getShowCount());
        InterstitialAdLoader adLoader = new InterstitialAdLoader(this);
        AdLoadCallback<InterstitialAd> callback = new AdLoadCallback<InterstitialAd>(listener) {
            @Override
            public void onLoaded(@NonNull AdInfo adInfo, @NonNull InterstitialAd ad) {
                // Each success is wrapped before the base callback sees it, so the caller only
                // ever receives an InterstitialAdWrapper.
                super.onLoaded(adInfo, wrapResult(adInfo, ad));
            }
        };
        // A load count of 0 loads sources one after another; any other value loads them together
        // and picks the winner through AuctionRanker.
        if (getLoadCount() == 0) {
            loader.loadSerially(adLoader, callback);
        } else {
            loader.start(new AuctionRanker<>(), adLoader, callback);
        }
    }

    @Override
    public InterstitialAd wrapResult(AdInfo adInfo, InterstitialAd ad) {
        // An ad that is already wrapped is reused rather than wrapped a second time.
        InterstitialAdWrapper wrapper = ad instanceof InterstitialAdWrapper ? (InterstitialAdWrapper) ad : new InterstitialAdWrapper(adInfo, ad);
        // Status updates reach the caller only when its load listener also implements
        // OnStatusChangedListener.
        if (listener instanceof OnStatusChangedListener) {
            wrapper.setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
        return wrapper;
    }
}
