/*
 * Base for one ad platform's loaders: subclasses implement one load method per ad form and report
 * through OnLoadListener. It supplies the top activity and its content view as the default ad
 * host, and a wrapper that enforces an optional request timeout and delivers at most one result.
 * Its bidding-info request always fails with 1005 unless a subclass overrides it.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

/**
 * 一个广告平台的各类广告加载入口
 */
public abstract class AdFactory {

    public Activity getActivity() {
        return AppContextHolder.getInstance().getTopActivity();
    }

    public ViewGroup getADContainer() {
        Activity activity = getActivity();
        // Null before any activity has been resumed, or after the last one is collected, because
        // the holder keeps only a weak reference.
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    /**
     * 包装加载回调：配置了 reqTimeout 时，超时前未返回即以 1002 失败；之后的结果不再送达
     */
    public <T> OnLoadListener<T> createTimeoutEventListener(JSONObject config, final OnLoadListener<T> listener) {
        // reqTimeout is in milliseconds; an absent, zero or negative value starts no timer. For
        // example, reqTimeout 3000 with no result after 3 seconds yields onLoadFailed(1002).
        return new TimeoutEventListener<>(config == null ? 0 : config.optInt("reqTimeout", 0), listener);
    }

    public abstract void loadSplashAd(JSONObject config, OnLoadListener<SplashAd> listener);

    public abstract void loadInterstitialAd(JSONObject config, OnLoadListener<InterstitialAd> listener);

    public abstract void loadNativeAds(JSONObject config, OnLoadListener<List<NativeAd>> listener);

    public abstract void loadRewardAd(JSONObject config, OnLoadListener<RewardAd> listener);

    public abstract void loadBannerAd(JSONObject config, OnLoadListener<BannerAd> listener);

    /**
     * Platforms without server-side bidding keep this default, so the callback is always told
     * 1005.
     */
    public void loadBiddingInfo(JSONObject config, OnBiddingInfoCallback callback) {
        if (callback != null) {
            callback.onLoadFailed(1005, "加载错误: 平台不支持服务端竞价");
        }
    }

    /**
     * Single-shot relay: the listener is cleared after the first result, so the first of success,
     * failure or timeout wins and all later ones are dropped.
     */
    public static class TimeoutEventListener<T> implements OnLoadListener<T>, TimeoutTimer.TimeoutListener {
        public OnLoadListener<T> listener;
        public final TimeoutTimer timer = new TimeoutTimer();

        public TimeoutEventListener(int timeoutMillis, OnLoadListener<T> listener) {
            this.listener = listener;
            if (timeoutMillis > 0) {
                timer.start(timeoutMillis, this);
            }
        }

        @Override
        public void onLoaded(@NonNull T t) {
            // The timer is cancelled before delivery so it cannot fire a second, contradictory
            // result afterwards.
            timer.cancel();
            if (listener != null) {
                listener.onLoaded(t);
                listener = null;
            }
        }

        @Override
        public void onLoadFailed(int code, String message) {
            timer.cancel();
            if (listener != null) {
                listener.onLoadFailed(code, message);
                listener = null;
            }
        }

        @Override
        public void onTimeout() {
            // Routed through onLoadFailed so the same clear-once rule applies if the real result
            // arrives later.
            onLoadFailed(1002, "加载超时！");
        }
    }
}
