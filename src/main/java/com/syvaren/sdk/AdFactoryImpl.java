/*
 * Implements AdFactory by sending each ad type to one network loader. The banner loader gets the
 * base class's ad container, every other loader gets the activity, and splash ads go to
 * BaiduSplashAd. Each call wraps the listener with createTimeoutEventListener using the same
 * config and starts loading at once, so the caller hears back only through that wrapped listener.
 */
package com.syvaren.sdk;

import java.util.List;

import org.json.JSONObject;

public class AdFactoryImpl extends AdFactory {

    @Override
    public void loadBannerAd(JSONObject adJson, OnLoadListener<BannerAd> listener) {
        new BannerAdLoader(getADContainer(), adJson, createTimeoutEventListener(adJson, listener)).load();
    }

    @Override
    public void loadInterstitialAd(JSONObject adJson, OnLoadListener<InterstitialAd> listener) {
        new InterstitialAdLoader2(getActivity(), adJson, createTimeoutEventListener(adJson, listener)).load();
    }

    @Override
    public void loadNativeAds(JSONObject config, OnLoadListener<List<NativeAd>> listener) {
        new NativeAdLoader2(getActivity(), config, createTimeoutEventListener(config, listener)).load();
    }

    @Override
    public void loadRewardAd(JSONObject config, OnLoadListener<RewardAd> listener) {
        new RewardAdLoader2(getActivity(), config, createTimeoutEventListener(config, listener)).load();
    }

    @Override
    public void loadSplashAd(JSONObject config, OnLoadListener<SplashAd> listener) {
        new BaiduSplashAd(getActivity(), config, createTimeoutEventListener(config, listener)).load();
    }
}
