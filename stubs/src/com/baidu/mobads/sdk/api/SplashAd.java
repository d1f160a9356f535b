/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Map;

/**
 * load answers onADLoaded (onAdFailed for an empty ad id); show puts the plain ad into the
 * container (present); a tap is a click, the close mark dismisses it. The eCPM level is the bid
 * floor the app set (0 when none).
 */
public class SplashAd {
    private final Context context;
    private final String adId;
    private final SplashInteractionListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int bidFloor;
    private boolean loaded;
    private StandInAdView view;

    /**
     * The request parameters are dropped here, unlike Baidu, which applies them to the request.
     */
    public SplashAd(Context context, String adId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adId = adId;
        this.listener = listener;
    }

    /**
     * Ignored here, unlike Baidu, where it sets the app id the ad is requested under.
     */
    public void setAppSid(String appSid) {
    }

    public void setBidFloor(int floor) {
        bidFloor = floor;
    }

    public void load() {
        main.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onAdFailed("adId is empty");
                return;
            }
            loaded = true;
            listener.onADLoaded();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded) {
            listener.onAdFailed("ad not loaded");
            return;
        }
        loaded = false;
        view = new StandInAdView(context, listener::onAdClick, () -> {
            container.removeView(view);
            listener.onAdDismissed();
        });
        container.addView(view);
        listener.onAdPresent();
    }

    public String getECPMLevel() {
        return String.valueOf(bidFloor);
    }

    /** Auction results have no server to go to here. */
    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, Map<String, Object> params) {
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
