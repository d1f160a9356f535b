/*
 * Updates the splash skip label and sends a TICK status on each interval, then tells the view when
 * time runs out.
 */
package com.syvaren.sdk;

import android.os.CountDownTimer;

import com.syvaren.sdk.api.view.SplashAdView;

import java.util.Locale;

public class SplashCountDownTimer extends CountDownTimer {
    
    public final SplashAdView view;
    
    public SplashCountDownTimer(SplashAdView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }
    
    @Override public void onFinish() {
        // The timer is cancelled before the view is told, so no tick follows the finish callback.
        cancel();
        view.onCountDownFinish();
    }
    
    @Override public void onTick(long millisUntilFinished) {
        // The label rounds up: 2500 ms gives 2.5, then (int) 2 + 1 = "跳过 3"; exactly 3000 ms shows
        // "跳过 4".
        float second = millisUntilFinished * 1.0f / 1000;
        if (second > 0) {
            SplashAdView.getSkipView(view)
                    .setText(String.format(Locale.getDefault(), "跳过 %d", (int) second + 1));
        }else {
            SplashAdView.getSkipView(view).setText("跳过");
        }
        
        // TICK carries the remaining milliseconds.
        SplashAdView.notifyStatus(view, Status.TICK.setVariable(millisUntilFinished));
    }
}
