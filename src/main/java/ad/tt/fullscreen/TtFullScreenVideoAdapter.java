/*
 * Wraps one full-screen video ad from the ad SDK behind the AbstractFullscreenAd contract. load
 * sends the request through the ad native. Its load callback stores the ad, marks it loaded and
 * reads the request id and price from the ad's media extras, while listener events and the
 * reporter record each outcome. Showing goes through bindActivity, which recycle, resumeShow,
 * onResume and onPause also reach; it rebinds the download and interaction listeners, then asks
 * the ad to show. Interaction callbacks forward numeric events to the listener, report steps
 * through AdReporter tagged with getInteractionType, and record shows in DisplayLimiter, while bid
 * results go to the loaded ad through win and loss.
 */
package ad.tt.fullscreen;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.braranor.ads.common.config.DownAppConfirmPolicy;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.mediation.adapter.tt.util.TTAdInitCallbacks;
import com.braranor.ads.mediation.adapter.tt.util.TTAdManagerHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import event.AdEvent;
import event.AdEventListener;
import feedback.AdFeedback;
import util.ActivityUtil;
import ad.base.AbstractFullscreenAd;
import stats.AdReportData;
import ads.report.DisplayLimiter;
import adconfig.AdConfig;
import ad.request.AdReporter;

public class TtFullScreenVideoAdapter extends AbstractFullscreenAd implements TTAdManagerHolder.HttpClientHolder {

    public final String TAG = getClass().getSimpleName();

    /**
     * Held weakly so a pending ad does not keep the activity alive; recycle does nothing
     * once it has been collected.
     */
    public final WeakReference<Activity> activityRef;

    public final TTAdNative adNative;
    /**
     * Set only by the load callback and cleared by reset; each method here that calls into the SDK
     * ad checks it for null first.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * True from a successful load callback until the next load call; isReady returns it as is.
     */
    public boolean loaded = false;

    /**
     * Never reset, so only the first bar click of this instance reports step 2; later clicks still
     * send event 105 and record in DisplayLimiter.
     */
    public boolean barClicked = false;

    /**
     * Stays -1 until a loaded ad reports a "price" extra; getInteractionType treats any value <= 0
     * as absent.
     */
    public int price = -1;
    /**
     * Set on the first download progress and never cleared, so event 401 and step 4 fire at most
     * once per instance.
     */
    public boolean downloadActive = false;
    /**
     * Set by onDownloadPaused and cleared by the next progress callback, which then sends event
     * 403.
     */
    public boolean downloadPaused;
    /**
     * Written only by the load callback from the media extras; a later load whose extras lack the
     * key keeps the previous value.
     */
    public String requestId;

    public AdEventListener listener;

    /**
     * One object reused across loads; getAdStats hands out this same instance, so callers see the
     * latest recordReport values.
     */
    public AdReportData reporter = new AdReportData();

    public TtFullScreenVideoAdapter(Activity context, AdConfig.AdConfigItem slot, String adSpaceId) {
        super(context, slot, adSpaceId);
        // The holder is initialised with the slot's third-party app id before the SDK ad manager
        // is asked for an ad native.
        TTAdManagerHolder.init(context, slot.getThirdAppId());
        activityRef = new WeakReference<>(ActivityUtil.findActivity(context));

        adNative = TTAdSdk.getAdManager().createAdNative(context);
        // Registers this adapter for init callbacks; a failure arrives in onInitFailed, which
        // reports it as event 107.
        initSdk();
    }

    /**
     * Drops the event when no listener is set; the AdEvent carries reqId, adSlotId, getReqId() and
     * the given message.
     */
    public final void sendEvent(int event, String message) {
        if (listener != null) {
            listener.onAdEvent(new AdEvent(event, reqId, adSlotId, getReqId(), message));
        }
    }

    public final AdSlot buildAdSlot() {
        // The slot's reqId is used as the code id, and deep links are enabled for the request.
        return new AdSlot.Builder().setCodeId(reqId)
                .setSupportDeepLink(true)
                .build();
    }

