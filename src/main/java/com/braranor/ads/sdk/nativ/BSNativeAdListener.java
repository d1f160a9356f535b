/*
 * Both methods must be implemented; a success hands over the whole list of loaded views at once.
 */
package com.braranor.ads.sdk.nativ;

import com.braranor.ads.common.util.AdError;

import java.util.List;

/**
 * The answer of a native express ad load (ads/nativeexpress/NativeAdLoader): the loaded views,
 * highest eCPM first, or the error.
 */
public interface BSNativeAdListener {
    void onAdLoaded(List<NativeExpressAdView> views);

    void onAdFailed(AdError error);
}
