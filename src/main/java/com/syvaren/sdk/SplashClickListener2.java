/*
 * Passes a click on the view it is attached to as a CLICKED status through
 * SplashAdView.notifyStatus.
 */
package com.syvaren.sdk;

import android.view.View;

import com.syvaren.sdk.api.view.SplashAdView;

/**
 * 容器内部广告点击
 */
public class SplashClickListener2 implements View.OnClickListener {
    public final SplashAdView view;
    
    public SplashClickListener2(SplashAdView view) {
        this.view = view;
    }
    
    @Override public void onClick(View v) {
        SplashAdView.notifyStatus(view, Status.CLICKED);
    }
}
