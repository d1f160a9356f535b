/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app calls; nothing is fetched. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * render answers onRenderSuccess on the main thread with the plain ad as the express view; it is
 * shown (onAdShow) once attached, a tap is a click, the close mark is a dislike selection (the
 * view leaves its parent).
 */
public class TTNativeExpressAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final float widthDp;
    private final float heightDp;
    private StandInAdView view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private boolean shown;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        view = new StandInAdView(context, () -> {
            if (listener != null) listener.onAdClicked(view, getInteractionType());
        }, () -> {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (dislike != null) dislike.onSelected(0, "close", false);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow(v, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void render() {
        main.post(() -> {
            if (listener == null || view == null) return;
            listener.onRenderSuccess(view, widthDp, heightDp);
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /** 2: a plain landing-page ad (4 would be an app download); the stand-in opens nothing. */
    public int getInteractionType() {
        return 2;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in has no video, so none of these is called. */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    /**
     * The activity is ignored here, whereas Pangle shows its dislike dialog in it and calls
     * onSelected with the user's pick.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void destroy() {
        view = null;
        listener = null;
        dislike = null;
    }

    /** Auction results have no server to go to here. */
    public void win(double price) {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
