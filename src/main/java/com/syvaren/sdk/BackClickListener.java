/*
 * Forwards clicks from a view to the reward ad activity's onBackPressed, so the view acts like the
 * back key.
 */
package com.syvaren.sdk;

import android.view.View;

import com.syvaren.sdk.api.view.RewardAdActivity;

public class BackClickListener implements View.OnClickListener {

    public final RewardAdActivity activity;

    public BackClickListener(RewardAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
