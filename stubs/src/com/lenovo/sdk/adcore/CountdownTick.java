/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.os.CountDownTimer;

/** The countdown of a CountdownAd: each tick and the end go back to it. */
public class CountdownTick extends CountDownTimer {
    private final CountdownAd ad;

    public CountdownTick(CountdownAd ad, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ad = ad;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CountdownAd.notifyTick(ad, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        CountdownAd.notifyTimeout(ad);
    }
}
