/*
 * Wraps a GDT SDK unified interstitial ad as a fullscreen ad: the constructor initialises the SDK,
 * builds the two SDK listeners and immediately starts a load. SDK callbacks arrive on those
 * listeners, which fill the shared reporter, send numeric codes through AdReporter and
 * DisplayLimiter, and post numbered AdEvents to the registered AdEventListener on the main thread.
 * A class-wide lock and the closed flag stop the gated post methods from posting anything after
 * the close event. The price getters combine the SDK's eCPM with prices from the configured slot.
 */
package app.ad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.braranor.ads.common.config.DownAppConfirmPolicy;
import com.braranor.ads.common.util.BSLogger;

import java.util.Map;

import ad.base.AbstractFullscreenAd;

import stats.AdReportData;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import ad.request.AdReporter;

import event.AdEvent;
import event.AdEventListener;

import feedback.AdFeedback;

import helper.AdSdkHelper;

public class GdtInterstitialAd extends AbstractFullscreenAd {

    /**
     * Set by onRenderSuccess, so isReady can report true even when the SDK's isValid check fails.
     */
    public boolean rendered = false;

    /**
     * Makes report code 2 go out only on the first click, while click events and DisplayLimiter
     * counts still happen on every click.
     */
    public boolean clicked = false;

    /**
     * Created lazily by the first load or loadFullScreenAd call and reused afterwards; it stays
     * null if that call returns early at its guards, and then most methods below do nothing.
     */
    public UnifiedInterstitialAD ad;

    public UnifiedInterstitialADListener adListener;

    public UnifiedInterstitialMediaListener mediaListener;

    /**
     * A single result record that every reportResult call overwrites and that getAdStats returns
     * as is.
     */
    public AdReportData reporter;

    public AdEventListener eventListener;

    /**
     * Passed to the SDK ad constructor in both load methods.
     */
    public Activity activity2;

    public GdtInterstitialAd(Activity activity, AdConfig.AdConfigItem adSlot, String adUnitId) {
        super(activity, adSlot, adUnitId);
        activity2 = activity;
        reporter = new AdReportData();
        // adSlot is dereferenced here, so a null slot throws before the listeners or the handler
        // exist.
        AdSdkHelper.init(activity, adSlot.getThirdAppId());
        // Must run before load below; otherwise adListener is still null and load posts error 2001
        // instead of requesting an ad.
        initListeners();
        // mainHandler is assigned after load's guards could post, but before load runs, so the
        // early-error paths in load have a handler to post to.
        mainHandler = new Handler(Looper.getMainLooper());
        load();
    }

    public final Handler mainHandler;
    /**
     * Set by postClose and checked by each gated post method.
     */
    public boolean closed;

    public int sequence;

    // Events are delivered to the listener on the main thread
    public final void postEvent(final int event, final Object ... extra) {
        // The listener is read when the posted task runs, not now, so a listener set through
        // setAdListener before the main thread reaches the task still receives events posted
        // during construction.
        mainHandler.post(() -> dispatchEvent(event, extra));
    }

    private void dispatchEvent(int event, Object[] extra) {
        // Events that run while no listener is set are dropped.
        if (null != eventListener) {
            eventListener.onAdEvent(new AdEvent(event, extra));
        }
    }

    public final void postReceived() {
        // Locks on the class object, so all instances share one lock, and the closed check and the
        // post cannot interleave with postClose.
        synchronized (GdtInterstitialAd.class) {
            if (!closed) {
                postEvent(100);
            }
        }
    }

    public final void postError(int code, String errMsg) {
        synchronized (GdtInterstitialAd.class) {
            if (!closed) {
                // Error events carry the SDK error code, its message and the tag "gdt" as extras.
                postEvent(107, code, errMsg, "gdt");
            }
        }
    }

    public final void postExposure() {
        synchronized (GdtInterstitialAd.class) {
            if (!closed) {
                postEvent(103);
            }
        }
    }

    public final void postRenderFail() {
        synchronized (GdtInterstitialAd.class) {
            if (!closed) {
                postEvent(110);
            }
        }
    }


    public final void postClick() {
        synchronized (GdtInterstitialAd.class) {
            if (!closed) {
                postEvent(105);
            }
        }
    }

