/*
 * Wraps one PJ SDK interstitial request and turns SDK callbacks into numbered AdEvent posts,
 * report calls and display records. The constructor initializes the SDK, creates the Handler and
 * calls load, which requests an ad by reqId. On success, onLoaded stores the ad, sets loaded,
 * records stats and posts event 100. Every event goes through postEvent onto the Handler's thread,
 * and dispatchEvent drops it if no listener is set when it runs. Once a CLOSED status sets closed,
 * the load, expose, click, close and failure events stop, but the video events keep posting.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.braranor.ads.common.config.DownAppConfirmPolicy;
import com.braranor.ads.common.util.BSLogger;
import com.syvaren.sdk.InterstitialAd;
import com.syvaren.sdk.OnEventListener;
import com.syvaren.sdk.Status;
import com.syvaren.sdk.client.PijAdLoader;

import java.util.Map;

import ad.base.AbstractFullscreenAd;

import ads.lenovo.LenovoInterstitialAdapter;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import ad.request.AdReporter;

import app.ads.pij.PijSdkInitializer;

import event.AdEvent;

import event.AdEventListener;

import feedback.AdFeedback;

import stats.AdReportData;

/**
 * Interstitial adapter for the PJ channel. Construction initializes the SDK and starts loading at
 * once, so load events can be posted before setAdListener is called.
 */
public class PjInterstitialAdapter extends AbstractFullscreenAd {
    /**
     * Filled by recordLoadResult after each load outcome and returned by getAdStats.
     */
    public final AdReportData stats = new AdReportData();
    public final Handler handler;
    /**
     * Read when each posted event runs, not when it is posted. A listener set soon after
     * construction still gets events that are queued but not yet run; events dispatched while it
     * is null are lost.
     */
    public AdEventListener listener;
    /**
     * Set only by reportDismissed and never cleared, reload included, so after the first close the
     * lock-guarded send methods post nothing for the rest of this object's life.
     */
    public boolean closed;
    public InterstitialAd interstitialAd;
    public boolean loaded = false;
    /**
     * Makes only the first CLICKED status report action 2; later clicks still post 105 and record
     * display kind 3.
     */
    public boolean clicked = false;

    public PjInterstitialAdapter(Activity activity, AdConfig.AdConfigItem adConfig, String curReqIdStr) {
        super(activity, adConfig, curReqIdStr);
        PijSdkInitializer.initSdk(activity, adConfig.getThirdAppId());
        init();
        // Must be assigned before load: an empty reqId posts a failure event synchronously. new
        // Handler() binds to the constructing thread's Looper, so construct on a thread that has
        // one.
        handler = new Handler();
        load();
    }

    public final void init() {

    }

    /**
     * Runs on the Handler's thread. obj is the varargs array from postEvent, which is empty when
     * no payload was given.
     */
    private void dispatchEvent(int type, Object[] obj) {
        if (listener != null) {
            listener.onAdEvent(new AdEvent(type, obj));
        }
    }

