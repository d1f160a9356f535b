/*
 * Loads and shows a KsAdSDK splash ad. loadAd requests one for the config's posId, and the SDK's
 * callbacks return through dispatch as named events. On onSplashScreenAdLoad the ad and its view
 * are stored and loadListener is told of success, so show works only after that; onError or an
 * exception reports failure instead. loadListener is cleared after the first load result, and
 * later show events become Status values for statusListener. Bidding results reach the SDK only
 * when the config enables bidding.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public class KsSplashAd extends AbstractAd implements SplashAd {

    private static final String logger = "KS";
    public final JSONObject config;
    public Activity activity;
    public OnLoadListener<SplashAd> loadListener;
    public OnStatusChangedListener statusListener;
    public View splashView;
    public KsSplashScreenAd splashAd;

    public KsSplashAd(Activity activity, JSONObject config, OnLoadListener<SplashAd> listener) {
        this.activity = activity;
        this.config = config;
        this.loadListener = listener;

        // A load listener that also implements OnStatusChangedListener gets show-time statuses
        // too, with no separate setter call.
        if (listener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
    }

    public void loadAd() {
        try {
            // posId must parse as a long; a missing or non-numeric id throws here and is reported
            // as load failure 1005.
            String posId = config.optString("posId");
            KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
            AdLogger.log(logger, "S -> start-load");
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, KsAdCallbackAdapter.create(this));
        } catch (Throwable e) {
            AbstractAd.notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
        }
    }

    @Override
    public void setECPM(int ecpm) {

    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener == null) {
            return;
        }
        listener.onDownloadConfirm(null, null, null);
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    @Override
    public boolean show(ViewGroup container) {
        if (container == null) {
            AdLogger.log(logger, "S -> show: container is null");
            return false;
        }

        if (splashView == null) {
            AdLogger.log(logger, "S -> show: Please call after load");
            return false;
        }

        // Removing the view first lets show be called again on the same container without adding
        // it twice.
        container.removeView(splashView);
        container.addView(splashView);
        return true;
    }

    @Override
    public int getECPM() {
        // Reports the SDK price only when bidding is on; any exception from the SDK yields 0.
        try {
            // 是否启用竞价
            if (config.optBoolean("bidding", false) && splashAd != null) {
                return splashAd.getECPM();
            }
            return 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    @Override
    public void destroy() {
        if (splashView != null) {
            ViewGroup parent = (ViewGroup) splashView.getParent();
            if (parent != null) {
                parent.removeView(splashView);
            }
            splashView = null;
        }

        this.splashAd = null;
        this.activity = null;
        this.statusListener = null;
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> data) {
        try {
            // 是否启用竞价
            if (config.optBoolean("bidding", false) && splashAd != null && data != null) {
                // Key 1 is passed as the bid price and key 2 as the second setBidEcpm value; a
                // missing entry throws on unboxing and nothing is sent.
                int ecpm = (int) data.get(1);
                int ecpmLevel = (int) data.get(2);
                splashAd.setBidEcpm(ecpm, ecpmLevel);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> data) {
        try {
            // 是否启用竞价
            if (config.optBoolean("bidding", false) && splashAd != null) {
                // Winning price comes from key 1, the winner's source from key 4 and its name from
                // key 5; the name is set only when non-empty, and the loss is reported with reason
                // code 2.
                int winPriceKey = (int) data.get(1);
                String winAdnSrc = (String) data.get(4);
                String winAdnId = (String) data.get(5);
                AdExposureFailedReason adExposureFailedReason =
                        new AdExposureFailedReason();
                adExposureFailedReason.setWinEcpm(winPriceKey);
                adExposureFailedReason.setAdnType(getAdnType(winAdnSrc));
                if (!TextUtils.isEmpty(winAdnId)) {
                    adExposureFailedReason.setAdnName(winAdnId);
                }

                splashAd.reportAdExposureFailed(2,
                        adExposureFailedReason);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Source "4" maps to type 1, and every other value, including null, maps to 2.
     */
    private int getAdnType(String winAdnSrc) {
        if ("4".equals(winAdnSrc)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void dispatch(String event, Object... args) {
        AdLogger.log(logger, "S -> " + event + ": " + Arrays.toString(args));
        switch (event) {
            case "onSplashScreenAdLoad":
                try {
                    // The view is built with the constructor's activity; a null view, or any
                    // exception from the cast or getView, is reported as load failure 1005.
                    splashAd = (KsSplashScreenAd) args[0];
                    splashView = splashAd.getView(activity, KsAdCallbackAdapter.create(this));
                    if (splashView == null) {
                        throw new IllegalArgumentException("SplashView is null");
                    }
                    if (loadListener != null) {
                        loadListener.onLoaded(this);
                    }
                } catch (Throwable e) {
                    AbstractAd.notifyLoadFailed(loadListener, new AdError2(1005, e));
                }
                // Cleared on both branches, so a repeated load callback cannot notify the listener
                // again.
                loadListener = null;
                break;
            case "onError":
                // Only takes effect before a load result; once loadListener is null an error event
                // is only logged.
                if (loadListener != null) {
                    int code = 0;
                    String message = "";
                    try {
                        // Code and message stay 0 and empty when args are missing or of other
                        // types; if the code cast fails, the message is not read either.
                        code = (int) args[0];
                        message = (String) args[1];
                    } catch (Throwable ignored) {
                    }
                    loadListener.onLoadFailed(code, message);
                    loadListener = null;
                }
                break;
            case "onAdClicked":
                AbstractAd.notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onAdShowStart":
                AbstractAd.notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED);
                break;
            case "onAdShowError":
                int code = 0;
                String message = "";
                try {
                    code = (int) args[0];
                    message = (String) args[1];
                } catch (Throwable ignored) {
                }
                AbstractAd.notifyStatus(statusListener, Status.ERROR.apply(code, message));
                break;
            // Skipping and the natural end both map to CLOSED.
            case "onSkippedAd":
            case "onAdShowEnd":
                AbstractAd.notifyStatus(statusListener, Status.CLOSED);
                break;
        }
    }
}
