/*
 * A banner is shown by handing it a container; the boolean says whether it was shown.
 */
package com.syvaren.sdk;

import android.view.ViewGroup;

import androidx.annotation.Keep;

/**
 * 横幅广告
 */
@Keep
public interface BannerAd extends IBidding {

    boolean show(ViewGroup container);
}
