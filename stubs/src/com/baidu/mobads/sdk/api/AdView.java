/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import org.json.JSONObject;

/**
 * A banner: made with an ad id it loads at once, fills itself with the plain ad and is ready
 * (onAdFailed for an empty id); it is shown once it is on screen; a tap is a click, the close mark
 * closes it.
 */
public class AdView extends FrameLayout {
    private AdViewListener listener;
    private boolean ready, shown;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, String adId) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adId)) {
                listener.onAdFailed("adId is empty");
                return;
            }
            addView(new StandInAdView(context, () -> listener.onAdClick(new JSONObject()), () -> {
                removeAllViews();
                listener.onAdClose(new JSONObject());
            }));
            ready = true;
            listener.onAdReady(this);
            showIfAttached();
        });
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfAttached();
    }

    private void showIfAttached() {
        if (ready && !shown && isAttachedToWindow()) {
            shown = true;
            listener.onAdShow(new JSONObject());
        }
    }

    public void destroy() {
        removeAllViews();
        ready = false;
    }
}
