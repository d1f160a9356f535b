/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.content.Context;

/** Where a simulated ad comes from: its reward time, and what the ad told it (exposures, clicks, progress, close, reward). */
public class AdSource {
    public int rewardSeconds;
    public int exposures;
    public int clicks;
    public int progress;
    public boolean closed;
    public boolean rewarded;

    public void onExpose(Context context) {
        exposures++;
    }

    public void onClick(Context context) {
        clicks++;
    }

    public void onProgress(Context context, int progress) {
        this.progress = progress;
    }

    public void onClose(Context context) {
        closed = true;
    }

    public void onReward(Context context) {
        rewarded = true;
    }
}
