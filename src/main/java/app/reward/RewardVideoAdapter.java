/*
 * Wraps one KS reward video ad behind the AbstractRewardAd contract. Construction initializes the
 * SDK and starts a load at once. The load callback keeps the first returned ad and notifies a set
 * listener with events 100 and 201. An error, or a 5-second main-thread timeout with no ad, emits
 * 101 and sets timedOut, after which late results are dropped. Showing attaches an interaction
 * listener that turns SDK callbacks into numbered AdEvents, AdReporter events and DisplayLimiter
 * records. A loaded ad counts as ready for 30 minutes.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractRewardAd;

import adconfig.AdConfig;

import event.AdEvent;
import event.AdEventListener;

import kssdk.KsSdkHelper;

import ad.request.AdReporter;

import stats.AdReportData;

import util.ActivityUtil;

import ads.report.DisplayLimiter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手激励广告
 */
public class RewardVideoAdapter extends AbstractRewardAd {
    public final static String TAG = "b";
    /**
     * Runs after the superclass constructor, so it parses the inherited adSlotId; a non-numeric id
     * throws NumberFormatException and construction fails.
     */
    public final long adPositionId = Long.parseLong(adSlotId);
    /**
     * Held weakly so the adapter does not keep the activity alive; once it is collected there is
     * nothing to show into.
     */
    public final WeakReference<Activity> activityRef;

    public final static int RELOAD_DELAY_MS = 5 * 1000;
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Set by a load error or by the timeout; once true, load results are ignored and onLoadTimeout
     * stays silent.
     */
    public boolean timedOut;
    public AdEventListener listener;
    /**
     * An elapsedRealtime deadline, 0 until an ad loads, so isRewardReady is false before the first
     * fill.
     */
    public long expireTimeMs;
    public boolean landscape;
    public final AdReportData statsReporter;
    public boolean clickReported = false;
    public boolean rewardVerified = false;
    public boolean shown;

    public RewardVideoAdapter(Context context, AdConfig.AdConfigItem adSlot) {
        super(context, adSlot);
        KsSdkHelper.init(context, adSlot.getThirdAppId());
        statsReporter = new AdReportData();
        activityRef = new WeakReference<>(ActivityUtil.findActivity(context));
        // A listener set only after the load result arrives misses its 100, 201 or 101 events.
        load();
    }

    public void load() {
        loadRewardVideo();
    }

    @Override
    public void show() {
        // Shows in the activity captured at construction; nothing happens if no ad is loaded or
        // that activity is gone.
        onActivityDestroyed();
    }

    @Override
    public int getEcpmValue() {
        return rewardVideoAd != null ? rewardVideoAd.getECPM() : -1;
    }

    @Override
    public String getReqId() {
        return null;
    }

    @Override
    public String getRewardName() {
        return null;
    }

    @Override
    public int getRewardCount() {
        if (adSlot == null || adSlot.getPrice() <= 0) {
            return 0;
        }
        return (int) adSlot.getPrice();
    }

    @Override
    public void setMute(boolean mute) {
    }

    @Override
    public int getVideoDuration() {
        int ecpm = getEcpmValue();
        int count = getRewardCount();
        // Example: with no ad (ecpm -1) and a slot price of 50 this returns 50; with ecpm 120 it
        // returns 120. reportEvent sends this value.
        return ecpm > 0 ? ecpm : count;
    }

    @Override
    public int getPlayableLength() {
        return 0;
    }

    @Override
    public boolean isRewardVerified() {
        // True once the reward callback has been received.
        return rewardVerified;
    }

    @Override
    public boolean isRewardReady() {
        return SystemClock.elapsedRealtime() <= expireTimeMs;
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        // With the listener cleared, later callbacks skip their AdEvents, but the AdReporter and
        // DisplayLimiter calls still run.
        rewardVideoAd = null;
        listener = null;
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        showRewardVideo(activity, this.buildPlayConfig());
        shown = true;
    }

    @Override
    public void onActivityDestroyed() {
        showRewardVideo(activityRef.get(), this.buildPlayConfig());
        shown = true;
    }

    @Override
    public void sendWinNotification(int i) {
        if (rewardVideoAd != null) {
            rewardVideoAd.setBidEcpm(i);
        }
    }

    @Override
    public void sendLossNotification(int lossEcpm, int competitiveNw, String nwName) {
        reportEvent(8);
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("slot_name", "KS");
        extra.put("slot_id", adSlotId);
        return extra;
    }

    @Override
    public AdReportData getAdStats() {
        return statsReporter;
    }

    public final KsVideoPlayConfig buildPlayConfig() {
        // Refreshes the landscape field from the current orientation each time a config is built.
        landscape = isLandscape();
        return new KsVideoPlayConfig.Builder()
                .showLandscape(landscape)
                .build();
    }

