/*
 * Mutes the reward ad's video when the toggle is checked and unmutes it when unchecked, reaching
 * the ad through RewardAdActivity.getRewardAd.
 */
package com.syvaren.sdk;

import android.widget.CompoundButton;

import com.syvaren.sdk.api.view.RewardAdActivity;

public class MuteChangeListener implements CompoundButton.OnCheckedChangeListener{

    public final RewardAdActivity activity;

    public MuteChangeListener(RewardAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RewardAdActivity.getRewardAd(activity).setVideoMute(isChecked);
    }
}
