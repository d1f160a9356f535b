/*
 * Adapts an SDK interstitial to the AbstractFullscreenAd contract. The constructor initializes the
 * SDK and builds the listeners, then loads right away. SDK callbacks arrive through those
 * listeners, which record the eCPM, the loaded flag and the stats in reportInfo, and then post
 * numeric event codes through mainHandler so that adCallback receives them on the main thread.
 * After the first close, the closed flag stops further lifecycle events, though video events are
 * not gated by it. Most public methods forward to the current LXInterstitial only when one exists.
 */
package ads.lenovo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.comm.LXADOption;
import com.lenovo.sdk.ads.compliance.LXApkDownloadConfirmListener;
import com.lenovo.sdk.ads.compliance.LXDownloadConfirmCallBack;
import com.lenovo.sdk.ads.interstitial.LXInterstitial;
import com.lenovo.sdk.ads.interstitial.LXInterstitialEventListener;
import com.lenovo.sdk.ads.interstitial.LXInterstitialMediaListener;
import com.braranor.ads.common.config.DownAppConfirmPolicy;
import com.braranor.ads.common.util.BSLogger;

import java.util.Map;

import ad.base.AbstractFullscreenAd;
import ad.lenovo2.LenovoAdInitializer;
import ad.request.AdReporter;
import ads.report.DisplayLimiter;
import adconfig.AdConfig.AdConfigItem;
import event.AdEvent;
import event.AdEventListener;
import feedback.AdFeedback;
import stats.AdReportData;

public class LenovoInterstitialAdapter extends AbstractFullscreenAd {

    /**
     * Set from the SDK in onReceive; getAdType returns it, and getInteractionType prefers it over
     * the slot price when it is positive.
     */
    private int ecpm;
    /**
     * Set once, inside sendClosedEvent; after that, every send*Event helper drops its event.
     */
    private boolean closed = false;
    private LXInterstitial interstitialAd;
    private AdEventListener adCallback; // 广告事件监听器
    /**
     * Set true only in onReceive; isReady needs it as well as a non-null interstitial.
     */
    private boolean loaded = false;
    private LXInterstitialEventListener eventListener;
    private LXInterstitialMediaListener mediaListener;
    private LXApkDownloadConfirmListener downloadConfirmListener;
    /**
     * Makes click event 2 reach AdReporter at most once per adapter, even though event 105 and
     * recordShow(adSlot, 3) repeat on every click.
     */
    private boolean clicked = false;
    /**
     * Final and created on the main looper, so every dispatch runs on the main thread whatever
     * thread the SDK calls back on.
     */
    private final Handler mainHandler;
    private final AdReportData reportInfo = new AdReportData();
    /**
     * Order matters here. initListeners must run before load, because load returns without
     * loading while eventListener is null. mainHandler must be assigned before load, because
     * load can post an event right away.
     */
    public LenovoInterstitialAdapter(Activity activity, AdConfigItem adItem, String payload) {
        super(activity, adItem, payload);
        LenovoAdInitializer.init(activity, adItem.getThirdAppId());
        initListeners();
        mainHandler = new Handler(Looper.getMainLooper());
        load();
    }

