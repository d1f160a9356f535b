/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app calls; nothing is fetched. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The splash view is the plain ad: shown once attached, a tap is a click, the close mark skips
 * it (close type 1). Its media extras carry a request id and no price, so the app falls back on
 * its configured price.
 */
public class CSJSplashAd implements TTClientBidding {
    private final Map<String, Object> extra = new HashMap<>();
    private StandInAdView view;
    private SplashAdListener listener;
    private boolean shown;

    CSJSplashAd(Context context) {
        extra.put("request_id", UUID.randomUUID().toString());
        // The ad stays until its close mark is tapped, whereas Pangle's splash also closes by
        // itself when its countdown ends.
        view = new StandInAdView(context, () -> {
            if (listener != null) listener.onSplashAdClick(this);
        }, () -> {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (listener != null) listener.onSplashAdClose(this, 1);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    /** 2: a plain landing-page ad (4 would be an app download); the stand-in opens nothing. */
    public int getInteractionType() {
        return 2;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public void hideSkipButton() {
        view.close.setVisibility(View.GONE);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Auction results have no server to go to here. */
    @Override
    public void win(double price) {
    }

    @Override
    public void loss(double price, String reason, String winnerAdnId) {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
