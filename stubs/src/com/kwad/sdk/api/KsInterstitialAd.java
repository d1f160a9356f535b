/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served: only what the app calls, with the listener methods named a(), b()... as the app calls them; nothing is fetched. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.ViewGroup;

/** Shown over the activity: c (shown) on show, a on a tap, d when the close mark closes it. */
public class KsInterstitialAd {
    private AdInteractionListener listener;
    private int ecpm;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(activity, () -> {
            if (listener != null) listener.a();
        }, () -> {
            root.removeView(view[0]);
            if (listener != null) listener.d();
        });
        root.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.c();
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidEcpm(int price) {
        ecpm = price;
    }

    /** 1 is an image; the stand-in has no video. */
    public int getMaterialType() {
        return 1;
    }

    /** As the app reads them: a click, c shown, d closed, f video start, g(what, extra) video error, h video end; b, e unused. */
    public interface AdInteractionListener {
        void a();
        void b();
        void c();
        void d();
        void e();
        void f();
        void g(int what, int extra);
        void h();
    }
}
