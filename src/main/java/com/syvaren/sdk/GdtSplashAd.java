/*
 * Wraps the com.qq.e SplashAD behind the app's SplashAd interface. loadAd creates the SDK ad and
 * fetches it without showing it. The SDK reports back through AdEventCallback into dispatch, which
 * turns onADLoaded or onNoAD into a single load result and the other events into status
 * notifications. show then puts the fetched ad into a container. The bidding and eCPM methods
 * forward prices to the SDK only when config sets bidding to true and loadAd has created the ad.
 * destroy clears the SDK ad, so later show calls return false and bidding calls do nothing.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通开屏广告
 */
public class GdtSplashAd extends AbstractAd implements SplashAd {
    public SplashAD gdtSplashAd;
    public Context context;
    public OnStatusChangedListener statusListener;
    public final JSONObject config;
    public OnLoadListener<SplashAd> loadListener;

    public GdtSplashAd(Context context, JSONObject config, OnLoadListener<SplashAd> loadListener) {
        if (null != context) {
            // Only the application context is kept, so the ad does not hold an Activity; a null
            // context stays null.
            this.context = context.getApplicationContext();
        }
        this.config = config;
        this.loadListener = loadListener;
        // A load listener that also implements OnStatusChangedListener receives the display events
        // as well.
        if (loadListener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) loadListener);
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> map) {
        try {
            boolean bidding = config.optBoolean("bidding", false);
            if (bidding && gdtSplashAd != null) {
                // Key 1 is the winning price, 3 the loss code and 4 a flag. A missing price or
                // code fails the int unboxing, and the catch below then skips the whole
                // notification.
                final int winPrice = (int) map.get(1);
                final int lossCode = (int) map.get(3);
                final String ignore = (String) map.get(4);
                Map<String, Object> value = new HashMap<>();
                value.put("winPrice", winPrice);
                value.put("lossReason", mapErrorCode(lossCode));
                value.put("", normalizeFlag(ignore));
                gdtSplashAd.sendLossNotification(value);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> map) {
        try {
            boolean bidding = config.optBoolean("bidding", false);
            if (bidding && gdtSplashAd != null && map != null) {
                final int expectPrice = (int) map.get(1);
                final int highestLossPrice = (int) map.get(2);
                Map<String, Object> value = new HashMap<>();
                value.put("expectCostPrice", expectPrice);
                value.put("highestLossPrice", highestLossPrice);
                gdtSplashAd.sendWinNotification(value);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void destroy() {
        this.gdtSplashAd = null;
        this.context = null;
        this.statusListener = null;
    }

    @Override
    public int getECPM() {
        // Stays 0 unless bidding is on and the ad was created.
        int ecpm = 0;
        try {
            boolean bidding = config.optBoolean("bidding", false);
            if (bidding && gdtSplashAd != null) {
                ecpm = gdtSplashAd.getECPM();
            }
        } catch (Throwable ignored) {
        }
        return ecpm;
    }

    @Override
    public void setECPM(int ecpm) {
        try {
            boolean bidding = config.optBoolean("bidding", false);
            if (bidding && gdtSplashAd != null) {
                gdtSplashAd.setBidECPM(ecpm);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        // Ignored when called before loadAd has created the SDK ad.
        if (listener != null && gdtSplashAd != null) {
            gdtSplashAd.setDownloadConfirmListener(new DownloadConfirmWrapper2(this, listener));
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    @Override
    public boolean show(ViewGroup container) {
        if (null == container) {
            AdLogger.log("", "S -> show: container is null");
            return false;
        }
        if (gdtSplashAd == null) {
            AdLogger.log("", "S -> show: Please call after load");
            return false;
        }
        boolean valid = true;
        // Plugin versions below this threshold skip the isValid check and are treated as valid.
        if (SDKStatus.getPluginVersion() >= 1310) {
            valid = gdtSplashAd.isValid();
        }
        if (valid) {
            gdtSplashAd.showAd(container);
        }
        AdLogger.log("", "S -> show: " + valid);
        return valid;
    }

    private int mapErrorCode(int lossCode) {
        int mapped = lossCode;
        // Loss code 0 becomes 10001 and 3 becomes 101; any other code passes through unchanged.
        switch (lossCode) {
            case 0:
                mapped = 10001;
                break;
            case 3:
                mapped = 101;
                break;
            default:
                break;
        }
        return mapped;
    }

    private String normalizeFlag(String ignore) {
        // Only the string "1" keeps its value; null or any other value becomes "2".
        return "1".equals(ignore) ? "1" : "2";
    }

    public void loadAd() {
        try {
            String token = config.optString("token");
            String posId = config.optString("posId");
            // An empty or missing token selects the constructor without a token; otherwise the
            // token is passed along with 0.
            boolean alias = TextUtils.isEmpty(token);
            if (alias) {
                gdtSplashAd = new SplashAD(context, posId, AdEventCallback.create(this));
            } else {
                gdtSplashAd = new SplashAD(context, posId, AdEventCallback.create(this), 0, token);
            }
            AdLogger.log("", "S -> start-load");
            gdtSplashAd.fetchAdOnly();
        } catch (Throwable e) {
            // Any failure while creating or fetching is reported once as error 1005. The listener
            // is then cleared so later SDK events cannot report again.
            notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
        }
    }

    @Override
    public void dispatch(String event, Object... args) {
        AdLogger.log("", "" + event + ": " + Arrays.toString(args));
        switch (event) {
            case "onADDismissed":
                notifyStatus(statusListener, Status.CLOSED);
                break;
            case "onADPresent":
                notifyStatus(statusListener, Status.PRESENTED);
                break;
            case "onADClicked":
                notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onADLoaded":
                // The load listener is nulled after its first result, so between them onADLoaded
                // and onNoAD reach it at most once.
                if (null != loadListener) {
                    loadListener.onLoaded(this);
                    loadListener = null;
                }
                break;
            case "onADExposure":
                notifyStatus(statusListener, Status.EXPOSED);
                break;
            case "onADTick":
                // args[0] must be a Long; if it is missing or of another type, the tick is
                // reported as 0.
                long tick = 0;
                try {
                    tick = (long) args[0];
                } catch (Throwable ignored) {
                }
                notifyStatus(statusListener, Status.TICK.setVariable(tick));
                break;
            case "onNoAD":
                if (null != loadListener) {
                    // If args[0] is not an AdError, code 0 and an empty message are reported.
                    int code = 0;
                    String error = "";
                    try {
                        AdError adError = (AdError) args[0];
                        code = adError.getErrorCode();
                        error = adError.getErrorMsg();
                    } catch (Throwable ignored) {
                    }
                    loadListener.onLoadFailed(code, error);
                    loadListener = null;
                }
                break;
            case "onReward":
                notifyStatus(statusListener, Status.REWARDS);
                break;
            case "onVideoComplete":
                notifyStatus(statusListener, Status.VIDEO_COMPLETE);
                break;
            default:
                break;
        }
    }
}
