/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: binds a loaded native ad to the app's views. */
package nativeview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import adapi.AdRequest;
import nativead.AdInteractionListener;
import nativead.AdSplashListener;

/**
 * The container is exposed once it is on screen; a tap on a click view is a click. With count-down
 * views (a splash), exposure starts the count-down from the slot's skip time in seconds, reported
 * through onProgress each second; a tap on a count-down view, or the count reaching 0, closes.
 */
public class NativeAdBinder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ViewGroup container;
    private final List<View> clickViews;
    private final List<View> countDownViews;
    private final AdInteractionListener listener;
    private final int skipTime;
    private int left;
    private boolean exposed, closed;
    private final Runnable tick = this::tick;
    private final View.OnAttachStateChangeListener onScreen = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            expose();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public NativeAdBinder(AdRequest request, ViewGroup container, List<View> clickViews, List<View> countDownViews, AdInteractionListener listener) {
        this.container = container;
        this.clickViews = clickViews;
        this.countDownViews = countDownViews;
        this.listener = listener;
        this.skipTime = request.getSlot().getSkipTime();
        for (View view : clickViews) {
            view.setOnClickListener(listener::onClick);
        }
        if (countDownViews != null) {
            for (View view : countDownViews) {
                view.setOnClickListener(v -> close());
            }
        }
        container.addOnAttachStateChangeListener(onScreen);
        if (container.isAttachedToWindow()) {
            expose();
        }
    }

    private void expose() {
        if (exposed || closed) return;
        exposed = true;
        listener.onExpose(container);
        if (countDownViews != null && !countDownViews.isEmpty()) {
            left = skipTime;
            tick();
        }
    }

    private void tick() {
        if (closed) return;
        if (left <= 0) {
            close();
            return;
        }
        if (listener instanceof AdSplashListener) ((AdSplashListener) listener).onProgress(left);
        left--;
        main.postDelayed(tick, 1000);
    }

    private void close() {
        if (closed) return;
        closed = true;
        main.removeCallbacks(tick);
        listener.onClose();
    }

    /** Stops the count-down and unbinds the views; no event follows. */
    public void release() {
        closed = true;
        main.removeCallbacks(tick);
        container.removeOnAttachStateChangeListener(onScreen);
        for (View view : clickViews) view.setOnClickListener(null);
        if (countDownViews != null) for (View view : countDownViews) view.setOnClickListener(null);
    }
}
