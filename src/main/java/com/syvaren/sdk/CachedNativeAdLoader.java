/*
 * Loads native ads for a placement, first checking the CacheHelper entry for that placement. A
 * non-empty cached list goes straight to the callback. In every other case, including a null
 * callback, an entry of another type or any exception during the lookup, it attaches the factory's
 * activity and starts a fresh load through NativeAdsCallback.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import com.syvaren.sdk.cache.CacheHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * Serves the cached native ads of the placement when there are any, else loads them.
 */
public class CachedNativeAdLoader extends BaseInterstitialLoader<List<NativeAd>> {
    public final NativeAdLoader loader;

    public CachedNativeAdLoader(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void loadAd(@NonNull final AdFactory adFactory, @NonNull final JSONObject json, @NonNull final AdInfo adInfo, AdLoadCallback2<AdInfo, List<NativeAd>> callback) {
        try {
            List<NativeAd> nativeAds = (List<NativeAd>) CacheHelper.getInstance().opt(adInfo.getPlacement());
            if (nativeAds != null && !nativeAds.isEmpty() && null != callback) {
                callback.onLoaded(adInfo, nativeAds);
                return;
            }
        } catch (Throwable ignored) {
        }

        attachActivity(adFactory.getActivity(), adInfo);
        adFactory.loadNativeAds(json, new NativeAdsCallback(this, adInfo, callback));
    }
}
