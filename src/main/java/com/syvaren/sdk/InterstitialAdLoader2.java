/*
 * Wraps an ExpressInterstitialAd as an InterstitialAd configured from JSON. load builds and starts
 * the ad. dispatch turns event names into a single load result for loadListener and later status
 * changes for statusListener. Bidding calls act only when the config's bidding flag is true.
 * destroy drops the ad and context, after which show returns false and the bidding calls do
 * nothing.
 */
package com.syvaren.sdk;

import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 百青藤插屏
 */
public class InterstitialAdLoader2 extends AbstractAd implements InterstitialAd {
    public Context context;
    public final JSONObject config;
    public OnLoadListener<InterstitialAd> loadListener;
    public OnStatusChangedListener statusListener;
    public ExpressInterstitialAd interstitialAd;

    public InterstitialAdLoader2(Context context, JSONObject config, OnLoadListener<InterstitialAd> listener) {
        this.context = context;
        this.config = config;
        this.loadListener = listener;
        // A load listener that also implements OnStatusChangedListener gets status changes without
        // a separate call.
        if (listener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
    }

    public void load() {
        try {
            interstitialAd = new ExpressInterstitialAd(context, config.optString("posId"));
            interstitialAd.setLoadListener(AdEventCallback2.create(this));
            interstitialAd.setAppSid(config.optString("appId"));
            int floor = config.optInt("basePrice", 0);
            // A basePrice of 0 or less, or a missing one, sets no floor.
            if (floor > 0) {
                interstitialAd.setBidFloor(floor);
            }
            AdLogger.log("BQT", "I -> start-load");
            interstitialAd.load();
        } catch (Throwable e) {
            // Construction or setup errors become load failure 1005, and clearing the listener
            // stops any later event from reporting again.
            notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
        }
    }

    @Override
    public boolean show() {
        // False before loading finishes, after destroy, or while the ad is not ready.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            AdLogger.log("BQT", "I -> show: Please call after load");
            return false;
        }
        interstitialAd.show();
        return true;
    }

    @Override
    public int getECPM() {
        try {
            if (config.optBoolean("bidding", false) && interstitialAd != null) {
                // The level text is parsed as an integer, e.g. "350" gives 350; non-numeric text,
                // a non-bidding config or no ad gives 0.
                return Integer.parseInt(interstitialAd.getECPMLevel());
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    @Override
    public void setECPM(int ecpm) {
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> map) {
        if (config.optBoolean("bidding", false) && interstitialAd != null && map != null) {
            // Key 2 is sent as text; a missing key sends "null".
            interstitialAd.biddingSuccess("" + map.get(2));
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> map) {
        if (config.optBoolean("bidding", false) && interstitialAd != null && map != null) {
            HashMap<String, Object> params = new HashMap<>();
            // Key 1 goes under "B" and key 3 becomes the failure reason.
            params.put("B", "" + map.get(1));
            interstitialAd.biddingFail("" + map.get(3), params);
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        context = null;
        statusListener = null;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener != null) {
            // No listener is stored; a non-null one is called straight away with all three
            // arguments null.
            listener.onDownloadConfirm(null, null, null);
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        statusListener = listener;
    }

    @Override
    public void dispatch(String action, Object... args) {
        AdLogger.log("BQT", "I -> " + action + ": " + Arrays.toString(args));
        switch (action) {
            case "onADLoaded":
                if (loadListener != null) {
                    // Clearing after the first result makes later load events do nothing.
                    loadListener.onLoaded(this);
                    loadListener = null;
                }
                break;
            case "onAdFailed":
            case "onNoAd":
                if (loadListener != null) {
                    // args[0] is the code only when it is an Integer, otherwise 1005; args[1], if
                    // present, is appended to the message.
                    loadListener.onLoadFailed(args.length > 0 && args[0] instanceof Integer ? (int) args[0] : 1005, "加载错误: " + (args.length > 1 ? args[1] : ""));
                    loadListener = null;
                }
                break;
            case "onADExposed":
                // Exposure reports PRESENTED and then EXPOSED, in that order.
                notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED);
                break;
            case "onADExposureFailed":
                notifyStatus(statusListener, Status.ERROR.apply(1004, "视图渲染错误: "));
                break;
            case "onAdClick":
                notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onAdClose":
                notifyStatus(statusListener, Status.CLOSED);
                break;
            default:
                break;
        }
    }
}
