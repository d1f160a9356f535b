/*
 * Wraps an ad SDK reward ad as an AbstractRewardAd. The constructor initializes the SDK with the
 * slot's third-party app id and starts a load at once. loadAd requests an ad by reqId through
 * PijAdLoader. Its callbacks store the RewardAd, fill the shared AdReportData and set a 30-minute
 * expiry. They also turn each SDK status into a numbered AdEvent for the single listener,
 * reporting through AdReporter and DisplayLimiter. show() attaches a download listener and
 * displays the stored ad. destroy() clears adSlot, which the load callbacks check so they drop any
 * answer that arrives afterwards.
 */
package ads.reward;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.braranor.ads.common.util.BSLogger;
import com.syvaren.sdk.AppInfo;
import com.syvaren.sdk.Download;
import com.syvaren.sdk.OnEventListener;
import com.syvaren.sdk.RewardAd;
import com.syvaren.sdk.Status;
import com.syvaren.sdk.client.PijAdLoader;

import ad.base.AbstractRewardAd;
import ad.request.AdReporter;
import adconfig.AdConfig;
import app.ads.pij.PijSdkInitializer;
import ads.report.DisplayLimiter;
import event.AdEvent;
import event.AdEventListener;
import stats.AdReportData;

import java.util.HashMap;
import java.util.Map;

public class PijRewardAd extends AbstractRewardAd {

    /**
     * Deadline on the elapsedRealtime clock. It stays 0 until a load succeeds, so isRewardReady()
     * returns false before that.
     */
    public long expireTime;

    public RewardAd rewardAd;

    /**
     * exposed is set on each EXPOSED status. clicked makes the click report fire once per object.
     * rewarded is read by isRewardVerified() and is never reset by a later load.
     */
    public boolean exposed = false;

    public boolean clicked = false;

    public boolean rewarded = false;

    public AdEventListener listener;

    /**
     * The same object is returned by getAdStats() and is overwritten on each load result.
     */
    public final AdReportData report = new AdReportData();

    public PijRewardAd(Context context, AdConfig.AdConfigItem adSlot) {
        super(context, adSlot);
        // The load starts inside the constructor, so a listener given later through setAdListener
        // only sees callbacks that arrive after that call.
        PijSdkInitializer.initSdk(context, adSlot.getThirdAppId());
        load();
    }

    private void reportStatus(int resultType) {
        // The third argument is getVideoDuration(), which is the eCPM or the floor price, not a
        // time.
        AdReporter.getInstance().reportEventFromAd(adSlot, resultType, getVideoDuration());
    }

    @Override
    public void destroy() {
        // Leaves rewardAd referenced, so getEcpmValue() can still read it after destroy.
        context = null;
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        listener = null;
        reqId = null;
        adSlot = null;
    }

    @Override
    public void show() {
        // Delegates to onActivityDestroyed(). With no ad loaded, nothing is shown and no event
        // fires.
        onActivityDestroyed();
    }

    @Override
    public void onActivityDestroyed() {
        setDownloadConfirmListener();
        if (rewardAd != null) {
            rewardAd.show();
        }
    }

    @Override
    public int getEcpmValue() {
        if (rewardAd != null) {
            return rewardAd.getECPM();
        }
        return 0;
    }

    @Override
    public int getRewardCount() {
        // Without a slot, or with a floor price of zero or less, the result is 0. Otherwise it is
        // the price cast to int.
        if (adSlot == null || adSlot.getFloorCpmPrice() <= 0) {
            return 0;
        }
        return (int) adSlot.getFloorCpmPrice();
    }

    @Override
    public int getVideoDuration() {
        int ecpmValue = getEcpmValue();
        int rewardCount = getRewardCount();
        // Falls back to the floor price when the SDK gives no positive eCPM. For example, eCPM 0
        // with floor 15 gives 15, and eCPM 30 gives 30.
        return ecpmValue <= 0 ? rewardCount : ecpmValue;
    }

    @Override
    public String getRewardName() {
        return null;
    }

