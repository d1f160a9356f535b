/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.splash;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import java.util.Map;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAdView;

/**
 * Loads on fetchAdOnly, shows into the given container; a click ends the splash (dismissed), as
 * does the close mark.
 */
public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private long expireAt;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.emptyPosId());
                return;
            }
            expireAt = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
            listener.onADLoaded(expireAt);
        });
    }

    public boolean isValid() {
        return expireAt > 0 && SystemClock.elapsedRealtime() < expireAt && !dismissed;
    }

    public int getECPM() {
        return bidEcpm;
    }

    /**
     * No countdown runs here: onADTick is never called and the splash stays until it is clicked or
     * closed, whereas the real SDK ticks and dismisses it when its time runs out.
     */
    public void showAd(ViewGroup container) {
        if (!isValid()) {
            return;
        }
        container.removeAllViews();
        container.addView(new StandInAdView(context, () -> {
            listener.onADClicked();
            dismiss(container);
        }, () -> dismiss(container)));
        listener.onADPresent();
        listener.onADExposure();
    }

    private void dismiss(ViewGroup container) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        container.removeAllViews();
        listener.onADDismissed();
    }

    /** The bid the app set, which is then the eCPM; the win / loss notices the app sent last. */
    private int bidEcpm = -1;
    private Map<String, Object> winNotice, lossNotice;
    private DownloadConfirmListener downloadConfirmListener;

    public void setBidECPM(int ecpm) {
        bidEcpm = ecpm;
    }

    public void sendWinNotification(Map<String, Object> notice) {
        winNotice = notice;
    }

    public void sendLossNotification(Map<String, Object> notice) {
        lossNotice = notice;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** The token form loads the ad the server bid for; the stand-in loads as for the slot. */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener);
    }
}
