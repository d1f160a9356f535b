/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app calls; nothing is fetched. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shown over the activity: onAdShow, then the "video" completes and the reward is verified; a
 * tap is a bar click, the close mark closes. Media extras carry a request id and no price.
 */
public class TTRewardVideoAd implements TTClientBidding {
    private final Map<String, Object> extra = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
        extra.put("request_id", UUID.randomUUID().toString());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public void showRewardVideoAd(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(activity, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, () -> {
            root.removeView(view[0]);
            if (listener != null) listener.onAdClose();
        });
        // In this stub the ad is a view laid over the caller's content view, so it shares that
        // activity's back key and lifecycle; the Pangle SDK instead plays the reward video in an
        // activity of its own.
        root.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
        main.post(() -> {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
        });
    }

    /** Auction results have no server to go to here. */
    @Override
    public void win(double price) {
    }

    @Override
    public void loss(double price, String reason, String winnerAdnId) {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg);
    }
}
