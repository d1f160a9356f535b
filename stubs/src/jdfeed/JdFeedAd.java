/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it. */
package jdfeed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.StandInAdView;
import com.jd.ad.sdk.dl.model.JADSlot;

import com.jd.ad.sdk.splash.a_2;
import strategy.AdStrategy;

/**
 * A feed ad: loadAd(listener) loads and answers on the main thread
 * (load failure for an empty slot id, else load success then render success with the plain ad);
 * the view is exposed once attached, a tap is a click, the close mark closes it. getExtra() gives
 * the price: none is known here, so 0.
 */
public class JdFeedAd {
    private final Context context;
    private final JADSlot slot;
    private final Handler main = new Handler(Looper.getMainLooper());
    private StandInAdView view;
    private AdStrategy strategy;

    public JdFeedAd(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JdFeedAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.getSlotId())) {
                listener.onLoadFailure(a_2.EMPTY_SLOT_ID, "slot id is empty");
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

    public AdStrategy getExtra() {
        return strategy;
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        strategy = null;
    }
}
