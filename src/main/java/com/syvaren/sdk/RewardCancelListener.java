/*
 * When the dialog is cancelled, this calls onExitCanceled on the delegate of the given
 * RewardAdActivity. The activity reference is held for as long as the listener lives.
 */
package com.syvaren.sdk;

import android.content.DialogInterface;

import com.syvaren.sdk.api.view.RewardAdActivity;

public class RewardCancelListener implements DialogInterface.OnCancelListener {
    public final RewardAdActivity activity;

    public RewardCancelListener(RewardAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RewardAdActivity.getDelegate(this.activity).onExitCanceled();
    }
}
