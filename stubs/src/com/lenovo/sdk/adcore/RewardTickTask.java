/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import java.util.TimerTask;

/** One second of a SimulatedRewardAd. */
public class RewardTickTask extends TimerTask {
    private final SimulatedRewardAd ad;

    public RewardTickTask(SimulatedRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        SimulatedRewardAd.notifyTick(ad);
    }
}
