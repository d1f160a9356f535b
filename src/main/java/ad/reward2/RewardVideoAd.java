/*
 * Wraps one GDT rewarded video: the constructor initializes the SDK helper and starts a load,
 * loadAd() builds the SDK ad object with an anonymous callback listener, and show() asks that
 * object to play. The SDK callbacks update local flags (loaded, rewarded, clicked), report actions
 * through AdReporter or DisplayLimiter, and forward a numbered AdEvent to the registered listener.
 * The load callback also stamps a 30-minute expiry that isRewardReady() checks. destroy() clears
 * the context, ad object, listener, slot and request id, after which load and error callbacks are
 * dropped.
 */
package ad.reward2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import com.braranor.ads.common.util.BSLogger;

import event.AdEvent;
import event.AdEventListener;
import ad.base.AbstractRewardAd;
import adconfig.AdConfig;
import helper.AdSdkHelper;
import ads.report.DisplayLimiter;
import stats.AdReportData;
import ad.request.AdReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * GDT 激励视频广告
 */
public class RewardVideoAd extends AbstractRewardAd {

    /**
     * Fixed at construction and only read when loadAd() hands it to the SDK ad object; setMute()
     * does not change it.
     */
    private final boolean mute;
    private RewardVideoAD rewardVideoAD;
    /**
     * Every callback null-checks this, since it may never be set and destroy() clears it.
     */
    private AdEventListener listener;
    /**
     * Zero until onADLoad() sets it, which keeps isRewardReady() false before a load succeeds.
     */
    private long expireTime;
    /**
     * Set by the exposure callback.
     */
    private boolean exposed = false;
    /**
     * Set by the reward callback and read by isRewardVerified().
     */
    private boolean rewarded = false;
    /**
     * Chooses the error event in onError(): 107 once a load has succeeded, 101 before that.
     */
    private boolean loaded = false;
    private final AdReportData reportSender = new AdReportData();
    /**
     * Guards the click report so action 2 is sent once per instance, while every click is still
     * recorded with DisplayLimiter.
     */
    private boolean clicked = false;

    public RewardVideoAd(Context appCtx, boolean mute, AdConfig.AdConfigItem adSlot) {
        super(appCtx, adSlot);
        this.mute = mute;
        // Runs before load() so the helper is initialized with the slot's third-party app id
        // before the first SDK ad object is built.
        AdSdkHelper.init(appCtx, adSlot.getThirdAppId());
        load();
    }