    // After the close event no further events are posted
    public final void postClose() {
        // Unlocked fast path; the check is repeated under the lock so two racing closes post 106
        // only once.
        if (closed) {
            return;
        }
        synchronized (GdtInterstitialAd.class) {
            if (!closed) {
                postEvent(106);
            }
            // Set even when it was already true, so once this returns the instance is closed for
            // good.
            closed = true;
        }
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public void dismiss() {
        if (ad != null) {
            ad.close();
        }
    }

    @Override
    public void show() {
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return null;
    }

    public int getPatternType() {
        // Returns the SDK pattern type, or 0 before an ad object exists.
        if (ad != null) {
            return ad.getAdPatternType();
        }
        return 0;
    }

    @Override
    public int getPrice() {
        int price = 0;
        // The slot price is truncated to int; no slot, or a zero or negative slot price, gives 0.
        if (adSlot != null && adSlot.getPrice() > 0) {
            price = (int) adSlot.getPrice();
        }
        return price;
    }

    @Override
    public int getAdType() {
        // The SDK's eCPM, which getInteractionType and therefore reportCode use as the price.
        if (ad != null) {
            return ad.getECPM();
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        // Example: eCPM 0 with slot price 12.7 makes getPrice 12, so this returns 12; an eCPM of
        // 30 wins over any slot price.
        int price = getAdType();
        int adPrice = getPrice();
        return price > 0 ? price : adPrice;
    }

    @Override
    public String getTitle() {
        if (ad != null) {
            // The SDK's eCPM level string, or an empty string with no ad object.
            return ad.getECPMLevel();
        }
        return "";
    }

    @Override
    public AdReportData getAdStats() {
        return reporter;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public int getVideoDuration() {
        // The controllers rank by this as the floor price (the other interstitial adapters give
        // it), not the SDK's video length.
        return adSlot != null && adSlot.getFloorCpmPrice() > 0 ? (int) adSlot.getFloorCpmPrice() : 0;
    }

    @Override
    public String getPlatform() {
        return "GDT";
    }

    @Override
    public boolean isReady() {
        // True once the SDK has rendered the ad or still reports it valid; false before an ad
        // object exists.
        return ad != null && (rendered || ad.isValid());
    }

    @Override
    public void load() {
        // These guards call postEvent directly, so they bypass the closed check; an empty
        // placement id gives event 107 with code 400101 and a fixed message, and no SDK ad is
        // created.
        if (TextUtils.isEmpty(reqId)) {
            BSLogger.i("gdt adid is null.");
            postEvent(107, 400101, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a", "gdt");
            return;
        }
        if (adListener == null) {
            BSLogger.i("gdt load ad event listener is null.");
            postEvent(107, 2001, "\u5e7f\u544a\u521d\u59cb\u5316\u5931\u8d25", "gdt");
            return;
        }
        // The SDK ad is built once and reused, so the media listener is attached only when it is
        // created.
        if (ad == null) {
            ad = new UnifiedInterstitialAD(activity2, reqId, adListener);
            ad.setMediaListener(mediaListener);
        }
        ad.loadAD();
        // Reporting and the DisplayLimiter count of kind 1 happen when the request is sent, not
        // when an ad arrives; the outcome comes later through adListener.
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    /**
     * Same guards and lazy creation as load, without log lines, but requests the full-screen
     * variant; because ad is shared, it reuses an object made by load.
     */
    public void loadFullScreenAd() {
        if (TextUtils.isEmpty(reqId)) {
            postEvent(107, 400101, "\u5e7f\u544a\u4f4dID\u4e3a\u7a7a", "gdt");
            return;
        }
        if (adListener == null) {
            postEvent(107, 2001, "\u5e7f\u544a\u521d\u59cb\u5316\u5931\u8d25", "gdt");
            return;
        }
        if (ad == null) {
            ad = new UnifiedInterstitialAD(activity2, reqId, adListener);
            ad.setMediaListener(mediaListener);
        }
        ad.loadFullScreenAD();
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        // Ignores all three arguments and reports code 8 with the current price.
        reportCode(8);
    }

    @Override
    public void setDownAppPolicy(DownAppConfirmPolicy confirmPolicy) {
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.eventListener = listener;
    }

    public void setMaxVideoDuration2(int duration) {
        // Applies only when the ad object already exists; otherwise the value is dropped.
        if (ad != null) {
            ad.setMaxVideoDuration(duration);
        }
    }

    public void setMinVideoDuration2(int duration) {
        if (ad != null) {
            ad.setMinVideoDuration(duration);
        }
    }

    public void setVideoOption(AdFeedback params) {
        VideoOption videoOption = null;
        // With null params no VideoOption is built and nothing is applied.
        if (params != null) {
            videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(params.isAutoPlayMuted())
                    .setAutoPlayPolicy(params.getAutoPlayPolicy())
                    .setDetailPageMuted(params.isDetailPageMuted())
                    .setMaxVideoDuration(params.getMaxVideoDuration())
                    .setMinVideoDuration(params.getMinVideoDuration())
                    .setEnableDetailPage(params.isEnableDetailPage())
                    .setEnableUserControl(params.isEnableUserControl())
                    .setNeedCoverImage(params.isNeedCoverImage())
                    .setNeedProgressBar(params.isNeedProgressBar())
                    .build();
        }
        if (ad != null && videoOption != null) {
            ad.setVideoOption(videoOption);
        }
    }

    @Override
    public void recycle() {
        if (ad != null) {
            ad.show();
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        if (ad != null) {
            // Shows the loaded ad in the given activity through the SDK's show(Activity).
            ad.show(activity);
        }
    }

    public void showAsPopup() {
        if (ad != null) {
            ad.showAsPopupWindow();
        }
    }

    public void showAsPopup(Activity activity) {
        if (ad != null) {
            // The activity argument is not used, so this behaves like showAsPopup().
            ad.showAsPopupWindow();
        }
    }

    public void showFullScreen(Activity activity) {
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void setOrientation(int orientation) {
    }

    @Override
    public void setDownloadListener(AdFeedback downloadListener) {
    }

    @Override
    public int getPriceLevel() {
        return 0;
    }

    @Override
    public int getAdStyle() {
        return 0;
    }

    @Override
    public void onResume(Activity foreground) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void setVolume(int volume) {
    }

    public final void initListeners() {
        adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // 广告被成功加载的回调
                refreshExpireTime();
                // Stage 1 with code -2 and an empty hint records success in the reporter.
                reportResult(1, -2, "");
                postReceived();
                BSLogger.i("gdt ad received.");
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                // The SDK error code and message go both into the reporter and into the posted 107
                // event.
                reportResult(0, error.getErrorCode(), error.getErrorMsg());
                postError(error.getErrorCode(), error.getErrorMsg());
                BSLogger.i("gdt ad no ad errCode=" + error.getErrorCode() + ", errMsg=" + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                // Each exposure callback posts 103, reports code 1 and counts kind 2 in
                // DisplayLimiter.
                postExposure();
                reportCode(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
                BSLogger.i("gdt ad exposure.");
            }

            @Override
            public void onADClosed() {
                // 广告关闭时的回调
                postClose();
                BSLogger.i("gdt ad dismiss.");
            }

            @Override
            public void onADClicked() {
                // 广告被点击时的回调
                postClick();
                // The click event and DisplayLimiter kind 3 repeat on every click; report code 2
                // goes out once per instance.
                if (!clicked) {
                    clicked = true;
                    reportCode(2);
                }
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
                BSLogger.i("gdt ad clicked.");
            }

            @Override
            public void onADLeftApplication() {
                // 广告离开应用时的回调
            }

            @Override
            public void onRenderSuccess() {
                // Read by isReady.
                rendered = true;
                BSLogger.i("gdt ad render success.");
            }

            @Override
            public void onRenderFail() {
                // Stage 0 tells this apart from the success record, which also uses code -2.
                reportResult(0, -2, "render failed.");
                postRenderFail();
                BSLogger.i("gdt ad render fail.");
            }
        };

        mediaListener = new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {

            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady(long l) {

            }

            @Override
            public void onVideoStart() {
                // Video progress maps to report codes 7 start, 71 pause, 73 complete and 76 detail
                // page closed; the other media callbacks report nothing.
                reportCode(7);
            }

            @Override
            public void onVideoPause() {
                reportCode(71);
            }

            @Override
            public void onVideoComplete() {
                reportCode(73);
            }

            @Override
            public void onVideoError(AdError adError) {

            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {
                reportCode(76);
            }
        };
    }

    public final void reportResult(int result, int errCode, String errMsg) {
        // adSlot must be non-null here, or this throws.
        reporter.setAdnId(adSlot.getAdnId());
        // Overwrites every field of the one shared reporter, so only the latest result survives.
        reporter.setStage(result);
        reporter.setErrorCode(errCode);
        reporter.setHint(errMsg);
        reporter.setGroupId(adSlot.getGroupId());
    }

    public final void reportCode(int code) {
        // Each report carries the slot and the current price from getInteractionType, so a code
        // sent before the SDK has an eCPM uses the slot price.
        AdReporter.getInstance().reportEventFromAd(adSlot, code, getInteractionType());
    }

}