    @Override
    public void recycle() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
    @Override
    public void onResume(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
    public void showAdNow() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    /**
     * Each send method tests closed under the same class lock that reportDismissed holds while
     * setting it, so none of them posts after the close event.
     */
    public final void sendClickEvent() {
        synchronized (LenovoInterstitialAdapter.class) {
            if (!closed) {
                postEvent(105);
            }
        }
    }

    /**
     * The unlocked check is only a fast exit. The locked recheck makes repeated CLOSED statuses
     * post 106 just once.
     */
    public final void reportDismissed() {
        if (closed) {
            return;
        }
        synchronized (LenovoInterstitialAdapter.class) {
            if (!closed) {
                postEvent(106);
            }
            closed = true;
        }
    }

    public final void sendExposeEvent() {
        synchronized (LenovoInterstitialAdapter.class) {
            if (!closed) {
                postEvent(103);
            }
        }
    }

    public final void reportLoadFailed(int code, String msg) {
        synchronized (LenovoInterstitialAdapter.class) {
            if (!closed) {
                // The payload order is code, then message, then platform name. load also takes
                // this path with code -1 when reqId is empty.
                postEvent(107, code, msg, "PJ");
            }
        }
    }

    public final void sendLoadedEvent() {
        synchronized (LenovoInterstitialAdapter.class) {
            if (!closed) {
                postEvent(100);
            }
        }
    }

    /**
     * Reports with getInteractionType, which is the ECPM when positive, otherwise the slot floor.
     */
    public final void reportAction(int status) {
        AdReporter.getInstance().reportEventFromAd(adSlot, status, getInteractionType());
    }

    /**
     * load passes flag 1 with subCode -2 on success, and 0 with the SDK code on failure.
     * Requires a non-null adSlot.
     */
    public final void recordLoadResult(int flag, int subCode, String subMsg) {
        stats.setGroupId(adSlot.getGroupId());
        stats.setStage(flag);
        stats.setErrorCode(subCode);
        stats.setHint(subMsg);
        stats.setAdnId(adSlot.getId());
    }

    public final void postEvent(int type, Object... obj) {
        // Always posts, even from the Handler's own thread. Dispatch is therefore never
        // re-entrant, and events run in the order they were posted.
        handler.post(() -> dispatchEvent(type, obj));
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public String getPlatform() {
        return "PJ";
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return null;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public AdReportData getAdStats() {
        return stats;
    }

    @Override
    public int getAdStyle() {
        return 0;
    }

    @Override
    public int getAdType() {
        if (interstitialAd != null) {
            // The loaded ad's ECPM as reported by the SDK; 0 until onLoaded has stored an ad.
            return interstitialAd.getECPM();
        } else {
            return 0;
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getInteractionType() {
        int ecpm = getAdType();
        int ecpmFloor = 0;
        if (adSlot != null) {
            ecpmFloor = (int) adSlot.getFloorCpmPrice();
        }
        // Example: an ECPM of 0 with a floor of 12.9 gives 12, because the cast truncates; an ECPM
        // of 30 gives 30 whatever the floor.
        return ecpm > 0 ? ecpm : ecpmFloor;
    }

    @Override
    public int getVideoDuration() {
        // Returns the floor price truncated to int when the slot exists and the floor is positive,
        // else 0. A floor of 5.6 gives 5; a floor of -1 gives 0.
        return (adSlot != null && !(adSlot.getFloorCpmPrice() <= 0)) ? (int)adSlot.getFloorCpmPrice() : 0;
    }
    @Override
    public int getPriceLevel() {
        return 0;
    }

    @Override
    public boolean isReady() {
        // Both fields are set together in onLoaded, so this is true only after a successful load.
        // A later failed reload leaves the earlier ad ready.
        return interstitialAd != null && loaded;
    }

    @Override
    public void load() {
        // TextUtils.isEmpty is true for both null and "", so either one takes the failure branch.
        if (!TextUtils.isEmpty(reqId)) {
            PijAdLoader.newBuilder(reqId).loadInterstitialAd(new OnEventListener<InterstitialAd>() {
                @Override
                public void onLoaded(@NonNull final InterstitialAd ad) {
                    reportCloseEvent();
                    // The ad and loaded are set before the loaded event is posted, so a listener
                    // reacting to 100 sees isReady return true.
                    interstitialAd = ad;
                    loaded = true;
                    recordLoadResult(1, -2, "");
                    sendLoadedEvent();
                    BSLogger.i("pj ad loaded.");
                }

                @Override
                public void onLoadFailed(int code, String msg) {
                    recordLoadResult(0, code, msg);
                    reportLoadFailed(code, msg);
                    BSLogger.i("pj ad load failed. errCode=" + code + ", errMsg=" + msg);
                }

                @Override
                public void onStatusChanged(Status status) {
                    // Exposure records display kind 2 and reports action 1 on every EXPOSED
                    // status; only the event post is gated by closed.
                    if (Status.EXPOSED == status) {
                        sendExposeEvent();
                        reportAction(1);
                        DisplayLimiter.getInstance().recordShow(adSlot, 2);
                        BSLogger.i("pj ad exposure.");
                    } else if (Status.CLICKED == status) {
                        sendClickEvent();
                        if (!clicked) {
                            clicked = true;
                            reportAction(2);
                        }
                        DisplayLimiter.getInstance().recordShow(adSlot, 3);
                        BSLogger.i("pj ad clicked.");
                    } else if (Status.CLOSED == status) {
                        reportDismissed();
                        BSLogger.i("pj ad dismiss.");
                    } else if (Status.VIDEO_START == status) {
                        // Video statuses post directly through postEvent, so they skip the closed
                        // check. VIDEO_ERROR posts 207 but reports no action.
                        postEvent(202);
                        reportAction(7);
                        BSLogger.i("pj ad video start.");
                    } else if (Status.VIDEO_PAUSE == status) {
                        postEvent(204);
                        reportAction(71);
                        BSLogger.i("pj ad video pause.");
                    } else if (Status.VIDEO_COMPLETE == status) {
                        postEvent(206);
                        reportAction(73);
                        BSLogger.i("pj ad video complete.");
                    } else if (Status.VIDEO_RESUME == status) {
                        postEvent(203);
                        reportAction(72);
                        BSLogger.i("pj ad video resume.");
                    } else if (Status.VIDEO_ERROR == status) {
                        postEvent(207);
                        BSLogger.i("pj ad video error.");
                    }
                }
            });

            // These run as soon as the request is issued, before the SDK answers, so display kind
            // 1 is recorded even for loads that later fail.
            reportShowEvent();
            DisplayLimiter.getInstance().recordShow(adSlot, 1);
        } else {
            // Posts 107 with code -1 without calling the SDK, recording stats or recording display
            // kind 1.
            reportLoadFailed(-1, "广告位ID为空");
        }
    }

    public void reload() {
        // Starts a fresh request. clicked and closed are not reset, and the stored ad is replaced
        // only when the new request succeeds.
        load();
    }

    @Override
    public void sendLossNotification(int code, int winEcpm, String winChannel) {
        // Ignores its arguments and reports action 8 with this ad's own value from
        // getInteractionType.
        reportAction(8);
    }

    @Override
    public void setDownAppPolicy(DownAppConfirmPolicy toggle) {

    }

    @Override
    public void setAdListener(AdEventListener listener) {
        // Replacing the listener also redirects events that are already posted but not yet run.
        this.listener = listener;
    }

    @Override
    public void setVolume(int mode) {

    }

    @Override
    public void setOrientation(int count) {

    }

    @Override
    public void setDownloadListener(AdFeedback adLossListener) {

    }
}
