/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served: only what the app calls, with the listener methods named a(), b()... as the app calls them; nothing is fetched. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Shown over the activity: h (play start), then the "video" completes (f) and the reward is
 * verified (e); a on a tap, c when the close mark closes it.
 */
public class KsRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private int ecpm;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(activity, () -> {
            if (listener != null) listener.a();
        }, () -> {
            root.removeView(view[0]);
            if (listener != null) listener.c();
        });
        // In this stub the ad is a view over the caller's content view, tied to that activity's
        // back key and lifecycle, unlike the Kuaishou SDK, which plays the reward video in an
        // activity of its own.
        root.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.h();
        main.post(() -> {
            if (listener == null) return;
            listener.f();
            listener.e();
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidEcpm(int price) {
        ecpm = price;
    }

    /**
     * As the app reads them: a click, b(n) extra reward, c closed, d(task, step) task progress,
     * e reward verified, f video complete, g(what, extra) play error, h play start, i(ms) skipped.
     */
    public interface RewardAdInteractionListener {
        void a();
        void b(int extra);
        void c();
        void d(int task, int step);
        void e();
        void f();
        void g(int what, int extra);
        void h();
        void i(long skipMs);
    }
}