    /**
     * Runs on every bindActivity call, so listeners are replaced rather than stacked; does nothing
     * before an ad has loaded.
     */
    public final void bindCallbacks() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // The first progress callback of this instance sends 401 with the app name and
                    // reports step 4.
                    if (!downloadActive) {
                        downloadActive = true;
                        sendEvent(401, appName);
                        reportStep(4);
                    }
                    // Progress that follows a pause counts as a resume: the flag is cleared and
                    // 403 is sent once.
                    if (downloadPaused) {
                        downloadPaused = false;
                        sendEvent(403, appName);
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    downloadPaused = true;
                    sendEvent(402, appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    sendEvent(404, appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    sendEvent(405, appName);
                    // Step 41 is reported on every finished download, unlike the once-only step 4
                    // above.
                    reportStep(41);
                }

                @Override
                public void onIdle() {

                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    sendEvent(406, appName);
                }
            });
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    // Events 102 and 103 go out back to back in that order, then step 1 is
                    // reported and the show recorded in DisplayLimiter with value 2.
                    BSLogger.i("tt ad show.");
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(102));
                        listener.onAdEvent(new AdEvent(103));
                    }
                    reportStep(1);

                    DisplayLimiter.getInstance().recordShow(adSlot, 2);
                }

                @Override
                public void onAdVideoBarClick() {
                    BSLogger.i("tt ad video bar clicked.");
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(105));
                    }
                    if (!barClicked) {
                        barClicked = true;
                        reportStep(2);
                    }
                    DisplayLimiter.getInstance().recordShow(adSlot, 3);
                }

                @Override
                public void onAdClose() {
                    BSLogger.i("tt ad close.");
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(106));
                    }
                }

                @Override
                public void onVideoComplete() {
                    // Completion sends event 206 and step 73, while a skip sends no listener
                    // event, only step 75.
                    BSLogger.i("tt ad video complete.");
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(206));
                    }
                    reportStep(73);
                }

                @Override
                public void onSkippedVideo() {
                    BSLogger.i("tt ad skip video.");
                    reportStep(75);
                }
            });
        }
    }

    @Override
    public void load() {
        // Cleared before the request so isReady stays false while a new load is in flight.
        loaded = false;
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error, loaded stays false from the start of load and fullScreenVideoAd is
                // left as it was.
                BSLogger.i("tt ad error code=" + code + ", errmsg=" + message);
                // Stage 0 carries the SDK's code and message; the success path uses stage 1 with
                // code -2 and an empty hint.
                recordReport(0, code, message);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(107, code, message, "tt"));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                BSLogger.i("tt ad full screen video ad loaded.");
                refreshExpireTime();
                recordReport(1, -2, "");
                // State is set before the extras are read and before event 100, so a listener
                // reacting to 100 already sees isReady true, the new ad and the parsed price.
                loaded = true;
                fullScreenVideoAd = ad;
                try {
                    Map<String, Object> mediaExtraInfo = ad.getMediaExtraInfo();

                    if (mediaExtraInfo != null) {
                        Object reqid = mediaExtraInfo.get("request_id");
                        if (reqid != null) {
                            requestId = reqid.toString();
                        }

                        Object p = mediaExtraInfo.get("price");
                        if (p != null) {
                            // A price that Integer.parseInt cannot read, such as "12.5", throws
                            // into the catch below and leaves price at its previous value, while
                            // requestId may already be updated.
                            price = Integer.parseInt(p.toString());
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(100));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Event 201 comes only from the overload that receives the ad; the no-argument
                // overload does nothing.
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(201));
                }
            }
        });
        // Both run on every load call, whether or not the request later succeeds.
        reportShowEvent();

        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    public final void reportStep(int code) {
        // Every step report is tagged with getInteractionType, so it carries the price known when
        // the callback fires.
        AdReporter.getInstance().reportEventFromAd(adSlot, code, getInteractionType());
    }

    public final void recordReport(int s, int code, String msg) {
        reporter.setSlotId(adSlot.getSlotId());
        reporter.setStage(s);
        reporter.setErrorCode(code);
        reporter.setHint(msg);
        reporter.setGroupId(adSlot.getGroupId());
    }

    @Override
    public void startLoad() {
        load();
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public void release() {

    }

    @Override
    public void show() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public AdReportData getAdStats() {
        return reporter;
    }

    @Override
    public void reset() {
        // Drops the ad reference, after which bindActivity and the bid notifications skip the ad.
        fullScreenVideoAd = null;
    }

    @Override
    public void onInitFailed() {
        if (listener != null) {
            // Reported like a load error, as event 107 with the fixed code 555555 and the same
            // "tt" tag that onError uses.
            listener.onAdEvent(new AdEvent(107, 555555, "tt init fail.", "tt"));
        }
    }

    @Override
    public String getPlatform() {
        return "CSJ";
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        // Builds a new map on each call with one entry, request_id, holding the slot's reqId.
        map.put("request_id", getReqId());
        return map;
    }

    @Override
    public String getReqId() {
        // Returns the slot's request id, not the requestId read from the load extras.
        return reqId;
    }

    @Override
    public int getPriceLevel() {
        return 0;
    }

    @Override
    public int getAdType() {
        return price;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getVideoDuration() {
        // A null slot or a non-positive configured price gives 0; otherwise the price is narrowed
        // to int, so a slot price of 350 yields 350.
        return (this.adSlot == null || this.adSlot.getPrice() <= 0) ? 0 : (int) this.adSlot.getPrice();
    }

    /**
     * 获取有效ECPM
     */
    @Override
    public int getInteractionType() {
        final int price = getAdType();
        final int configPrice = getVideoDuration();

        // A positive loaded price wins. With price -1 and slot price 350 the result is 350; with a
        // loaded 500 it is 500; with neither it is 0.
        return price <= 0 ? configPrice : price;
    }

    @Override
    public int getAdStyle() {
        return 0;
    }

    @Override
    public boolean isReady() {
        return loaded;
    }

    public void initSdk() {
        TTAdInitCallbacks.register(this);
    }

    public void retryInit() {
        initSdk();
    }

    @Override
    public void sendWinNotification(int price) {
        // Base bookkeeping runs first, and the SDK ad hears of the win with the same price only
        // when one is loaded.
        super.sendWinNotification(price);

        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.win(price);
        }
    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String winAdn) {

        // The loss reaches the SDK ad with the winning price as a double and the reason code as
        // text; step 8 is reported even when no ad is loaded.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.loss((double) winPrice, String.valueOf(lossReason), winAdn);
        }

        reportStep(8);
    }

    /**
     * 设置竞价ECPM
     */
    @Override
    public void setBidECPM(int price) {
        super.setBidECPM(price);
    }

    @Override
    public void setDownAppPolicy(DownAppConfirmPolicy policy) {
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVolume(int position) {

    }

    @Override
    public void setOrientation(int status) {

    }

    @Override
    public void setDownloadListener(AdFeedback feedback) {

    }

    @Override
    public void recycle() {
        bindActivity(activityRef.get());
    }

    @Override
    public void bindActivity(Activity context) {
        // A null activity skips both the rebinding and the show.
        if (context == null) return;
        bindCallbacks();
        if (fullScreenVideoAd != null) {
            // Callbacks are bound before the show call, with scene GAME_GIFT_BONUS and no custom
            // scene name.
            fullScreenVideoAd.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    public void resumeShow() {
        recycle();
    }

    /**
     * resumeShow, onResume and onPause all end in bindActivity, so each one rebinds the listeners
     * and calls show again on a loaded ad.
     */
    @Override
    public void onResume(Activity activity) {
        bindActivity(activity);
    }

    @Override
    public void onPause(Activity activity) {
        bindActivity(activity);
    }
}
