/*
 * On any dialog button click, this reports tracker event 5 and then exits the given
 * RewardAdActivity. Which button was pressed is never checked.
 */
package com.syvaren.sdk;

import android.content.DialogInterface;

import com.syvaren.sdk.api.view.RewardAdActivity;

public class RewardExitConfirmListener implements DialogInterface.OnClickListener {

    public final RewardAdActivity activity;

    public RewardExitConfirmListener(RewardAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventTracker.getInstance().setEvent(5).report();
        RewardAdActivity.exit(this.activity);
    }
}
