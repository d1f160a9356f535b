/*
 * Adapts the CSJ (Pangle) splash SDK to the app's AbstractSplashAd contract. The constructor
 * initialises TTAdManagerHolder and creates the TTAdNative, and loadAd sends a full-screen request
 * whose answer comes back through the listener from createAdListener. On render success the ad is
 * stored, its price and request id are read from the media extra info, and a show/click/close
 * listener and, for download ads, a download listener are attached. showAd then places the
 * rendered view into the host container. Click and download flags are shared across these
 * callbacks, and win/loss notifications are forwarded to the stored ad once it exists.
 */
package app.splash.csj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.mediation.adapter.tt.util.TTAdManagerHolder;
import com.braranor.ads.mediation.adapter.tt.util.TTAdUtil;

import ad.base.AbstractSplashAd;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import com.braranor.bose.commontools.utils.ScreenUtils;

public class CsjSplashAdapter extends AbstractSplashAd implements TTAdManagerHolder.InitCallback {

    private static final String LOG_TAG = "a";

    private final Context context2;
    /**
     * Delay before the shown splash reports a close by itself; the timer is only armed when
     * clickView is non-null.
     */
    private final int showTimeoutMs = 5000;
    private static final double FIRST_PRICE_RATIO = 0.7;
    private static final double SECOND_PRICE_RATIO = 0.5;

    /**
     * Created in the constructor and set to null by onDestroy, so loadAd must not run after
     * onDestroy or loadSplashAd will throw.
     */
    private TTAdNative adNative;

    /**
     * Null until onSplashRenderSuccess receives an ad; the bidding notifications and showAd depend
     * on this being set.
     */
    private CSJSplashAd splashAd;
    /**
     * When non-null, the SDK skip button is hidden and a tap on this view closes the splash.
     */
    private View clickView;
    private ViewGroup container;
    private View splashView;
    /**
     * Stays -1 when the render callback has no "price" entry or its value is not an int, so
     * getEcpm reports -1 instead of a real bid.
     */
    private int ecpm = -1;
    /**
     * Stays null when the render callback carries no "request_id" entry.
     */
    private String requestId;
    /**
     * Ensures the click bid result (2) is reported only once per adapter instance, even with
     * repeated clicks.
     */
    private boolean clicked = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passed to loadSplashAd as the SDK's load timeout in milliseconds.
     */
    private int loadTimeoutMs = 3000;
    private boolean loaded;
    /**
     * Set on the first onDownloadActive and cleared by onIdle, so each download session reports a
     * start only once.
     */
    private boolean downloadStarted;
    /**
     * Set by onDownloadPaused and checked by onDownloadActive to report a resume (403) instead of
     * a new start.
     */
    private boolean downloadPaused;

    public CsjSplashAdapter(Context context, AdConfig.AdConfigItem adConfig, String preloadId) {
        super(context, adConfig, preloadId);
        // The manager is initialised before get() is called, so createAdNative works on an
        // initialised SDK.
        TTAdManagerHolder.init(context, adConfig.getThirdAppId());
        adNative = TTAdManagerHolder.get().createAdNative(context);
        context2 = context;
    }

    @Override
    public void onInitSuccess() {
        // Called once SDK initialisation succeeds, so the load request only goes out on an
        // initialised SDK.
        this.loadAd();
    }

    @Override
    public void onInitFail() {
        this.reportLoadFailureCode(2001, "tt init fail.");
    }

    @Override
    public void loadAd() {
        // Requests creatives sized to the full screen width and height reported by ScreenUtils.
        final AdSlot slot = new AdSlot.Builder()
                .setCodeId(super.adSlotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(context2), ScreenUtils.getScreenHeight(context2))
                .build();
        // The call returns at once; the result arrives later through the render-success or
        // load-fail callbacks.
        adNative.loadSplashAd(slot, createAdListener(), this.loadTimeoutMs);
        this.reportShowEvent();
        // Records stage 1 (request) for this slot; the show and click callbacks record stages 2
        // and 3.
        DisplayLimiter.getInstance().recordShow(super.adSlot, 1);
    }

