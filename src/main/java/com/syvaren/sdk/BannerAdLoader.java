/*
 * 百青藤 banner. load creates the platform AdView and attaches a proxy listener from
 * AdEventCallback2, whose calls come back through dispatch as event names. The first onAdReady or
 * onAdFailed settles the load listener, which is then cleared; later events only update the status
 * listener. show works only after load has created the view, and destroy releases the view and the
 * listeners. Bidding methods do nothing, and the eCPM is always 0.
 */
package com.syvaren.sdk;

import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

/**
 * 百青藤横幅：加载完成即可放入容器展示
 */
public class BannerAdLoader extends AbstractAd implements BannerAd {
    public ViewGroup container;
    public final JSONObject config;
    public OnLoadListener<BannerAd> loadListener;
    public OnStatusChangedListener statusListener;
    public AdView adView;

    public BannerAdLoader(ViewGroup container, JSONObject config, OnLoadListener<BannerAd> listener) {
        this.container = container;
        this.config = config;
        this.loadListener = listener;
        // A load listener that also implements the status interface receives status events without
        // a separate call.
        if (listener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
    }

    public void load() {
        try {
            // Wrapped in try, so a null container or a platform error becomes a 1005 load failure
            // instead of a crash.
            adView = new AdView(container.getContext(), config.optString("posId"));
            adView.setAppSid(config.optString("appId"));
            // The proxy routes AdView's listener callbacks to dispatch below.
            adView.setListener(AdEventCallback2.create(this));
            AdLogger.log("BQT", "B -> start-load");
        } catch (Throwable e) {
            notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
        }
    }

    @Override
    public boolean show(ViewGroup container) {
        if (container == null || adView == null) {
            AdLogger.log("BQT", "B -> show: Please call after load");
            return false;
        }
        // The container is emptied first, so show replaces whatever it held.
        container.removeAllViews();
        container.addView(adView);
        return true;
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void setECPM(int ecpm) {
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> map) {
    }

    @Override
    public void biddingFailed(Map<Integer, Object> map) {
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            // Nulling adView makes any later show return false.
            adView = null;
        }
        container = null;
        statusListener = null;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener != null) {
            // Confirms immediately with all-null arguments; no dialog is shown.
            listener.onDownloadConfirm(null, null, null);
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        statusListener = listener;
    }

    @Override
    public void dispatch(String action, Object... args) {
        // Every event is logged with its arguments before it is handled.
        AdLogger.log("BQT", "B -> " + action + ": " + Arrays.toString(args));
        switch (action) {
            case "onAdReady":
                if (loadListener != null) {
                    loadListener.onLoaded(this);
                    loadListener = null;
                }
                break;
            case "onAdFailed":
                if (loadListener != null) {
                    // The first argument, if any, is appended as the reason; e.g. args ["no fill"]
                    // gives "加载错误: no fill".
                    loadListener.onLoadFailed(1005, "加载错误: " + (args.length > 0 ? args[0] : ""));
                    loadListener = null;
                }
                break;
            case "onAdShow":
                // One platform show event produces two statuses, PRESENTED then EXPOSED.
                notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED);
                break;
            case "onAdClick":
                notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onAdClose":
                notifyStatus(statusListener, Status.CLOSED);
                break;
            // Other events are only logged.
            default:
                break;
        }
    }
}