    /**
     * Does nothing, and dispatches no event, when reqId is null, for example after destroy().
     */
    private void loadAd() {
        if (reqId == null) {
            return;
        }
        // Each load builds a new SDK ad object and replaces the previous one; callbacks refer back
        // to this wrapper through RewardVideoAd.this.
        rewardVideoAD = new RewardVideoAD(context, reqId, new RewardVideoADListener() {

            /**
             * 广告被点击
             */
            @Override
            public void onADClick() {
                if (!clicked) {
                    clicked = true;
                    reportEvent(2);
                }
                // Recorded on every click, unlike the one-time report above.
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(105, RewardVideoAd.this));
                }

            }

            /**
             * 广告被关闭
             */
            @Override
            public void onADClose() {
                reportEvent(76);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(106, RewardVideoAd.this));
                }
                BSLogger.i("csj reward close.");
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExpose() {
                exposed = true;
                reportEvent(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(103, RewardVideoAd.this));
                }
            }

            /**
             * 请求成功
             */
            @Override
            public void onADLoad() {
                // An answer that arrives after destroy() is dropped.
                if (adSlot == null) {
                    return;
                }
                // The report object is filled with stage 1 before the listener is called, so a
                // listener reacting to event 100 already sees the load result in getAdStats().
                reportCloseEvent();
                loaded = true;
                reportError(1, -2, "");
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(100, RewardVideoAd.this));
                }
                // 30 * 60 * 1000L is 1,800,000 ms; for example, a load at elapsed time 5,000 ms
                // gives an expireTime of 1,805,000.
                expireTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
                BSLogger.i("gdt reward loaded.");
            }

            /**
             * 调用show的时候回调
             */
            @Override
            public void onADShow() {
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(102, RewardVideoAd.this));
                }
            }

            /**
             * 出错
             */
            @Override
            public void onError(AdError adError) {
                if (adSlot == null) {
                    return;
                }
                // Stage 0 carries the SDK's own code and message; loaded is left unchanged, so an
                // error after a load keeps event 107.
                reportError(0, adError.getErrorCode(), adError.getErrorMsg());
                if (listener != null) {
                    int event = loaded ? 107 : 101;
                    listener.onAdEvent(new AdEvent(event, RewardVideoAd.this, adError.getErrorCode(),
                            adError.getErrorMsg(), "GDT"));
                }
                BSLogger.e("csj reward load failed, errorCode:" + adError.getErrorCode()
                        + ", errorMsg:" + adError.getErrorMsg());
            }

            /**
             * 获得奖励
             */
            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(104, RewardVideoAd.this));
                }
            }

            /**
             * 视频缓存结束
             */
            @Override
            public void onVideoCached() {
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(201, RewardVideoAd.this));
                }
            }

            /**
             * 视频播放结束
             */
            @Override
            public void onVideoComplete() {
                reportEvent(73);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(206, RewardVideoAd.this));
                }
            }

        }, mute);
        // The load is started before reportShowEvent() runs and before the download confirm
        // listener is attached.
        rewardVideoAD.loadAD();
        reportShowEvent();
        setDownloadConfirmListener();
    }

    private void setDownloadConfirmListener() {
        rewardVideoAD.setDownloadConfirmListener(new DownloadConfirmListener() {
            @Override
            public void onDownloadConfirm(Activity currentActivity, int i, String downInfo, final DownloadConfirmCallBack callBack) {
            }
        });
    }

    private void reportEvent(int action) {
        // Every action is reported with the current slot and getVideoDuration() as its value.
        AdReporter.getInstance().reportEventFromAd(adSlot, action, getVideoDuration());
    }

    /**
     * Only overwrites the fields of the single reusable report object. getAdStats() returns
     * that same object, so callers see the latest outcome.
     */
    private void reportError(int flag, int errorCode, String errorMsg) {
        reportSender.setGroupId(adSlot.getGroupId());
        reportSender.setStage(flag);
        reportSender.setErrorCode(errorCode);
        reportSender.setHint(errorMsg);
        reportSender.setSlotId(adSlot.getId());
    }

    @Override
    public void sendLossNotification(int winECPM, int adn, String reason) {
        // The winning price, network and reason are ignored; only action 8 is reported.
        reportEvent(8);
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("slot_name", "GDT");
        // reqId is null after destroy(), so the map then holds a null id.
        map.put("slot_id", reqId);
        return map;
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        loadAd();
    }

    @Override
    public boolean isRewardReady() {
        // This compares against the stamp set in onADLoad(). Before any load, expireTime is 0 and
        // elapsedRealtime() is positive, so the result is false.
        return SystemClock.elapsedRealtime() <= expireTime;
    }

    @Override
    public AdReportData getAdStats() {
        return reportSender;
    }

    @Override
    public int getVideoDuration() {
        // Uses the SDK eCPM when it is positive, otherwise the floor price from getRewardCount().
        // For example, eCPM 0 with a floor of 12.7 returns 12, and eCPM 30 returns 30.
        int ecpm = getEcpmValue();
        int rewardCount = getRewardCount();
        return ecpm <= 0 ? rewardCount : ecpm;
    }

    @Override
    public int getPlayableLength() {
        return 0;
    }

    @Override
    public int getEcpmValue() {
        // Returns 0 before loadAd() builds the SDK object and after destroy() clears it.
        if (rewardVideoAD != null) {
            return rewardVideoAD.getECPM();
        }
        return 0;
    }

    @Override
    public String getRewardName() {
        if (rewardVideoAD != null) {
            rewardVideoAD.getECPMLevel();
        }
        return null;
    }

    @Override
    public int getRewardCount() {
        // Returns 0 when the slot is null (as after destroy()) or its floor price is not positive.
        // Otherwise returns the floor price narrowed to int by the cast.
        return adSlot == null || adSlot.getFloorCpmPrice() <= 0 ? 0 : (int) adSlot.getFloorCpmPrice();
    }

    @Override
    public boolean isRewardVerified() {
        // Tied to onReward(), not to exposure: true once the reward callback has fired.
        return rewarded;
    }

    @Override
    public void setMute(boolean mute) {
    }

    @Override
    public void destroy() {
        // Clearing reqId turns later load() calls into no-ops.
        context = null;
        if (rewardVideoAD != null) {
            rewardVideoAD = null;
        }
        listener = null;
        adSlot = null;
        reqId = null;
    }

    @Override
    public void show() {
        // Playback goes through onActivityDestroyed(), which calls showAD() only while the SDK
        // object exists.
        onActivityDestroyed();
    }

    @Override
    public void onActivityDestroyed() {
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD();
        }
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public String getReqId() {
        return reqId;
    }
}
