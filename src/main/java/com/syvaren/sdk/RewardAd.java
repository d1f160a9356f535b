/*
 * Rewarded video ad that supports bidding; show reports whether it started.
 */
package com.syvaren.sdk;

import androidx.annotation.Keep;

/**
 * 激励视频广告
 */
@Keep
public interface RewardAd extends IBidding {

    boolean show();
}
