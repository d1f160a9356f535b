/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served: only what the app calls, with the listener methods named a(), b()... as the app calls them; nothing is fetched. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.ViewGroup;

/** Shown over the activity: d (play start), then a on a tap, b when the close mark closes it. */
public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private int ecpm;
    private boolean shown;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        ViewGroup root = activity.findViewById(android.R.id.content);
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(activity, () -> {
            if (listener != null) listener.a();
        }, () -> {
            root.removeView(view[0]);
            if (listener != null) listener.b();
        });
        // In this stub the ad is a view over the caller's content view and goes with that
        // activity's back key and lifecycle, unlike the Kuaishou SDK, which plays a full-screen
        // video in an activity of its own.
        root.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.d();
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidEcpm(int price) {
        ecpm = price;
    }

    public int getMaterialType() {
        return 1;
    }

    /** As the app reads them: a click, b closed, d play start, e(what, extra) play error, f skipped; c unused. */
    public interface FullScreenVideoAdInteractionListener {
        void a();
        void b();
        void c();
        void d();
        void e(int what, int extra);
        void f();
    }
}
