/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Map;

/**
 * load answers loaded then video cached (onAdFailed for an empty ad id); show lays the plain ad
 * over the activity (show), the "video" then completes and is verified for the reward; a tap is a
 * click, the close mark closes it. The eCPM level is the bid floor the app set.
 */
public class RewardVideoAd {
    private final Context context;
    private final String adId;
    private final RewardVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int bidFloor;
    private boolean loaded;

    public RewardVideoAd(Context context, String adId, RewardVideoAdListener listener) {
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
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        if (!loaded || !(context instanceof Activity)) {
            listener.onAdFailed("ad not loaded or no activity to show in");
            return;
        }
        loaded = false;
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(context, listener::onAdClick, () -> {
            root.removeView(view[0]);
            listener.onAdClose(1f);
        });
        root.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        // Completion and reward come one main-thread turn after show with no playing time, and the
        // close always reports progress 1, whereas Baidu reports them as the real video plays.
        main.post(() -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
        });
    }

    public String getECPMLevel() {
        return String.valueOf(bidFloor);
    }

    /** Auction results have no server to go to here. */
    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, Map<String, Object> params) {
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playProgress);

        void onRewardVerify(boolean verified);

        void onAdLoaded();
    }
}
