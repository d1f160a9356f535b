/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.StandInAdView;
import com.lenovo.sdk.ads.compliance.LXApkDownloadConfirmListener;
import com.lenovo.sdk.ads.compliance.LXApkInfoCallBack;

/**
 * loadAD puts the plain ad into the container given at construction (received); it is exposed
 * once attached; a tap is a click, the close mark closes it. No bid price: getECPM is -1.
 */
public class LXBanner {
    private final Activity activity;
    private final String posId;
    private final ViewGroup container;
    private final LXBannerEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private StandInAdView view;

    public LXBanner(Activity activity, String posId, ViewGroup container, LXBannerEventListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.container = container;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onADFailed(LXError.emptyPosId());
                return;
            }
            boolean[] exposed = new boolean[1];
            view = new StandInAdView(activity, listener::onADClicked, () -> {
                container.removeView(view);
                listener.onClosed();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!exposed[0]) {
                        exposed[0] = true;
                        listener.onADExposed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onADReceive();
            container.addView(view);
        });
    }

    public int getECPM() {
        return -1;
    }

    /** The stand-in's ads are not downloads: the listener is never asked. */
    public void setDownloadConfirmListener(LXApkDownloadConfirmListener listener) {
    }

    /** Not a download ad: there is no app info to answer with. */
    public void fetchApkDownloadInfo(LXApkInfoCallBack callBack) {
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }
}
