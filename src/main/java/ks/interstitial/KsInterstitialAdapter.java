/*
 * Adapts the KsAdSDK interstitial and full-screen video ads to the shared fullscreen-ad base class
 * and the bidding notifier. The constructor initialises the SDK and loads an interstitial at once,
 * while loadFullScreen loads the full-screen variant separately; each successful load keeps only
 * the first ad returned. Results leave the adapter in two ways: as numeric AdEvent codes sent to
 * the listener from setAdListener, and as status reports through AdReporter, DisplayLimiter and
 * the AdReportData returned by getAdStats. Several getters return prices despite their names:
 * getAdType gives the loaded ad's ECPM and getVideoDuration the slot's floor price, and
 * getInteractionType combines the two for reporting.
 */
package ks.interstitial;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.braranor.ads.common.config.DownAppConfirmPolicy;
import com.braranor.ads.common.util.BSLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.base.AbstractFullscreenAd;

import ad.request.AdReporter;

import ads.report.DisplayLimiter;

import event.AdEvent;
import event.AdEventListener;

import feedback.AdFeedback;

import kssdk.KsSdkHelper;

import stats.AdReportData;

import adconfig.AdConfig;

/**
 * @desc 快手插屏及全屏视频广告适配
 */
public class KsInterstitialAdapter extends AbstractFullscreenAd {

    public static final String TAG = "a";
    /**
     * Captured at construction, so showDefault and recycle show the interstitial here rather than
     * in an activity the caller supplies.
     */
    public final Activity hostActivity;
    public AdEventListener callback;
    /**
     * Set only by setDownloadListener and false until then, so sound is enabled by default.
     */
    public boolean muted;
    /**
     * Cleared at the start of load() and replaced by the first ad of each successful interstitial
     * load; null means there is nothing to show.
     */
    public KsInterstitialAd interstitialAd;
    /**
     * Only loadFullScreen fills this, and load() leaves it untouched, so a full-screen ad from
     * earlier survives an interstitial reload.
     */
    public KsFullScreenVideoAd fullScreenAd;
    /**
     * Filled by fillReport and returned as-is by getAdStats.
     */
    public AdReportData reporter;

    public final Handler mainHandler;
    /**
     * Guards the click report so that status 2 goes out once; no method in this class sets it back
     * to false.
     */
    public boolean clicked = false;
    public boolean pendingShow;

    /**
     * Loading starts inside the constructor, before setAdListener can run, so events from a fast
     * first load may find callback still null and be dropped.
     */
    public KsInterstitialAdapter(Activity activity, AdConfig.AdConfigItem adPosition, String appId) {
        super(activity, adPosition, appId);
        // SDK initialisation with the slot's third-party app id comes before load() issues the
        // first request.
        KsSdkHelper.init(activity, adPosition.getThirdAppId());
        hostActivity = activity;
        reporter = new AdReportData();
        mainHandler = new Handler(Looper.getMainLooper());
        load();
        BSLogger.i("interstitial start load ks.AppID=" + adSlotId);
        BSLogger.d(" KSInterstitialAdAdapter: appId = " + adSlotId + ". posId = " + reqId);
    }

    @Override
    public void recycle() {
        // Shows the interstitial in the construction-time activity; nothing is freed here.
        showDefault();
    }

    @Override
    public void bindActivity(Activity activity) {
        // Binding shows the interstitial immediately in the given activity.
        showInterstitial(activity);
    }

