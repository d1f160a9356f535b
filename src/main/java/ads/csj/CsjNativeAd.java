/*
 * Wraps one already-loaded express native ad and turns its SDK callbacks into numbered AdEvent
 * objects for the inherited listener, matching BSNativeEventListener and VideoAdListener calls,
 * and reportBidResult codes. The constructor attaches interaction, video and download listeners to
 * the express ad, and getView renders it on first use. Boolean flags shared across the callbacks
 * let one-time events fire once and pair download pauses with resumes. After destroy the express
 * ad is null, so getView returns null and the win notice is skipped.
 */
package ads.csj;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.nativ.BSNativeEventListener;

import ads.mediation.ApkDownloadCallback;
import ads.mediation.DownloadStateListener;

import ads.report.DisplayLimiter;

import event.AdEvent;
import event.AdLifecycle;

import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.nativeexpress.VideoAdListener;

import adconfig.AdConfig;

/**
 * listener and adData are inherited from NativeAdBase; each callback below reads them when it
 * fires, not when it is registered.
 */
public class CsjNativeAd extends NativeAdBase implements AdLifecycle, ApkDownloadCallback {

    public static final String TAG = "b";

    /**
     * Supplies dispatchEventCode, adSlotId and the request id that every download event carries.
     */
    private final CsjRequestParams requestParams;
    /**
     * Set to null by destroy, which is why the public methods check it; the register methods run
     * only from the constructor and assume it is non-null.
     */
    private TTNativeExpressAd expressAd;
    private BSNativeEventListener eventListener;
    private VideoAdListener mediaListener;
    /**
     * rendered limits render to one call, clicked lets reportBidResult(2) run only on the first
     * click, and downloading records that 401 was already sent for the current active download.
     */
    private boolean rendered, clicked, downloading;
    /**
     * Set by a pause and cleared by the next active callback, which then sends 403 as the resume
     * event.
     */
    private boolean downloadPaused;
    /**
     * The cached express view; the dislike callback detaches this same view from its parent.
     */
    private View adView;
    /**
     * Lets exposure be handled once even if the SDK reports onAdShow again.
     */
    private boolean exposed;
    private final Context context;

    /**
     * expressAd must be assigned before the register calls, because each one dereferences it and
     * registerDownloadListener reads its interaction type through isAppAd.
     */
    public CsjNativeAd(Context context, AdConfig.AdConfigItem configItem, TTNativeExpressAd expressAd, CsjRequestParams requestParams) {
        super(configItem);
        clicked = false;
        this.expressAd = expressAd;
        this.context = context;
        this.requestParams = requestParams;

        registerInteractionListener();
        registerVideoListener();
        registerDownloadListener();
    }

    @Override
    public void setMediaListener(VideoAdListener l) {
        mediaListener = l;
    }

    @Override
    public void setAdSize(AdSize size) {
    }

