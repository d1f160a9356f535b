/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.StandInAdView;
import com.jd.ad.sdk.dl.model.JADSlot;

import splashad.SplashAdListener;
import strategy.AdStrategy;

/**
 * The splash ad, with the names the app calls: U(listener) loads and answers on the main thread
 * (load failure for an empty slot id, else load success then render success with the plain ad);
 * the view is exposed once attached, a tap is a click, the close mark closes it. P() gives the
 * price: none is known here, so 0. I() destroys.
 */
public class a_2 {
    /** Answered when a load is asked for with an empty slot id. */
    public static final int EMPTY_SLOT_ID = 10001;

    private final Context context;
    private final JADSlot slot;
    private final Handler main = new Handler(Looper.getMainLooper());
    private StandInAdView view;
    private AdStrategy strategy;

    public a_2(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void U(SplashAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.getSlotId())) {
                listener.onLoadFailure(EMPTY_SLOT_ID, "slot id is empty");
                return;
            }
            strategy = new AdStrategy(0);
            listener.onLoadSuccess();
            boolean[] exposed = new boolean[1];
            view = new StandInAdView(context, listener::onClick, () -> {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                listener.onClose();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!exposed[0]) {
                        exposed[0] = true;
                        listener.onExposure();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onRenderSuccess(view);
        });
    }

    public AdStrategy P() {
        return strategy;
    }

    public void I() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        strategy = null;
    }
}
