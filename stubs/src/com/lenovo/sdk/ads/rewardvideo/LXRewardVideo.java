/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.rewardvideo;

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
 * loadAD answers loaded (or onADFailed); showAD lays the plain ad over the activity (exposed),
 * the "video" then completes and rewards; a tap is a click, the close mark closes it; a show
 * before a load is onADError. No bid price: getECPM is -1.
 */
public class LXRewardVideo {
    private final Activity activity;
    private final String posId;
    private final LXRewardVideoEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public LXRewardVideo(Activity activity, String posId, LXRewardVideoEventListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onADFailed(LXError.emptyPosId());
                return;
            }
            loaded = true;
            listener.onADLoaded();
        });
    }

    /** The stand-in's ads are not downloads: the listener is never asked. */
    public void setDownloadConfirmListener(LXApkDownloadConfirmListener confirmListener) {
    }

    /** Not a download ad: there is no app info to answer with. */
    public void fetchApkDownloadInfo(LXApkInfoCallBack callBack) {
    }

    public int getECPM() {
        return -1;
    }

    public void showAD() {
        if (!loaded) {
            listener.onADError(new LXError(LXError.NOT_LOADED, "ad not loaded"));
            return;
        }
        loaded = false;
        ViewGroup root = activity.findViewById(android.R.id.content);
        StandInAdView[] view = new StandInAdView[1];
        view[0] = new StandInAdView(activity, listener::onADClicked, () -> {
            root.removeView(view[0]);
            listener.onADClosed();
        });
        root.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADExposed();
        main.post(() -> {
            listener.onVideoComplete();
            listener.onRewards();
        });
    }

    public void destroy() {
        loaded = false;
    }
}
