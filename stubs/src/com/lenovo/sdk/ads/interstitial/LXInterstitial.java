/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.StandInAdView;
import com.lenovo.sdk.ads.comm.LXADOption;
import com.lenovo.sdk.ads.compliance.LXApkDownloadConfirmListener;

/**
 * loadAD answers onReceive; showAD lays the plain ad over the activity (exposed); a tap is a
 * click, the close mark closes it. No bid price: getECPM is -1.
 */
public class LXInterstitial {
    private final Activity activity;
    private final String posId;
    private final LXInterstitialEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public LXInterstitial(Activity activity, String posId, LXInterstitialEventListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** No video here, so the media listener is never called. */
    public void setMediaListener(LXInterstitialMediaListener mediaListener) {
    }

    /** The stand-in's ads are not downloads: the listener is never asked. */
    public void setDownloadConfirmListener(LXApkDownloadConfirmListener confirmListener) {
    }

    /** Video options; no video here. */
    public void setADOption(LXADOption option) {
    }

    public void loadAD() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(LXError.emptyPosId());
                return;
            }
            loaded = true;
            listener.onReceive();
        });
    }

    public int getECPM() {
        return -1;
    }

    public void showAD() {
        showAD(activity);
    }

    public void showAD(Activity host) {
        if (!loaded) {
            listener.onError(new LXError(LXError.NOT_LOADED, "ad not loaded"));
            return;
        }
        loaded = false;
        ViewGroup root = host.findViewById(android.R.id.content);
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(host, listener::onADClicked, () -> {
            root.removeView(view[0]);
            listener.onClosed();
        });
        root.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADExposed();
    }

    public void destroy() {
        loaded = false;
    }
}
