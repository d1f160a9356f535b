/*
 * Handles a click on the splash ad view. It first cancels the view's timer if one exists. If a
 * splash listener is set, its onFinish takes over. Only when there is no listener does the view
 * close itself.
 */
package com.syvaren.sdk;

import android.view.View;

import com.syvaren.sdk.api.view.SplashAdView;

/**
 * A button clicking event handler on splash ad.
 *
 *
 */
public class SplashClickListener implements View.OnClickListener {

    public final SplashAdView splashView;

    public SplashClickListener(SplashAdView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onClick(View v) {
        if (null != SplashAdView.getTimer(splashView)) {
            SplashAdView.getTimer(splashView).cancel();
        }

        if (null != SplashAdView.getSplashListener(splashView)) {
            SplashAdView.getSplashListener(splashView).onFinish();
            return;
        }

        splashView.close();
    }

}
