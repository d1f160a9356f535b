/*
 * A bidding ad with a show call that reports whether it displayed.
 */
package com.syvaren.sdk;

import androidx.annotation.Keep;

/**
 * 插屏广告
 */
@Keep
public interface InterstitialAd extends IBidding {

    boolean show();
}
