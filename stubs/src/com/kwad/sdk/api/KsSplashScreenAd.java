/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served: only what the app calls, with the listener methods named a(), b()... as the app calls them; nothing is fetched. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * getView gives the plain ad; it reports d (shown) once attached, a on a tap, b when closed by
 * the close mark.
 */
public class KsSplashScreenAd {
    private int ecpm;

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        boolean[] shown = new boolean[1];
        StandInAdView view = new StandInAdView(context, listener::a, listener::b);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown[0]) {
                    shown[0] = true;
                    listener.d();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidEcpm(int price) {
        ecpm = price;
    }

    /** As the app reads them: a click, b show ended, c show error, d show start, h closed; e-g unused. */
    public interface SplashScreenAdInteractionListener {
        void a();
        void b();
        void c(int code, String extra);
        void d();
        void e();
        void f();
        void g();
        void h();
    }
}
