/*
 * Load listener for platform native ads that first drops unusable fills through
 * NativeAdLoader.filterAds, using the request held by the base listener, and then lets the base
 * class handle bids and floors.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 原生广告的平台加载回调：先滤掉无效填充，再按出价与底价处理
 */
public class NativeAdsCallback extends BaseInterstitialLoader.AdLoadListener<List<NativeAd>> {
    public final CachedNativeAdLoader loader;

    public NativeAdsCallback(CachedNativeAdLoader loader, @NonNull AdInfo adInfo, AdLoadCallback2<AdInfo, List<NativeAd>> callback) {
        super(adInfo, callback);
        this.loader = loader;
    }

    @Override
    public void onLoaded(@NonNull List<NativeAd> ads) {
        // Filtering runs before the base class sees the list, so only the remaining ads count as
        // the fill.
        super.onLoaded(NativeAdLoader.filterAds(request, ads));
    }
}
