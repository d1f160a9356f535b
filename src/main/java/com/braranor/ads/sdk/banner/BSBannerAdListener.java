/*
 * Five callbacks with no defaults, so every listener must implement each; only onAdFailed carries
 * an AdError.
 */
package com.braranor.ads.sdk.banner;

import com.braranor.ads.common.util.AdError;

/**
 * Events of a BS banner ad (banner.BannerLoader) for the app.
 */
public interface BSBannerAdListener {
    void onAdLoad();

    void onAdFailed(AdError error);

    void onAdExpose();

    void onAdClose();

    void onAdClick();
}