    private void reportEvent(final int actionId, String sourceId) {
        dispatchEventSync(actionId);
    }

    private TTAdNative.CSJSplashAdListener createAdListener() {
        return new TTAdNative.CSJSplashAdListener() {
            private CSJSplashAd.SplashAdListener createSplashListener(final CSJSplashAd loadedAd) {
                return new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        // On show, event 102 is dispatched and then 103, both synchronously.
                        dispatchEventSync(102);
                        dispatchEventSync(103);
                        if (clickView != null) {
                            // close on click of the view, or automatically after the timeout
                            Runnable closeAction = () -> reportSplashClose();
                            // Removing the pending auto-close before reporting the close stops a
                            // tap followed by the timer from reporting the close twice through
                            // this path.
                            clickView.setOnClickListener((View view) -> this.cancelAndClose(closeAction, view));
                            mainHandler.postDelayed(closeAction, showTimeoutMs);
                        }
                        // Bid results are reported as 1 on show, 2 on first click, 4 on first
                        // download start and 41 on download finish.
                        reportBidResult(1);
                        DisplayLimiter.getInstance().recordShow(adSlot, 2);
                        BSLogger.w("csj splash exposed.");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        dispatchEventSync(105);
                        // A click on an app-download ad (interaction type 4) also dispatches 407.
                        if (isDownloadAdType(loadedAd)) {
                            dispatchEventSync(407);
                        }
                        int interactionType = ad.getInteractionType();
                        if ((interactionType == 2) || (interactionType == 3) || (interactionType == 5)) {
                            // the click leaves the splash, so close it shortly afterwards
                            mainHandler.postDelayed(() -> reportSplashClose(), 1000L);
                        }
                        if (!clicked) {
                            clicked = true;
                            reportBidResult(2);
                        }
                        DisplayLimiter.getInstance().recordShow(adSlot, 3);
                        BSLogger.w("csj splash click.");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        reportSplashClose();
                        BSLogger.w("csj splash close.");
                    }

                    private void cancelAndClose(Runnable closeAction, View v) {
                        mainHandler.removeCallbacks(closeAction);
                        reportSplashClose();
                    }
                };
            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                BSLogger.w("csj splash loaded.");
                // A null ad counts as no fill: error code 13000 goes both into the stats and into
                // the failure event.
                if (ad == null) {
                    BSLogger.w("csj splash loaded and ad == null.");
                    fillAdStats(0, 13000, "tt splash没有填充");
                    reportLoadFailureCode(13000, "tt splash没有填充");
                    return;
                }
                reportCloseEvent();
                splashAd = ad;
                try {
                    // The value must already be an Integer for the cast; a null entry or another
                    // numeric type throws and is caught, leaving the previous ecpm.
                    ecpm = (int) ad.getMediaExtraInfo().get("price");
                } catch (Exception e) {
                    BSLogger.d("csj get ecpm error:" + e.getMessage());
                }
                BSLogger.i("csj get ecpm success, ecpm = " + ecpm);
                try {
                    Object obj = ad.getMediaExtraInfo().get("request_id");
                    // Any non-null value is kept through toString, whatever its type.
                    if (obj != null) {
                        requestId = obj.toString();
                    }
                } catch (Exception e) {
                    BSLogger.d("csj get request_id error:" + e.getMessage());
                }
                BSLogger.i("csj get request_id success, requestId = " + requestId);
                // Records a successful fill with no error code.
                fillAdStats(1, -2, "");
                refreshExpireTime();
                dispatchEventSync(100);
                // Kept so showAd can attach the view later; the ad itself stays in splashAd for
                // bidding calls.
                splashView = ad.getSplashView();
                if (clickView != null) {
                    // The custom clickView takes over closing, so the SDK's own skip button is
                    // hidden.
                    ad.hideSkipButton();
                }
                // Listener is attached after the render, so show/click/close events refer to this
                // ad instance.
                ad.setSplashAdListener(createSplashListener(ad));
                // Download tracking is attached only for app-download ads (interaction type 4).
                if (isDownloadAdType(ad)) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            new StringBuilder().append("onDownloadActive==totalBytes=").append(totalBytes).append(",currBytes=")
                                    .append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName);
                            // The first active callback of a session reports 401 and bid result 4;
                            // later progress callbacks skip this until onIdle resets the flag.
                            if (!downloadStarted) {
                                downloadStarted = true;
                                reportEvent(401, appName);
                                reportBidResult(4);
                            }
                            // An active callback after a pause is a resume, reported as 403, and
                            // clears the pause flag.
                            if (downloadPaused) {
                                downloadPaused = false;
                                reportEvent(403, appName);
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            new StringBuilder().append("onDownloadPaused===totalBytes=").append(totalBytes).append(",currBytes=")
                                    .append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName);
                            downloadPaused = true;
                            reportEvent(402, appName);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            new StringBuilder().append("onDownloadFailed==totalBytes=").append(totalBytes).append(",currBytes=")
                                    .append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName);
                            reportEvent(404, appName);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            new StringBuilder().append("onDownloadFinished==totalBytes=").append(totalBytes).append(",fileName=")
                                    .append(fileName).append(",appName=").append(appName);
                            // A finished download reports 405 and bid result 41.
                            reportEvent(405, appName);
                            reportBidResult(41);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            new StringBuilder().append("onInstalled==,fileName=").append(fileName).append(",appName=")
                                    .append(appName);
                            reportEvent(406, appName);
                        }

                        @Override
                        public void onIdle() {
                            // Clearing the flag lets a later download session report its start
                            // again.
                            downloadStarted = false;
                        }
                    });
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // The SDK error code and message are passed unchanged into both the stats and the
                // failure event.
                int code = error.getCode();
                String msg = error.getMsg();
                fillAdStats(0, code, msg);
                reportLoadFailureCode(code, msg);
                BSLogger.w("csj splash error.code=" + code + ", msg=" + msg);
            }
        };
    }

    // interaction type 4 is an app download ad
    private boolean isDownloadAdType(CSJSplashAd ad) {
        // Null-safe: a null ad is never a download ad.
        return ad != null && ad.getInteractionType() == 4;
    }

    private void reportSplashClose() {
        dispatchEventSync(106);
    }

    private void reportLoadFailureCode(Integer errorCode, String errorMsg) {
        // Load failures go out asynchronously as event 107 tagged with the "CSJ" platform name.
        dispatchEventAsync(107, errorCode, errorMsg, "CSJ");
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // Does nothing until render success has set splashView; clearing the container first
        // leaves the splash as its only child.
        if (viewGroup != null && splashView != null) {
            viewGroup.removeAllViews();
            viewGroup.addView(splashView);
        }
    }

    @Override
    public int getEcpm() {
        // Returns -1 when no usable price came with the render callback.
        return ecpm;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        super.sendLossNotification(price, reason, adnId);
        // The base class is always notified, while the SDK is only told the outcome once an ad has
        // rendered; the price is sent as a double and the reason as its decimal string.
        TTClientBidding bidding = this.splashAd;
        if (bidding != null) {
            bidding.loss((double) price, String.valueOf(reason), adnId);
        }
    }

    @Override
    public void sendWinNotification(int price) {
        super.sendWinNotification(price);
        TTClientBidding bidding = this.splashAd;
        // Before render success, only the base class records the win.
        if (bidding != null) {
            bidding.win((double) price);
        }
    }

    @Override
    public void setBidECPM(int bidECPM) {
        super.setBidECPM(bidECPM);
    }

    @Override
    public void onDestroy() {
        // Only drops the native loader; the stored ad, views and pending handler callbacks are
        // left as they are.
        adNative = null;
    }

    public void releaseResources() {
        // Unbinds this adapter through TTAdUtil; it is separate from onDestroy, which does not
        // call it.
        TTAdUtil.unbind(this);
    }

    @Override
    public String getPlatformName() {
        return "CSJ";
    }

}
