/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served: only what the app calls, with the listener methods named a(), b()... as the app calls them; nothing is fetched. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** getFeedView gives the plain ad: b (shown) once attached, a on a tap, c when closed (dislike). */
public class KsFeedAd {
    private AdInteractionListener listener;
    private KsAdVideoPlayConfig videoPlayConfig;
    private int ecpm;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
        videoPlayConfig = config;
    }

    public View getFeedView(Context context) {
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(context, () -> {
            if (listener != null) listener.a();
        }, () -> {
            if (view[0].getParent() instanceof ViewGroup) ((ViewGroup) view[0].getParent()).removeView(view[0]);
            if (listener != null) listener.c();
        });
        view[0].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.b();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view[0];
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidEcpm(int price) {
        ecpm = price;
    }

    /** As the app reads them: a click, b shown, c dislike (closed); d, e unused. */
    public interface AdInteractionListener {
        void a();
        void b();
        void c();
        void d();
        void e();
    }
}