    @Override
    public void load() {
        // TextUtils.isEmpty treats both null and "" as empty; the error is posted with code -1 and
        // no SDK object is created, so isReady stays false.
        if (TextUtils.isEmpty(reqId)) {
            postEvent(107, -1, "广告位ID为空", "lx");
            return;
        }
        if (eventListener == null) {
            return;
        }
        // Each call, including reload, builds a new interstitial and replaces the reference that
        // the listeners and the show methods use.
        interstitialAd = new LXInterstitial(activity, reqId, eventListener);
        interstitialAd.setMediaListener(mediaListener);
        interstitialAd.setDownloadConfirmListener(downloadConfirmListener);
        interstitialAd.loadAD();
        // Both reports run as soon as the request is issued, before the SDK has answered with
        // success or error.
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    private void initListeners() {
        eventListener = new LXInterstitialEventListener() {
            @Override
            public void onReceive() {
                reportCloseEvent();
                // Reads the instance that the latest load assigned, so a reload before this
                // callback would return that newer object's eCPM.
                ecpm = interstitialAd.getECPM();
                loaded = true;
                // Records stage 1 with error code -2 and an empty hint; onError records stage 0
                // with the SDK's code and message instead.
                recordResult(1, -2, "");
                sendLoadedEvent();
                BSLogger.i("lx ad received.");
            }

            @Override
            public void onError(LXError error) {
                // The stats are written even if the ad was already closed; only the posted event
                // is suppressed.
                recordResult(0, error.getErrorCode(), error.getErrorMsg());
                sendErrorEvent(error.getErrorCode(), error.getErrorMsg());
                BSLogger.i("lx ad error code=" + error.getErrorCode() + ", errMsg=" + error.getErrorMsg());
            }

            @Override
            public void onADExposed() {
                sendExposedEvent();
                reportAdEvent(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
                BSLogger.i("lx ad exposure.");
            }

            @Override
            public void onADClicked() {
                sendClickedEvent();
                if (!clicked) {
                    clicked = true;
                    reportAdEvent(2);
                }
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
                BSLogger.i("lx ad clicked.");
            }

            @Override
            public void onClosed() {
                sendClosedEvent();
                BSLogger.i("lx ad closed.");
            }
        };

        mediaListener = new LXInterstitialMediaListener() {
            @Override
            public void onVideoStart() {
                // Video callbacks post straight to postEvent and bypass the closed check, so they
                // are dispatched even after a close.
                postEvent(202);
                reportAdEvent(7);
            }

            @Override
            public void onVideoPause() {
                postEvent(204);
                reportAdEvent(71);
            }

            @Override
            public void onVideoComplete() {
                postEvent(206);
                reportAdEvent(73);
            }

            @Override
            public void onVideoReady(long videoDuration) {
                postEvent(210);
            }

            @Override
            public void onVideoError(LXError error) {
                postEvent(207, error.getErrorCode(), error.getErrorMsg());
            }
        };

        downloadConfirmListener = (context, callback) -> {
            confirmDownload(context, callback);
        };
    }

    private void sendClickedEvent() {
        // Locks on the class object, so this lock is shared by every adapter instance, not held
        // per ad.
        synchronized (LenovoInterstitialAdapter.class) {
            if (closed) {
                return;
            }
            postEvent(105);
        }
    }

    private void sendClosedEvent() {
        // Quick check without the lock, then a recheck under it, so that two racing close
        // callbacks post 106 only once.
        if (closed) {
            return;
        }
        synchronized (LenovoInterstitialAdapter.class) {
            if (closed) {
                return;
            }
            postEvent(106);
            closed = true;
        }
    }

    private void sendExposedEvent() {
        synchronized (LenovoInterstitialAdapter.class) {
            if (closed) {
                return;
            }
            postEvent(103);
        }
    }

    private void sendErrorEvent(int errCode, String errMsg) {
        synchronized (LenovoInterstitialAdapter.class) {
            if (closed) {
                return;
            }
            postEvent(107, errCode, errMsg, "LX");
        }
    }

    private void sendLoadedEvent() {
        synchronized (LenovoInterstitialAdapter.class) {
            if (closed) {
                return;
            }
            postEvent(100);
        }
    }

    private static void confirmDownload(Context context, LXDownloadConfirmCallBack callBack) {
    }

    /**
     * adCallback is read when the posted task runs, not when it is posted; events that run before
     * any listener is set are dropped.
     */
    private void dispatchEvent(int event, Object[] datas) {
        if (adCallback != null) {
            adCallback.onAdEvent(new AdEvent(event, datas));
        }
    }

    /**
     * With no extra arguments, datas is an empty array, so postEvent(202) yields an AdEvent
     * carrying no data.
     */
    private void postEvent(int event, Object... datas) {
        mainHandler.post(() -> dispatchEvent(event, datas));
    }

    public void reload() {
        load();
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        adCallback = listener;
    }

    @Override
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void setDownAppPolicy(DownAppConfirmPolicy policy) {
    }

    @Override
    public void setOrientation(int priority) {

    }

    @Override
    public void setVolume(int limit) {

    }

    /**
     * Options are applied only to an interstitial that already exists. If this is called before
     * load creates one, the options are not kept.
     */
    @Override
    public void setDownloadListener(AdFeedback option) {
        // A null option throws NullPointerException here, before the interstitial null check.
        LXADOption adOption = new LXADOption.Builder()
                .setAutoPlayMute(option.isAutoPlayMute())
                .setDetailPageMuted(option.isDetailPageMuted())
                .build();
        if (interstitialAd != null) {
            interstitialAd.setADOption(adOption);
        }
    }

    @Override
    public void recycle() {
        if (interstitialAd != null) {
            interstitialAd.showAD();
        }

    }

    @Override
    public void bindActivity(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAD(activity);
        }

    }

    public void showAd() {
        if (interstitialAd != null) {
            interstitialAd.showAD();
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAD(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAD(activity);
        }
    }

    @Override
    public boolean isReady() {
        // False until onReceive has fired for a created interstitial.
        return interstitialAd != null && loaded;
    }

    @Override
    public AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getAdType() {
        return ecpm;
    }

    @Override
    public int getVideoDuration() {
        // Returns 0 when there is no slot or the price is zero or below; otherwise the price is
        // truncated, so 12.9 becomes 12.
        return (adSlot == null || adSlot.getPrice() <= 0.0F) ? 0 : (int) adSlot.getPrice();
    }

    @Override
    public int getInteractionType() {
        // eCPM wins when positive: ecpm 30 with price 15.5 gives 30, while ecpm 0 with price 15.5
        // gives 15.
        int realEcpm = getAdType();
        int adPrice = adSlot == null ? 0 : (int) adSlot.getPrice();
        return realEcpm <= 0 ? adPrice : realEcpm;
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
    public String getPlatform() {
        return "LX";
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public void sendLossNotification(int winEcpm, int lossReason, String winAdn) {
        // All arguments are ignored; only event 8 is reported for this slot.
        reportAdEvent(8);
    }

    @Override
    public void release() {

    }

    @Override
    public void dismiss() {
    }

    @Override
    public void reset() {
    }

    private void reportAdEvent(int event) {
        // The value sent with every event is getInteractionType, that is the eCPM or, failing
        // that, the truncated slot price.
        AdReporter.getInstance().reportEventFromAd(adSlot, event, getInteractionType());
    }

    private void recordResult(int adStatus, int errCode, String errorMsg) {
        // Overwrites the one shared reportInfo, so getAdStats shows only the latest load result; a
        // null adSlot would throw here.
        reportInfo.setAdnId(adSlot.getAdnId());
        reportInfo.setStage(adStatus);
        reportInfo.setErrorCode(errCode);
        reportInfo.setHint(errorMsg);
        reportInfo.setGroupId(adSlot.getGroupId());
    }

    @Override
    public AdReportData getAdStats() {
        // Returns the same mutable instance that recordResult keeps updating, not a snapshot.
        return reportInfo;
    }
}
