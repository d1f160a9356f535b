/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.banner2;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import java.util.Map;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAdView;

/**
 * The banner is itself the view the app adds: loadAD fills it with the plain ad (receive), it is
 * exposed once it is on screen, a tap is a click, the close mark closes it.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded, exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.emptyPosId());
                return;
            }
            removeAllViews();
            addView(new StandInAdView(getContext(), listener::onADClicked, () -> {
                removeAllViews();
                listener.onADClosed();
            }));
            loaded = true;
            listener.onADReceive();
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (loaded && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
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

    private int refreshSeconds;
    private DownAPPConfirmPolicy confirmPolicy;

    /** The token form loads the ad the server bid for; the stand-in loads as for the slot. */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> extra, String token) {
        this(activity, posId, listener);
    }

    /**
     * Only stored: this banner never reloads by itself, whereas the GDT banner reloads its ad on
     * this interval.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void setDownConfirmPolicy(DownAPPConfirmPolicy policy) {
        confirmPolicy = policy;
    }

    public int getECPM() {
        return bidEcpm;
    }
}
