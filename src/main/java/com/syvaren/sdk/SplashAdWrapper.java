/*
 * Loads splash ad data through BaseLoader. Unless loading has already completed, it wraps the
 * first AdData of the batch in a SplashAdImpl and hands that to the listener.
 */
package com.syvaren.sdk;

import java.util.List;

import org.json.JSONObject;

/**
 * 开屏广告
 */

public class SplashAdWrapper extends BaseLoader<SplashAd> {
    public SplashAdWrapper(JSONObject config, OnLoadListener<SplashAd> l) {
        super(config, l);
    }

    @Override
    public void onDataLoaded(List<AdData> newData) {
        super.onDataLoaded(newData);
        if (!completed) {
            if (listener != null) {
                AdData ad = newData.get(0);
                SplashAdImpl splash = new SplashAdImpl(config, ad);
                listener.onLoaded(splash);
                // Clearing the listener means later batches report nothing.
                listener = null;
            }
        }
    }
}