    @Override
    public boolean isRewardReady() {
        // Uses the same monotonic clock as onLoaded, so changes to the wall clock do not affect
        // expiry.
        return SystemClock.elapsedRealtime() <= expireTime;
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot(){
        return adSlot;
    }

    @Override
    public void setMute(boolean isSilent) {
        //nothing to do.
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        // Builds a new map on each call. slot_id is the current reqId, which is null after
        // destroy.
        final Map<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("slot_name", "PJ");
        extraInfo.put("slot_id", reqId);
        return extraInfo;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public int getPlayableLength() {
        return 0;
    }

    @Override
    public boolean isRewardVerified() {
        return rewarded;
    }

    @Override
    public AdReportData getAdStats() {
        return report;
    }

    public void load() {
        loadAd();
    }

    private void loadAd() {
        // With no reqId the load fails at once with event 101 and code -1, without calling the
        // SDK, and report is left unchanged.
        if (reqId == null) {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(101,
                        this, -1,
                        "广告位ID为null，配置错误。", "PJ"));
            }
            return;
        }
        PijAdLoader.newBuilder(reqId).loadRewardAd(new OnEventListener<RewardAd>() {

            @Override
            public void onLoaded(@NonNull RewardAd ad) {
                // An answer that arrives after destroy() is dropped.
                if (adSlot == null) {
                    return;
                }
                reportCloseEvent();
                rewardAd = ad;
                // Stage 1 with code -2 and an empty hint marks a successful load.
                reportLoadResult(1, -2, "");
                // The listener runs before expireTime is set, so isRewardReady() is still false inside
                // this call.
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(100, PijRewardAd.this));
                }
                // The loaded ad stays usable for 30 minutes.
                expireTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
                BSLogger.i("pj reward loaded.");
            }

            @Override
            public void onLoadFailed(int i, String s) {
                if (adSlot == null) {
                    return;
                }
                // Stage 0 keeps the SDK's own error code and message.
                reportLoadResult(0, i, s);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(101, PijRewardAd.this,
                            i, s, "PJ"));
                }
                BSLogger.e("pj reward load failed, errorCode:" + i + ", errorMsg:" + s);
            }

            @Override
            public void onStatusChanged(Status status) {

                // Each exposure reports result 1, records show kind 2 and sends event 103.
                if (status == Status.EXPOSED) {
                    exposed = true;
                    reportStatus(1);
                    DisplayLimiter.getInstance().recordShow(adSlot, 2);
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(103, PijRewardAd.this));
                    }
                } else if (status == Status.CLICKED) {
                    // Only the first click reports result 2. Each click still records show kind 3
                    // and sends event 105.
                    if (!clicked) {
                        clicked = true;
                        reportStatus(2);
                    }
                    DisplayLimiter.getInstance().recordShow(adSlot, 3);
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(105, PijRewardAd.this));
                    }
                } else if (status == Status.CLOSED) {
                    reportStatus(76);
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(106, PijRewardAd.this));
                    }
                } else if (status == Status.REWARDS) {
                    rewarded = true;
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(104, PijRewardAd.this));
                    }
                } else if (status == Status.VIDEO_START) {
                    reportStatus(7);
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(202, PijRewardAd.this));
                    }
                } else if (status == Status.VIDEO_PAUSE) {
                    reportStatus(71);
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(204, PijRewardAd.this));
                    }
                } else if (status == Status.VIDEO_COMPLETE) {
                    reportStatus(73);
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(206, PijRewardAd.this));
                    }
                } else if (status == Status.DOWNLOAD_SUCCESSFUL) {
                    // A finished download is only reported; the listener gets no event.
                    reportStatus(41);
                } else if (status == Status.ERROR) {
                    // Both error statuses send code -1 with a fixed message. Statuses not handled
                    // in this chain are ignored.
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(107, PijRewardAd.this,
                                -1, "广告发生错误", "PJ"));
                    }
                } else if (status == Status.VIDEO_ERROR) {
                    if (listener != null) {
                        listener.onAdEvent(new AdEvent(207, PijRewardAd.this,
                                -1, "视频发生错误", "PJ"));
                    }
                }
            }

        });
        // This runs after the request is issued. If the SDK calls back synchronously, the load
        // report comes before the request report.
        reportShowEvent();
    }

    @Override
    public void sendLossNotification(int ecpm, int type, String adnId) {
        // Ignores all three arguments and reports result 8.
        reportStatus(8);
    }

    private void setDownloadConfirmListener() {
        if (rewardAd != null) {
            // A new listener is set on every show, and only when an ad is loaded.
            rewardAd.setOnDownloadConfirmListener(new Download.OnDownloadConfirmListener() {
                @Override
                public void onDownloadConfirm(Context context, AppInfo appInfo, Download.DownloadConfirmCallBack downloadConfirmCallBack) {
                }
            });
        }
    }

    /**
     * Needs a non-null adSlot; the load callbacks skip it after destroy().
     */
    private void reportLoadResult(int loadResult, int code, String msg) {
        report.setGroupId(adSlot.getGroupId());
        report.setStage(loadResult);
        report.setErrorCode(code);
        report.setHint(msg);
        report.setAdnId(adSlot.getId());
    }

    @Override
    public void setAdListener(AdEventListener adEventListener) {
        // Replaces any earlier listener, so only one listener receives events.
        this.listener = adEventListener;
    }
}
