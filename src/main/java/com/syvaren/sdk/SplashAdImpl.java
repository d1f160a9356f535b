/*
 * Splash ad that builds a SplashAdView inside a container given by the caller. It fills a Bundle
 * with ad data and timing and registers itself as the view's status and skip listener. destroy
 * releases that view.
 */
package com.syvaren.sdk;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.syvaren.sdk.api.view.SplashAdView;

import org.json.JSONObject;

public class SplashAdImpl extends BaseAd implements SplashAd, SplashAdView.OnSkipClickListener {

    /**
     * Used as totalDuration when the config has no value for it.
     */
    public static final int DEFAULT_DURATION = 5000;

    public SplashAdImpl(JSONObject config, AdData data) {
        super(config, data);
    }

    @Override
    public void onSkipClick() {
        // 点击跳过按钮时回调
        if (data != null) {
            // A skip click dispatches the ad's exposure URLs, and null data dispatches nothing.
            AdDispatcher.dispatch(data.getExposureUrls());
        }
    }

    public SplashAdView splashView;

    @Override
    public void destroy() {
        // Nulling the field after release keeps a second destroy from releasing the view twice.
        super.destroy();
        if (splashView != null) {
            splashView.release();
            splashView = null;
        }
    }

    @Override
    public boolean show(ViewGroup container) {
        try {
            splashView = new SplashAdView(container.getContext());
            Bundle bundle = new Bundle();
            if (data != null) {
                bundle.putString("appName", data.getAdId());
                bundle.putString("appVersion", data.getTemplateId());
                bundle.putLong("appSize", data.getExposureApprovalTime());
                bundle.putString("developer", data.getCoverUrl());
                bundle.putString("permissionsUrl", data.getAppIconUrl());
                bundle.putString("privacyAgreementUrl", data.getAdLabel());
                bundle.putString("functionUrl", data.getTag());
                bundle.putString("imageUrl", data.getBrand());
                bundle.putString("mark", data.getLandingUrl());
            }
            bundle.putInt("totalDuration", config.optInt("totalDuration", DEFAULT_DURATION));
            // A config actionType of 1 becomes bundle actionType 2, and anything else, including a
            // missing value, becomes 1.
            if (config.optInt("actionType", 0) == 1) {
                bundle.putInt("actionType", 2);
            } else {
                bundle.putInt("actionType", 1);
            }
            splashView.setSplashData(bundle);

            splashView.setStatusChangedListener(this);
            splashView.setOnSkipClickListener(this);

            // applyContainer wraps the splash view, and the container receives that wrapper rather
            // than splashView itself.
            View wrapView = applyContainer(splashView, null, null);
            container.addView(wrapView);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }
}
