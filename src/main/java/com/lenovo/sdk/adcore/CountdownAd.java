/*
 * Simulates an ad that only counts down and then times out. show starts a CountdownTick timer
 * using the shared static timeout and interval. notifyTick and notifyTimeout are static entry
 * points that forward to onTick and onTimeout. onTimeout stops the timer and sends event 114 to
 * the listener, if one is set. onDestroy only stops the timer.
 */
package com.lenovo.sdk.adcore;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * 模拟广告的倒计时
 */
public class CountdownAd implements AdController {

    public CountDownTimer countDownTimer;
    public AdEventListener listener;

    /**
     * These are static, so every instance shares them. The defaults give a 5000 ms countdown with
     * a 500 ms tick interval, which is ten intervals.
     */
    public static long timeoutMillis = 5000;
    public static long intervalMillis = 500;

    public CountdownAd(AdSource adSource) {
    }

    @Override
    public void show(Context context) {
        // Cancelling first leaves the field null, so the check below always passes. A repeated
        // show therefore restarts the full timeout instead of leaving two timers running.
        cancelCountDown();
        if (countDownTimer == null) {
            countDownTimer = new CountdownTick(this, timeoutMillis, intervalMillis).start();
        }
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void click() {
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public final void onTick(long millisUntilFinished) {

    }

    public static void notifyTick(CountdownAd ad, long millisUntilFinished) {
        ad.onTick(millisUntilFinished);
    }

    public static void notifyTimeout(CountdownAd ad) {
        ad.onTimeout();
    }

    public final void onTimeout() {
        // The field is cleared before the listener is notified, so a later show starts a fresh
        // timer.
        cancelCountDown();

        if (listener != null) {
            listener.onEvent(new AdEvent.AdEventBuilder(114).build());
        }
    }

    @Override
    public void onDestroy() {
        cancelCountDown();
    }
}
