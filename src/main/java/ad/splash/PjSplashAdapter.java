/*
 * Wraps one splash ad from a third-party SDK for the shared splash-ad base class. The constructor
 * initializes that SDK with the configured app id. loadAd requests an ad for the slot and keeps
 * the delivered SplashAd in a field, and showAd later places it in a caller's container. The SDK's
 * status callbacks are mapped to numeric events dispatched through the base class, to bid-result
 * codes and to display-limiter records. getEcpm and showAd read the stored ad, so they only take
 * effect once a load has succeeded, and onDestroy releases it.
 */
package ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.braranor.ads.common.util.BSLogger;
import com.syvaren.sdk.OnEventListener;
import com.syvaren.sdk.SplashAd;
import com.syvaren.sdk.Status;
import com.syvaren.sdk.client.PijAdLoader;

import ad.base.AbstractSplashAd;

import ads.report.DisplayLimiter;

import app.ads.pij.PijSdkInitializer;

import adconfig.AdConfig;

public class PjSplashAdapter extends AbstractSplashAd {

    /**
     * Set only by onLoaded and null until then, which getEcpm and showAd both check.
     */
    public SplashAd splashAd;
    /**
     * Latches on the first CLICKED status, so reportBidResult(2) is sent once per adapter while
     * event 105 and the limiter record still fire on every click.
     */
    public boolean clicked = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PjSplashAdapter(Context context, AdConfig.AdConfigItem adConfigItem, String adSlotId) {
        super(context, adConfigItem, adSlotId);

        // SDK initialization runs in the constructor, so it always happens before any loadAd call
        // on this instance.
        PijSdkInitializer.initSdk(context, adConfigItem.getThirdAppId());
    }

    @Override
    public int getEcpm() {
        // Returns 0 when no ad has loaded, for example before the load callback arrives or after a
        // failed load.
        if (null != splashAd) {
            return splashAd.getECPM();
        } else {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        // An exception from destroy is caught and logged, so it never propagates out of onDestroy.
        try {
            if (splashAd != null) {
                splashAd.destroy();
            }
            BSLogger.w("pj splash destroy.");
        } catch (Exception e) {
            BSLogger.e(e.getMessage());
        }
    }

    @Override
    public void loadAd() {
        PijAdLoader.newBuilder(adSlotId)
                .loadSplashAd(new OnEventListener<SplashAd>() {
                    @Override
                    public void onLoaded(@NonNull SplashAd ad) {
                        // The ad must be stored before the loaded event so that getEcpm and showAd can
                        // already use it.
                        splashAd = ad;

                        reportCloseEvent();

                        // Success passes fill status 1 with code -2 and an empty message, while a
                        // failure passes 0 with the SDK's own code and message.
                        fillAdStats(1, -2, "");
                        refreshExpireTime();
                        dispatchEventSync(100);

                        BSLogger.w("pj splash loaded.");
                    }

                    @Override
                    public void onLoadFailed(int i, String s) {
                        // A failure leaves splashAd unset, so a later showAd only logs and returns.
                        fillAdStats(0, i, s);
                        dispatchEventAsync(107, new Object[]{i, s, "PJ"});
                        BSLogger.w("pj splash load failed. errorCode=" + i + ", errorMsg=" + s);
                    }

                    @Override
                    public void onStatusChanged(Status status) {
                        // Exposure dispatches events 102 and 103 back to back, reports bid result
                        // 1 and records kind 2 for the slot; a click records kind 3 and a load
                        // request records kind 1.
                        if (Status.EXPOSED == status) {
                            dispatchEventSync(102);
                            dispatchEventSync(103);
                            reportBidResult(1);

                            DisplayLimiter.getInstance().recordShow(adSlot, 2);

                            BSLogger.w("pj splash exposed.");
                        } else if (Status.CLICKED == status) {
                            dispatchEventSync(105);

                            // only the first click is reported as a click event
                            if (!clicked) {
                                clicked = true;
                                reportBidResult(2);
                            }

                            DisplayLimiter.getInstance().recordShow(adSlot, 3);

                            BSLogger.w("pj splash clicked.");
                        } else if (Status.CLOSED == status) {
                            dispatchEventSync(106);
                            BSLogger.w("pj splash closed.");
                        } else if (status == Status.VIDEO_START) {
                            reportBidResult(7);
                            dispatchEventSync(202);
                        } else if (status == Status.VIDEO_PAUSE) {
                            reportBidResult(71);
                            dispatchEventSync(204);
                        } else if (status == Status.VIDEO_COMPLETE) {
                            reportBidResult(73);
                            dispatchEventSync(206);
                        } else if (status == Status.DOWNLOAD_SUCCESSFUL) {
                            // 下载完成
                            reportBidResult(41);
                        }
                    }
                });

        // The request is reported only after the load request is issued.
        reportShowEvent();

        // Recorded right after the request and before the SDK answers, so loads that later fail
        // are counted too.
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    @Override
    public String getPlatformName() {
        return "PJ";
    }

    @Override
    public void showAd(ViewGroup container) {
        // Either check failing makes showAd do nothing but log.
        if (container == null) {
            BSLogger.e("pj splash showAd:container == null.");
            return;
        }

        if (splashAd == null) {
            BSLogger.e("pj splash showAd:ad object == null.");
            return;
        }

        // Existing children are cleared first so the ad's view becomes child 0, which the resize
        // below relies on.
        container.removeAllViews();
        splashAd.show(container);
        // The SDK's view is stretched to MATCH_PARENT in both directions to fill the container; if
        // show added no child, nothing is resized.
        if (container.getChildCount() >= 1) {
            View v = container.getChildAt(0);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            v.setLayoutParams(layoutParams);
        }
    }

}