    public void showFullScreen(Activity activity) {
        // Needs both a loaded ad and isAdEnable; otherwise only a log line is written and no event
        // is sent.
        if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
            // Each listener method sends one fixed AdEvent code (105, 106, 206, 207 or 202),
            // except c, which only logs.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void a() {
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(105));
                    }
                }

                @Override
                public void b() {
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(106));
                    }
                }

                @Override
                public void c() {
                    BSLogger.d("ks 全屏视频广告播放跳过");
                }

                @Override
                public void d() {
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(206));
                    }
                }

                // Both error arguments are ignored; the listener gets code 207 with no details.
                @Override
                public void e(int i, int i1) {
                    BSLogger.d("ks 全屏视频广告播放出错");
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(207));
                    }
                }

                @Override
                public void f() {
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(202));
                    }
                    BSLogger.d("ks 全屏视频广告播放开始");
                }
            });
            // A null play config is passed, so the muted flag and orientation that
            // showInterstitial applies are not passed here.
            fullScreenAd.showFullScreenVideoAd(activity, null);
            // Event 103 is sent right after the show call returns, independent of any callback
            // from the listener above.
            if (callback != null) {
                callback.onAdEvent(new AdEvent(103));
            }
        } else {
            BSLogger.d("ks 暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
        }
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
    public void reset() {
    }

    @Override
    public void onResume(Activity foreground) {
    }

    @Override
    public void setVolume(int volume) {
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public AdReportData getAdStats() {
        return reporter;
    }


    /**
     * Turns reqId into the numeric scene id the SDK needs. For example, reqId "abc" throws
     * NumberFormatException, so the listener gets event 107 with code 400101 and null is returned;
     * load and loadFullScreen then stop without making a request.
     */
    public final Long parsePosId() {
        Long posIdLong = null;
        try {
            posIdLong = Long.parseLong(reqId);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onAdEvent(new AdEvent(107, 400101, "广告位ID异常", "ks"));
            }
        }
        return posIdLong;
    }

    @Override
    public void onPause(Activity activity) {
    }

    /**
     * Reports with getInteractionType, which falls back to the floor price when the loaded ad has no
     * positive ECPM.
     */
    public final void reportStatus(int status) {
        AdReporter.getInstance().reportEventFromAd(adSlot, status, getInteractionType());
    }

    /**
     * Records the slot's current best price and floor along with the status and error, for later
     * use through getAdStats.
     */
    public final void fillReport(int status, int code, String message) {
        reporter.setAdnId(adSlot.getAdnId());
        // The stage is 0 for a failed interstitial load and 1 when a list comes back, as passed by
        // load()'s listener.
        reporter.setStage(status);
        reporter.setErrorCode(code);
        reporter.setHint(message);
        reporter.setGroupId(adSlot.getGroupId());
    }

    @Override
    public String getPlatform() {
        return "KS";
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        // Returns a fresh empty map on each call, so callers get no extra data and any changes
        // they make are not kept.
        return new HashMap<>();
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public int getAdStyle() {
        // The interstitial takes priority: its material type is read whenever it is loaded, even
        // if a full-screen ad is loaded too.
        if (interstitialAd != null || fullScreenAd != null) {
            int materialType = interstitialAd == null ? fullScreenAd.getMaterialType() : interstitialAd.getMaterialType();
            // Material types 1 and 2 swap to styles 2 and 1, type 3 stays 3, and anything else
            // gives 0; for example, material 2 gives 1.
            switch (materialType) {
                case 1:
                    return 2;
                case 2:
                    return 1;
                case 3:
                    return 3;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * The full-screen ad takes priority here, which is the opposite order to getAdStyle; 0
     * means no ad is loaded.
     */
    @Override
    public int getAdType() {
        if (fullScreenAd != null) {
            return fullScreenAd.getECPM();
        } else if (interstitialAd != null) {
            return interstitialAd.getECPM();
        }
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }


    @Override
    public int getVideoDuration() {
        // Returns the slot's floor CPM truncated to int, or 0 for a missing slot or a non-positive
        // floor; a floor of 12.7 gives 12 and a floor of -1 gives 0.
        if (adSlot != null && !(adSlot.getFloorCpmPrice() <= 0.0F)) {
            return (int) adSlot.getFloorCpmPrice();
        }
        return 0;
    }

    @Override
    public int getInteractionType() {
        // An ad with ECPM 0 and a floor of 12.7 yields 12; an ad with ECPM 30 yields 30 whatever
        // the floor is.
        int bidPrice = getAdType();
        int floorPrice = getVideoDuration();
        return bidPrice > 0 ? bidPrice : floorPrice;
    }

    @Override
    public int getPriceLevel() {
        return 0;
    }

    @Override
    public boolean isReady() {
        // A full-screen ad must also report isAdEnable, but a non-null interstitial counts as
        // ready with no further check.
        return (fullScreenAd != null && fullScreenAd.isAdEnable()) || interstitialAd != null;
    }

    @Override
    public void load() {
        // Cleared first so that isReady and showInterstitial see no stale ad while the new request
        // is pending or after it fails.
        interstitialAd = null;
        Long posIdLong = parsePosId();
        if (posIdLong == null) {
            return;
        }
        KsScene scene = new KsScene.Builder(posIdLong).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void a(int i, String s) {
                // Records stage 0 with the SDK's error code and message, then forwards them as
                // event 107.
                fillReport(0, i, s);
                if (callback != null) {
                    callback.onAdEvent(new AdEvent(107, i, s, "ks"));
                }
            }

            @Override
            public void b(@Nullable List<KsInterstitialAd> adList) {
                // These reports run even when the list is empty; in that case no ad is kept and
                // event 100 is not sent.
                reportCloseEvent();
                fillReport(1, -2, "");
                if (adList != null && adList.size() > 0) {
                    // Only the first ad is kept; any others in the list are dropped.
                    interstitialAd = adList.get(0);
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(100));
                    }
                }
            }

            @Override
            public void c(int i) {
                BSLogger.d("ks 插屏广告请求填充个数 " + i);
            }
        });
        // These run as soon as the request is issued, before any listener result, and are skipped
        // when the position id fails to parse.
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    public void loadFullScreen() {
        // Unlike load(), this path writes no fillReport entry and no status reports, only listener
        // events.
        fullScreenAd = null;
        Long posIdLong = parsePosId();
        if (posIdLong == null) {
            return;
        }

        KsScene scene = new KsScene.Builder(posIdLong).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void a(int i, String s) {
                if (callback != null) {
                    callback.onAdEvent(new AdEvent(107, i, s, "ks"));
                }
            }

            @Override
            public void b(@Nullable List<KsFullScreenVideoAd> list) {
                if (list != null && list.size() > 0) {
                    fullScreenAd = list.get(0);
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(100));
                    }
                }
            }

            @Override
            public void c(@Nullable List<KsFullScreenVideoAd> list) {
                if (list != null) {
                    BSLogger.d(" ks 全屏视频广告请求填充个数: " + list.size());
                }
            }
        });
    }

    @Override
    public void sendLossNotification(int lossPrice, int lossReason, String adnId) {
        // All three arguments are ignored; the report carries this ad's own price from
        // getInteractionType.
        reportStatus(8);
    }

    @Override
    public void sendWinNotification(int highestLossPrice) {
        // The price goes to whichever of the two ads is loaded, or to both if both are.
        if (interstitialAd != null) {
            interstitialAd.setBidEcpm(highestLossPrice);
        }

        if (fullScreenAd != null) {
            fullScreenAd.setBidEcpm(highestLossPrice);
        }
    }

    @Override
    public void setAdListener(AdEventListener channelEventListener) {
        this.callback = channelEventListener;
    }

    @Override
    public void setDownAppPolicy(DownAppConfirmPolicy downAppPolicy) {
    }

    @Override
    public void setOrientation(int adOrientation) {

    }

    public void setSkipTime(int skipSecond) {

    }

    @Override
    public void setDownloadListener(AdFeedback adFeedback) {
        // Only the muted flag is taken from the feedback object, and it is read on the next
        // showInterstitial call.
        this.muted = adFeedback.isMuted();
    }

    public void showDefault() {
        showInterstitial(hostActivity);
    }

    /**
     * Sound follows the muted flag from setDownloadListener; landscape is used only for the exact
     * SCREEN_ORIENTATION_LANDSCAPE value.
     */
    public void showInterstitial(Activity activity) {
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(!muted)
                .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)//是否支持横屏播放
                .build();

        // Without a loaded interstitial only a log line is written; no event or report is sent.
        if (interstitialAd != null) {
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void a() {
                    // Sends 105 and records limiter type 3 on every call, but reports status 2
                    // only the first time.
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(105));
                    }
                    if (!clicked) {
                        clicked = true;
                        reportStatus(2);
                    }
                    DisplayLimiter.getInstance().recordShow(adSlot, 3);
                    BSLogger.i("ks ad clicked.");
                }


                @Override
                public void b() {
                    BSLogger.i("ks ad dismiss.");
                }

                @Override
                public void c() {
                    // Sends 103, reports status 1 and records limiter type 2, doing all three on
                    // every call.
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(103));
                    }
                    reportStatus(1);
                    DisplayLimiter.getInstance().recordShow(adSlot, 2);
                    BSLogger.i("ks ad show.");
                }

                @Override
                public void d() {
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(106));
                    }
                    BSLogger.i("ks ad page dismiss.");
                }

                @Override
                public void e() {
                    // Sends a status report (75) but no listener event.
                    reportStatus(75);
                }

                @Override
                public void f() {
                    // Sends 206 and reports status 73.
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(206));
                    }
                    reportStatus(73);
                }

                @Override
                public void g(int i, int i1) {
                    // The error arguments are dropped; only event 207 is sent, with no status
                    // report.
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(207));
                    }
                }

                @Override
                public void h() {
                    // Sends 202 and reports status 7.
                    if (callback != null) {
                        callback.onAdEvent(new AdEvent(202));
                    }
                    reportStatus(7);
                }
            });

            // Called after the listener is set, so the listener is in place for callbacks from
            // this show.
            interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        } else {
            BSLogger.d("ks 暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }
}
