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
 * Shown over the activity: onAdShow, then the "video" completes; a tap is a bar click, the close
 * mark closes. Media extras carry a request id and no price.
 */
public class TTFullScreenVideoAd implements TTClientBidding {
    private final Map<String, Object> extra = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
        extra.put("request_id", UUID.randomUUID().toString());
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    /**
     * Shown as a view over the content here, whereas Pangle plays the video in its own full-screen
     * activity.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(activity, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, () -> {
            root.removeView(view[0]);
            if (listener != null) listener.onAdClose();
        });
        root.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
        main.post(() -> {
            if (listener != null) listener.onVideoComplete();
        });
    }

    /** Auction results have no server to go to here. */
    @Override
    public void win(double price) {
    }

    @Override
    public void loss(double price, String reason, String winnerAdnId) {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
