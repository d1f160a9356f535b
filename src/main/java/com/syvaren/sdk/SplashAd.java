/*
 * Splash ad that supports bidding and is shown inside a container the caller provides.
 */
package com.syvaren.sdk;

import android.view.ViewGroup;

import androidx.annotation.Keep;

/**
 * 开屏广告
 */
@Keep
public interface SplashAd extends IBidding {

    boolean show(ViewGroup container);
}
