/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import java.util.Map;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAdView;

/**
 * An image interstitial: load answers receive then render success; show lays the plain ad over
 * the activity (opened, exposure); a tap is a click, the close mark or close() closes it.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int minVideoDuration, maxVideoDuration;
    private boolean loaded, fullScreen;
    private StandInAdView shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean fullScreen) {
        this.fullScreen = fullScreen;
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.emptyPosId());
                return;
            }
            loaded = true;
            listener.onADReceive();
            if (fullScreen) {
                listener.onVideoCached();
            }
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return loaded && shown == null;
    }

    public int getECPM() {
        return bidEcpm;
    }

    public String getECPMLevel() {
        return "";
    }

    /** 1 is the image pattern; the stand-in has no video ads. */
    public int getAdPatternType() {
        return 1;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void show() {
        show(activity);
    }

    public void show(Activity host) {
        if (!isValid() || host == null) {
            return;
        }
        ViewGroup root = host.findViewById(android.R.id.content);
        shown = new StandInAdView(host, listener::onADClicked, this::close);
        root.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADOpened();
        listener.onADExposure();
    }

    /**
     * The same full-content overlay as show(), not the pop-up window the GDT call opens.
     */
    public void showAsPopupWindow() {
        show(activity);
    }

    public void showFullScreenAD(Activity host) {
        show(host);
    }

    public void close() {
        if (shown == null || shown.getParent() == null) {
            return;
        }
        ((ViewGroup) shown.getParent()).removeView(shown);
        listener.onADClosed();
    }

    public void destroy() {
        if (shown != null && shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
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

    /** The token form loads the ad the server bid for; the stand-in loads as for the slot. */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> extra, String token) {
        this(activity, posId, listener);
    }
}