    public final boolean isLandscape() {
        Activity activity = activityRef.get();
        // A collected activity or null resources or configuration yields portrait.
        return activity != null
                && activity.getResources() != null
                && activity.getResources().getConfiguration() != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void notifyListener(int type, Integer extra1, String extra2) {
        if (listener != null) {
            listener.onAdEvent(new AdEvent(type, this, extra1, extra2, "KS"));
        }
    }

    public final void reportEvent(int event) {
        AdReporter.getInstance().reportEventFromAd(adSlot, event, getVideoDuration());
    }

    public final void loadRewardVideo() {
        // Cleared first so an earlier ad is neither shown nor priced while the new load is
        // pending.
        rewardVideoAd = null;
        KsScene scene = new KsScene.Builder(adPositionId).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void a(int code, String msg) {
                if (timedOut) {
                    return;
                }
                reportLoadError(0, code, msg);
                notifyListener(101, code, msg);
                // Marks the load finished so onLoadTimeout does not emit a second 101 later.
                timedOut = true;
                BSLogger.e("ks reward load onError: code : " + code + "  msg: " + msg);
            }

            @Override
            public void b(@Nullable List<KsRewardVideoAd> list) {
                // Load end (the close report) is sent before the timeout check, so late results still close the
                // timing.
                reportCloseEvent();
                if (timedOut) {
                    return;
                }
                // A null or empty list leaves rewardVideoAd null, so the timeout later reports 101
                // with code -1 and hint "timeout".
                if (list != null && list.size() > 0) {
                    rewardVideoAd = list.get(0);

                    if (listener != null) {
                        // The success record (stage 1, code -2) and events 100 and 201 happen only
                        // when a listener is set.
                        reportLoadError(1, -2, "");
                        listener.onAdEvent(new AdEvent(100, RewardVideoAdapter.this));
                        listener.onAdEvent(new AdEvent(201, RewardVideoAdapter.this));
                    }
                    // 1800000 ms is 30 minutes; the deadline is set even without a listener.
                    expireTimeMs = SystemClock.elapsedRealtime() + 1800000L;
                }
            }

            @Override
            public void c(@Nullable List<KsRewardVideoAd> list) {
            }
        });
        reportShowEvent();
        // Fires 5000 ms later whatever the outcome; if an ad already arrived it only sets
        // timedOut.
        new Handler(Looper.getMainLooper()).postDelayed(this::onLoadTimeout, RELOAD_DELAY_MS);
    }

    private void onLoadTimeout() {
        if (!timedOut && rewardVideoAd == null) {
            notifyListener(101, -1, "timeout");
        }
        timedOut = true;
    }

    public final void reportLoadError(int loadStatus, int errorCode, String errorMsg) {
        // Records both outcomes: stage 0 with the SDK code and message on error, stage 1 with -2
        // and an empty hint on fill.
        statsReporter.setSlotId(adSlot.getSlotId());
        statsReporter.setStage(loadStatus);
        statsReporter.setErrorCode(errorCode);
        statsReporter.setHint(errorMsg);
        statsReporter.setGroupId(adSlot.getGroupId());
    }

    public final void showRewardVideo(Activity activity, KsVideoPlayConfig playConfig) {
        if (rewardVideoAd == null || activity == null) {
            return;
        }
        // Replaced on each show, and attached before showRewardVideoAd so callbacks raised during
        // showing are handled.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void a() {
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(105, RewardVideoAdapter.this));
                }

                // Event 2 is sent at most once per adapter; event 105 and the DisplayLimiter
                // record repeat on every call.
                if (!clickReported) {
                    clickReported = true;
                    reportEvent(2);
                }
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
            }

            @Override
            public void b(int i) {
                //获取额外奖励
            }

            @Override
            public void c() {
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(106, RewardVideoAdapter.this));
                }
                reportEvent(76);
            }

            @Override
            public void d(int i, int i1) {
                //激励视频控制中心任务信息
            }

            @Override
            public void e() {
                // Set before notifying, so a listener reading isRewardVerified while handling
                // event 104 sees true.
                rewardVerified = true;
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(104, RewardVideoAdapter.this, new Object[]{""}));
                }
            }

            @Override
            public void f() {
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(206, RewardVideoAdapter.this));
                }
                reportEvent(73);
            }

            @Override
            public void g(int code, int extra) {
                notifyListener(207, code, "no_reason");
            }

            @Override
            public void h() {
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(102, RewardVideoAdapter.this));
                    listener.onAdEvent(new AdEvent(103, RewardVideoAdapter.this));
                }
                // Event 1 and DisplayLimiter code 2 are recorded even when no listener is set.
                reportEvent(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
            }

            @Override
            public void i(long l) {
                //激励视频跳过视频播放
                reportEvent(75);
            }
        });
        rewardVideoAd.showRewardVideoAd(activity, playConfig);
    }
}
