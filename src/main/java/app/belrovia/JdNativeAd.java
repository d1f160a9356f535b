/*
 * Wraps one rendered JdFeedAd view as a NativeAdBase, returned by getView for any activity.
 * JdNativeAdLoader calls the handle methods and onRenderSuccess from the feed ad's callbacks. Each
 * forwards to the registered BSNativeEventListener when one is set, and exposure and click also
 * report a bid result and record the event in DisplayLimiter. destroy releases the wrapped feed
 * ad.
 */
package app.belrovia;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.nativ.BSNativeEventListener;

import ads.mediation.DownloadStateListener;
import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.nativeexpress.VideoAdListener;
import ads.report.DisplayLimiter;
import adconfig.AdConfig;
import jdfeed.JdFeedAd;
import event.AdLifecycle;

public class JdNativeAd extends NativeAdBase implements AdLifecycle {

    public Context context;
    public JdFeedAd jdAd;
    public String adPosId;
    public View adView;

    public JdNativeAd(Context context, AdConfig.AdConfigItem adData, JdFeedAd jdAd, View view) {
        super(adData);
        this.context = context;
        this.jdAd = jdAd;
        this.adView = view;
    }

    @Override
    public int getECPM() {
        // A positive price from the feed ad wins; otherwise the config floor price, truncated to
        // int, is used, so a price of 0 and a floor of 35.7 give 35. Without a feed ad the result
        // is -1, even when a floor exists.
        int cpm = adData != null ? (int) adData.getFloorCpmPrice() : 0;
        if (jdAd != null) {
            int ecpm = jdAd.getExtra().getPrice();
            return ecpm > 0 ? ecpm : cpm;
        }
        return -1;
    }

    @Override
    public void setBidECPM(int price) {

    }

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void setAdSize(AdSize adSize) {

    }

    @Override
    public String getApkInfoUrl() {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public View getView(Activity activity) {
        return this.adView;
    }

    /**
     * Set on the first click so the click bid result is reported once per ad, while the listener
     * call and the DisplayLimiter record happen on every click.
     */
    public boolean clicked = false;

    @Override
    public void destroy() {
        if (jdAd != null) {
            jdAd.destroy();
        }
    }

    public BSNativeEventListener eventListener;
    public VideoAdListener mediaListener;

    @Override
    public void setMediaListener(VideoAdListener videoAdListener) {
        this.mediaListener = videoAdListener;
    }

    @Override
    public void setNativeEventListener(BSNativeEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void setDownloadListener(DownloadStateListener listener) {

    }


    /**
     * Runs on every exposure callback with no guard, so a repeated exposure reports and records
     * again.
     */
    public void handleExposure() {
        reportBidResult(1);
        if (eventListener != null) {
            eventListener.onExposed();
        }
        DisplayLimiter.getInstance().recordShow(adData, 2);
        BSLogger.d("jd exposed.");
    }

    public void onRenderSuccess() {
        if (eventListener != null) {
            eventListener.onRenderSuccess();
        }
    }

    /**
     * The code and message are not passed on; the listener only learns that rendering failed.
     */
    public void handleRenderFailure(int code, String msg) {
        if (eventListener != null) {
            eventListener.onRenderFailed();
        }
    }

    public void handleClick() {
        if (eventListener != null) {
            eventListener.onClicked();
        }

        if (!clicked) {
            clicked = true;
            reportBidResult(2);
        }
        DisplayLimiter.getInstance().recordShow(adData, 3);

        BSLogger.d("jd clicked.");
    }

    public void handleClose() {
        if (eventListener != null) {
            eventListener.onDismiss();
        }
        BSLogger.d("jd closed.");
    }

}
