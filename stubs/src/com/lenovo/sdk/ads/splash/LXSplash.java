/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.StandInAdView;
import com.lenovo.sdk.ads.compliance.LXApkDownloadConfirmListener;
import com.lenovo.sdk.ads.compliance.LXApkInfoCallBack;

/**
 * fetchOnly loads; showAd puts the plain ad into the container (present, exposed); a tap is a
 * click, the close mark dismisses it. No bid price: getECPM is -1.
 */
public class LXSplash {
    private final Activity activity;
    private final String posId;
    private final LXSplashEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private StandInAdView view;

    public LXSplash(Activity activity, String posId, LXSplashEventListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchOnly() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onADFailed(LXError.emptyPosId());
                return;
            }
            loaded = true;
            listener.onADLoaded();
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            listener.onADFailed(new LXError(LXError.NOT_LOADED, "ad not loaded"));
            return;
        }
        loaded = false;
        view = new StandInAdView(activity, listener::onADClicked, () -> {
            container.removeView(view);
            listener.onDismissed();
        });
        container.addView(view);
        listener.onADPresent();
        listener.onADExposed();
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
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
