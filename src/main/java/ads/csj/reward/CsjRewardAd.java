/*
 * Loads one CSJ reward video, shows it in the Activity found from context, and reports its
 * progress to the listener, AdReporter and DisplayLimiter. The constructor sets up
 * TTAdManagerHolder and starts load(). A successful load keeps the ad, binds its interaction
 * listener and opens the 30-minute window that isRewardReady checks. Every AdReporter call carries
 * the bid price, which is the SDK's price from the ad's media extras or else the config's floor
 * price. Win and loss notices reach the SDK ad only when one is held, but a loss is reported to
 * AdReporter either way.
 */
package ads.csj.reward;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.mediation.adapter.tt.util.TTAdManagerHolder;

import java.util.HashMap;
import java.util.Map;

import ad.base.AbstractRewardAd;
import ad.request.AdReporter;
import adconfig.AdConfig.AdConfigItem;
import ads.report.DisplayLimiter;
import event.AdEvent;
import event.AdEventListener;
import stats.AdReportData;
import util.ActivityUtil;

/**
 * Reward video adapter around the CSJ reward video; SDK callbacks go to the listener as the
 * Lenovo reward's do (100 loaded, 101 failed, 103 exposed, 104 reward, 105 click, 206 video
 * complete, 106 close) and to AdReporter.
 */
public class CsjRewardAd extends AbstractRewardAd {
    private TTRewardVideoAd rewardVideo;
    private AdEventListener listener;
    /**
     * The elapsed-realtime deadline, set 30 minutes after the last successful load.
     */
    private long expireTime;
    private boolean exposed;
    /**
     * Never reset, so across reloads of this object only the first click is ever reported to
     * AdReporter.
     */
    private boolean clicked;
    /**
     * Holds the last verification result from the SDK, so a later call with false clears it.
     */
    private boolean rewarded;
    /**
     * fillReport fills this object in place on each load result, and getAdStats hands it out, so
     * callers always see the latest stage and error.
     */
    private final AdReportData reportParams = new AdReportData();

    public CsjRewardAd(Context context, AdConfigItem adSlot) {
        super(context, adSlot);
        TTAdManagerHolder.init(context, adSlot.getThirdAppId());
        load();
    }

    public void load() {
        // No size is set here, unlike the banner and express loaders; only the code id and
        // deep-link support reach the SDK.
        AdSlot slot = new AdSlot.Builder().setCodeId(reqId).setSupportDeepLink(true).build();
        TTAdManagerHolder.get().createAdNative(context).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                fillReport(0, code, message);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(101, CsjRewardAd.this, code, message, "CSJ"));
                }
                BSLogger.e("csj reward load failed,errorCode:" + code + ", errMsg:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideo = ad;
                // The interaction listener is bound before event 100 goes out, so a show started
                // from that event already reports exposure.
                bindListener();
                reportCloseEvent();
                fillReport(1, -2, "");
                // 1800000 ms is 30 minutes on the elapsed-realtime clock.
                expireTime = SystemClock.elapsedRealtime() + 1800000L;
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(100, CsjRewardAd.this));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    private void bindListener() {
        rewardVideo.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                exposed = true;
                reportAction(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(103, CsjRewardAd.this));
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // The AdReporter click report is sent once per object, while DisplayLimiter and
                // event 105 run on every click.
                if (!clicked) {
                    clicked = true;
                    reportAction(2);
                }
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(105, CsjRewardAd.this));
                }
            }

            @Override
            public void onAdClose() {
                // AdReporter gets 76 on close and 73 on video completion, each with the current
                // bid price.
                reportAction(76);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(106, CsjRewardAd.this));
                }
            }

            @Override
            public void onVideoComplete() {
                reportAction(73);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(206, CsjRewardAd.this));
                }
            }

            @Override
            public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg) {
                // Event 104 fires only for a verified reward. The amount, the name and the error
                // arguments are not kept.
                rewarded = verified;
                if (verified && listener != null) {
                    listener.onAdEvent(new AdEvent(104, CsjRewardAd.this));
                }
            }
        });
    }

    private void reportAction(int status) {
        AdReporter.getInstance().reportEventFromAd(adSlot, status, getBidPrice());
    }

    private void fillReport(int status, int errorCode, String errMsg) {
        // Overwrites the same fields each time, so only the latest load result is kept.
        reportParams.setGroupId(adSlot.getGroupId());
        reportParams.setStage(status);
        reportParams.setErrorCode(errorCode);
        reportParams.setHint(errMsg);
        reportParams.setAdnId(adSlot.getAdnId());
    }

    /** The SDK's price when its extras carry one, else the config's floor price. */
    private int getBidPrice() {
        int ecpm = getEcpmValue();
        // An SDK price of 0 or less falls back to the floor. For example, with no price in the
        // extras and a floor of 15 the bid is 15, and a negative floor gives 0.
        return ecpm > 0 ? ecpm : (int) Math.max(adSlot.getFloorCpmPrice(), 0);
    }

    @Override
    public int getEcpmValue() {
        // The price is read under the key "price" of the media extras and parsed from its string
        // form, so "350" gives 350. Without an ad or the key the result is 0.
        Object price = rewardVideo != null ? rewardVideo.getMediaExtraInfo().get("price") : null;
        return price != null ? Integer.parseInt(price.toString()) : 0;
    }

    @Override
    public void show() {
        Activity activity = ActivityUtil.findActivity(context);
        // Nothing happens when no ad is held or no Activity is found. Expiry is checked only in
        // isRewardReady, not here.
        if (rewardVideo != null && activity != null) {
            rewardVideo.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean isRewardReady() {
        // True only while an ad is held and its 30-minute window has not passed; destroy() makes
        // it false.
        return rewardVideo != null && SystemClock.elapsedRealtime() <= expireTime;
    }

    @Override
    public boolean isRewardVerified() {
        return rewarded;
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String adnId) {
        if (rewardVideo != null) {
            // The SDK takes the winning price as a double and the reason as a string.
            rewardVideo.loss((double) winPrice, String.valueOf(lossReason), adnId);
        }
        // Reported to AdReporter as 8 even when no ad was loaded.
        reportAction(8);
    }

    @Override
    public void sendWinNotification(int price) {
        if (rewardVideo != null) {
            rewardVideo.win((double) price);
        }
    }

    @Override
    public void destroy() {
        listener = null;
        // Only the reference is dropped: the SDK ad gets no destroy call here, and rewarded and
        // expireTime keep their values.
        rewardVideo = null;
    }

    @Override
    public void onActivityDestroyed() {
        // The reward controllers show through this name, as every reward adapter's show() does.
        show();
    }

    @Override
    public void setMute(boolean muted) {
    }

    @Override
    public String getRewardName() {
        return null;
    }

    @Override
    public int getRewardCount() {
        // The config's floor price, as the other reward adapters give it (the controllers' fallback).
        return (int) Math.max(adSlot.getFloorCpmPrice(), 0);
    }

    @Override
    public int getVideoDuration() {
        return getBidPrice();
    }

    @Override
    public int getPlayableLength() {
        return 0;
    }

    @Override
    public AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public AdReportData getAdStats() {
        return reportParams;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        // Gives a fixed network name together with the slot's request id.
        map.put("slot_name", "CSJ");
        map.put("slot_id", reqId);
        return map;
    }

    @Override
    public String getReqId() {
        return reqId;
    }
}
