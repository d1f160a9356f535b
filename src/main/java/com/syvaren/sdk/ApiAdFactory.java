/*
 * Factory for the SDK's own ads. Splash, reward and banner each start an HTTP-backed loader
 * wrapped in the timeout listener, while interstitial and native report 1005 at once.
 */
package com.syvaren.sdk;

import java.util.List;

import org.json.JSONObject;

/**
 * SDK 自有（API）广告（平台编号 0）：开屏、激励视频、横幅；插屏与信息流无自有广告
 */
public class ApiAdFactory extends AdFactory {

    @Override
    public void loadSplashAd(JSONObject config, OnLoadListener<SplashAd> listener) {
        new SplashAdWrapper(config, createTimeoutEventListener(config, listener)).load();
    }

    @Override
    public void loadRewardAd(JSONObject config, OnLoadListener<RewardAd> listener) {
        // BaseLoader reports 1001 for an empty list before this point, so get(0) always has an
        // element; only that first ad is used.
        new BaseLoader<RewardAd>(config, createTimeoutEventListener(config, listener)) {
            @Override
            public void onDataLoaded(List<AdData> list) {
                super.onDataLoaded(list);
                // The listener is cleared after delivery, so this loader reports at most once.
                if (listener != null) {
                    listener.onLoaded(new RewardAdImpl(config, list.get(0)));
                    listener = null;
                }
            }
        }.load();
    }

    @Override
    public void loadBannerAd(JSONObject config, OnLoadListener<BannerAd> listener) {
        new BannerRefresher(config, createTimeoutEventListener(config, listener)).load();
    }

    @Override
    public void loadInterstitialAd(JSONObject config, OnLoadListener<InterstitialAd> listener) {
        // Fails directly, without the timeout wrapper, so listener must be non-null here.
        listener.onLoadFailed(1005, "加载错误: 无自有插屏广告");
    }

    @Override
    public void loadNativeAds(JSONObject config, OnLoadListener<List<NativeAd>> listener) {
        listener.onLoadFailed(1005, "加载错误: 无自有信息流广告");
    }
}
