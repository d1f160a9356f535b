/*
 * Ten required callbacks. onAdFailed and onError both carry an AdError, while the other eight take
 * no arguments.
 */
package com.braranor.ads.sdk.reward;

import com.braranor.ads.common.util.AdError;

/**
 * Events of a BS reward video ad (i9.RewardAdLoader) for the app; onReward grants the reward.
 */
public interface BSRewardAdListener {
    void onAdLoad();

    void onAdFailed(AdError error);

    void onAdShow();

    void onAdExpose();

    void onAdClick();

    void onAdClose();

    void onVideoCache();

    void onVideoComplete();

    void onReward();

    void onError(AdError error);
}
