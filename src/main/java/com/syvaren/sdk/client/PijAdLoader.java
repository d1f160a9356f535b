/*
 * Holds one JSON config that starts with posId from newBuilder, and passes that same object to a
 * loader for the chosen type on each load call. The config is shared and mutable, so the adNum
 * written by loadNativeAds stays in it for later loads from the same instance.
 */
package com.syvaren.sdk.client;

import androidx.annotation.Keep;

import com.syvaren.sdk.AdLoaderConfig;
import com.syvaren.sdk.InterstitialAd;
import com.syvaren.sdk.NativeAd;
import com.syvaren.sdk.NativeAdLoader;
import com.syvaren.sdk.OnEventListener;
import com.syvaren.sdk.OnLoadListener;
import com.syvaren.sdk.RewardAd;
import com.syvaren.sdk.RewardAdLoader;
import com.syvaren.sdk.SplashAd;
import com.syvaren.sdk.SplashAdFactory;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告加载入口：newBuilder(广告位) 后按类型加载
 */
@Keep
public class PijAdLoader {
    public final JSONObject config = new JSONObject();

    public static PijAdLoader newBuilder(String posId) {
        PijAdLoader loader = new PijAdLoader();
        // A failure here is ignored and the loader is still returned.
        try {
            loader.config.put("posId", posId);
        } catch (Exception ignored) {
        }
        return loader;
    }

    public void loadSplashAd(OnEventListener<SplashAd> listener) {
        new SplashAdFactory(config, listener).load();
    }

    public void loadInterstitialAd(OnEventListener<InterstitialAd> listener) {
        new AdLoaderConfig(config, listener).load();
    }

    public void loadNativeAds(int count, OnLoadListener<List<NativeAd>> listener) {
        try {
            // Overwrites any earlier adNum on this loader. For example, calling with 3 and then
            // with 5 leaves 5 for the second load.
            config.put("adNum", count);
        } catch (Exception ignored) {
        }
        new NativeAdLoader(config, listener).load();
    }

    public void loadRewardAd(OnEventListener<RewardAd> listener) {
        new RewardAdLoader(config, listener).load();
    }
}