    @Override
    public void setNativeEventListener(BSNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void sendWinNotification(int secondPrice) {
        // The second price is passed as a double; after destroy nothing is sent.
        if (expressAd != null) {
            expressAd.win((double) secondPrice);
        }
    }

    @Override
    public void sendLossNotification(int winnerPrice, int lossReason, String adnId) {
        // Only the base class handles the loss; the express ad gets no loss call.
        super.sendLossNotification(winnerPrice, lossReason, adnId);
    }

    @Override
    public void setBidECPM(int ecpm) {
    }

    @Override
    public int getECPM() {
        // -1 means no usable price: adData is missing or its ecpm is negative. A configured
        // 12.9 is truncated to 12.
        int ecpm = -1;
        if (adData != null && adData.getEcpm() >= 0) {
            ecpm = (int) adData.getEcpm();
        }

        return ecpm;
    }

    @Override
    public void setListener(DownloadStateListener listener) {
    }

    @Override
    public void setDownloadListener(DownloadStateListener listener) {
        setListener(listener);
    }

    @Override
    public String getApkInfoUrl() {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void destroy() {
        // A second destroy does nothing, since the field is already null.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public View getView(Activity activity) {
        if (expressAd != null) {
            // The dislike callback is rebound on every call, so the activity from the latest call
            // is the one used.
            bindDislike(activity, expressAd);

            // render only once and reuse the express view afterwards
            if (!rendered) {
                expressAd.render();
                adView = expressAd.getExpressAdView();
                rendered = true;
            }

            return adView;
        }
        return null;
    }

    private void bindDislike(Activity activity, TTNativeExpressAd expressAd) {
        // The view is detached first and any exception is swallowed, so event 106 and onDismiss
        // still fire if detaching throws.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                try {
                    if (adView != null) {
                        View parent = adView;
                        if (parent.getParent() != null) {
                            // The cast needs the parent to be a ViewGroup; a ClassCastException
                            // lands in the catch below.
                            ViewGroup pp = (ViewGroup) parent.getParent();
                            pp.removeView(parent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(106, CsjNativeAd.this));
                }
                if (eventListener != null) {
                    eventListener.onDismiss();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {
            }
        });
    }

    private void dispatchEventWithRequest(int eventCode, String extraInfo) {
        // Does nothing without a listener; extraInfo carries the app name from the download
        // callbacks.
        if (listener != null) {
            listener.onAdEvent(new AdEvent(eventCode, requestParams.dispatchEventCode, requestParams.adSlotId, requestParams.getReqId(), extraInfo));
        }
    }

    // interaction type 4 marks an app download ad
    private boolean isAppAd() {
        return expressAd != null && expressAd.getInteractionType() == 4;
    }

    private void registerInteractionListener() {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // With no listener the whole click is dropped, including the eventListener
                // callback, the click track and the display count.
                if (listener == null) {
                    return;
                }
                // Order on each click: 105, then 407 for app ads only, then onClicked, then bid
                // code 2 on the first click only, then recordShow with 3 on every click.
                listener.onAdEvent(new AdEvent(105, CsjNativeAd.this));
                if (checkAppAd(CsjNativeAd.this)) {
                    listener.onAdEvent(new AdEvent(407));
                }
                if (eventListener != null) {
                    eventListener.onClicked();
                }
                if (!clicked) {
                    clicked = true;
                    reportBidResult(2);
                }
                DisplayLimiter.getInstance().recordShow(adData, 3);
                BSLogger.i( "csj clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                // exposed stays false while listener is null, so a later onAdShow after a listener
                // is set is still counted once.
                if (listener == null || exposed) {
                    return;
                }
                exposed = true;
                listener.onAdEvent(new AdEvent(103, CsjNativeAd.this));
                if (eventListener != null) {
                    eventListener.onExposed();
                }

                // Exposure sends bid code 1 and recordShow with 2, just as a click sends 2 and 3.
                reportBidResult(1);

                DisplayLimiter.getInstance().recordShow(adData, 2);
                BSLogger.i("csj exposured");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // With no listener the eventListener's onRenderFailed call is dropped too.
                if (listener == null) {
                    return;
                }
                if (eventListener != null) {
                    eventListener.onRenderFailed();
                }
                listener.onAdEvent(new AdEvent(110, CsjNativeAd.this));
                BSLogger.i( "csj render failed msg:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (eventListener != null) {
                    eventListener.onRenderSuccess();
                }

                // Like the other callbacks this checks listener for null first.
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(109, CsjNativeAd.this));
                }
                BSLogger.i( "csj render success.");
            }
        });
    }

    private void registerVideoListener() {
        expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoLoad() {
                // Media callbacks go out only when a VideoAdListener is set, but the bid codes for
                // start 7, pause 71, continue 72 and complete 73 are sent either way.
                if (mediaListener != null) {
                    mediaListener.onAdLoaded(CsjNativeAd.this);
                }
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                if (mediaListener != null) {
                    // Only the SDK error code is passed on, with an empty message; extraCode is
                    // dropped.
                    mediaListener.onAdFailed(CsjNativeAd.this, new AdError(errorCode, ""));
                }
            }

            @Override
            public void onVideoAdStartPlay() {
                if (mediaListener != null) {
                    mediaListener.onAdVideoStart(CsjNativeAd.this);
                }
                reportBidResult(7);
            }

            @Override
            public void onVideoAdPaused() {
                if (mediaListener != null) {
                    mediaListener.onVideoPause(CsjNativeAd.this);
                }
                reportBidResult(71);
            }

            @Override
            public void onVideoAdContinuePlay() {
                reportBidResult(72);
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoAdComplete() {
                if (mediaListener != null) {
                    mediaListener.onAdVideoEnd(CsjNativeAd.this);
                }
                reportBidResult(73);
            }

            @Override
            public void onClickRetry() {
            }
        });
    }

    private void registerDownloadListener() {
        // For ads that are not app ads no download listener is set, so events 401 to 406 never
        // occur for them.
        if (!isAppAd()) {
            return;
        }
        expressAd.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
                downloading = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Trace: active sends 401 and bid code 4; a pause sends 402; the next active skips
                // 401 because downloading is still true and sends 403; an onIdle resets
                // downloading, so the following active sends 401 again.
                if (!downloading) {
                    downloading = true;
                    dispatchEventWithRequest(401, appName);
                    reportBidResult(4);
                }
                if (downloadPaused) {
                    downloadPaused = false;
                    dispatchEventWithRequest(403, appName);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                downloadPaused = true;
                dispatchEventWithRequest(402, appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                dispatchEventWithRequest(404, appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // Completion sends 405 and bid code 41; install later sends 406 on its own.
                dispatchEventWithRequest(405, appName);
                reportBidResult(41);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                dispatchEventWithRequest(406, appName);
            }
        });
    }

    /**
     * Returns false once the ad is destroyed, because isAppAd needs a non-null expressAd.
     */
    public static boolean checkAppAd(CsjNativeAd nativeAd) {
        return nativeAd.isAppAd();
    }
}
