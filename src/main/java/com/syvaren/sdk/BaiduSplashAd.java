/*
 * Wraps a Baidu mobads splash ad behind the SplashAd interface. load reads appId, posId,
 * downloadPolicy and basePrice from the config, builds the request parameters and starts the SDK
 * load. SDK callbacks come back by name through dispatch, which reports the load result once to
 * the load listener and forwards clicks, presentation and dismissal as Status values. The bidding
 * methods and getECPM act only when the config's "bidding" flag is true. destroy releases the SDK
 * ad and the context.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaiduSplashAd extends AbstractAd implements SplashAd {

    /**
     * Released once the load outcome is delivered or on destroy, so it is only valid while a load
     * is in progress.
     */
    public Context context;
    public com.baidu.mobads.sdk.api.SplashAd splashAd;
    public final JSONObject config;
    /**
     * Cleared after the first success or failure, so the result reaches the listener at most once.
     */
    public OnLoadListener<SplashAd> loadListener;
    /**
     * Set from the config in load, before the request parameters are built; a value of 2 turns off
     * the download dialog frame and the download info.
     */
    public int downloadPolicy = 0;
    public OnStatusChangedListener statusListener;

    public BaiduSplashAd(Context context, JSONObject config, OnLoadListener<SplashAd> listener) {
        this.context = context;
        this.config = config;
        loadListener = listener;
        // A load listener that also implements OnStatusChangedListener receives both the load
        // result and the later status events.
        if (listener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
    }

    /**
     * Turns the loss reason code from the bidding map into a text label; any code other than 1, 2
     * or 3 gets the catch-all label.
     */
    private String describeBidFailure(int reason) {
        switch (reason) {
            case 1:
                return "竞争力不足";
            case 2:
                return "无广告返回";
            case 3:
                return "未参与竞价";
            default:
                return "其他";
        }
    }

    private RequestParameters buildRequestParameters() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // A missing, zero or negative reqTimeout falls back to 3000 ms, so -5 is sent as "3000";
        // the value goes in as a string extra.
        int timeoutValue = config.optInt("reqTimeout", 3000);
        if (timeoutValue <= 0) {
            timeoutValue = 3000;
        }
        builder.addExtra("timeout", "" + timeoutValue);
        builder.addExtra("fetchAd", "false");
        // Only policy 2 turns both download display extras off; 0, 1 or any other value turns them
        // on.
        if (downloadPolicy == 2) {
            builder.addExtra("use_dialog_frame", "false");
            builder.addExtra("displayDownloadInfo", "false");
        } else {
            builder.addExtra("use_dialog_frame", "true");
            builder.addExtra("displayDownloadInfo", "true");
        }
        return builder.build();
    }

    @Override
    public void biddingFailed(Map<Integer, Object> map) {
        try {
            if (!config.optBoolean("bidding", false)) {
                return;
            }
            // Reads the reason from key 3, the winning price from key 1 and a rank string from key
            // 4, then reports the loss with the converted rank as "A" and the price as "B". A null
            // map or a missing or wrongly typed entry throws during the cast or unboxing, the
            // catch swallows it, and nothing is reported.
            if (splashAd != null) {
                int reason = (int) map.get(3);
                int winPrice = (int) map.get(1);
                String bidRank = (String) map.get(4);

                HashMap params = new HashMap<>();
                params.put("A", toBidRank(bidRank));
                params.put("B", "" + winPrice);

                splashAd.biddingFail(describeBidFailure(reason), params);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> map) {
        try {
            if (!config.optBoolean("bidding", false)) {
                return;
            }
            if (splashAd != null && map != null) {
                ((Integer) map.get(1)).intValue();
                // The price is read from key 2 and sent as a string, so 150 becomes "150".
                int price = (int) map.get(2);
                splashAd.biddingSuccess("" + price);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        context = null;
    }

    @Override
    public int getECPM() {
        int ecpm = 0;
        try {
            if (config.optBoolean("bidding", false)) {
                if (splashAd != null) {
                    // The SDK's ECPM level string is parsed as an int; an empty or non-numeric
                    // level throws and leaves 0, which is also returned when bidding is off or no
                    // ad exists.
                    String ecpmStr = splashAd.getECPMLevel();
                    ecpm = Integer.parseInt(ecpmStr);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return ecpm;
    }

    @Override
    public void setECPM(int value) {
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        // The listener is called at once with null arguments and is not stored.
        if (listener != null) {
            listener.onDownloadConfirm(null, null, null);
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        statusListener = listener;
    }

    @Override
    public boolean show(ViewGroup container) {
        // Returns false without showing anything when there is no container or load has not yet
        // created splashAd.
        if (container == null) {
            AdLogger.log("BQT","S -> show: container is null");
            return false;
        }
        if (splashAd == null) {
            AdLogger.log("BQT","S -> show: Please call after load");
            return false;
        }
        splashAd.show(container);
        return true;
    }

    public void load() {
        try {
            String appid = config.optString("appId");
            String adId = config.optString("posId");
            // downloadPolicy must be set before buildRequestParameters runs, because that method
            // reads this field.
            downloadPolicy = config.optInt("downloadPolicy", 0);
            int floor = config.optInt("basePrice", 0);

            splashAd = new com.baidu.mobads.sdk.api.SplashAd(context, adId, buildRequestParameters(), AdEventCallback2.create(this));
            splashAd.setAppSid(appid);
            // A floor of 0 or less leaves the SDK's bid floor unset.
            if (floor > 0) {
                splashAd.setBidFloor(floor);
            }
            AdLogger.log("BQT","S -> start-load");
            splashAd.load();
        } catch (Throwable e) {
            // Any exception while building or starting the load is reported as error 1005, and the
            // listener and context are released so no later callback reports a second time.
            AbstractAd.notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
            context = null;
        }
    }

    @Override
    public void dispatch(String action, Object... args) {
        // Every callback is logged with its arguments before it is handled.
        AdLogger.log("BQT","S -> " + action + ": " + Arrays.toString(args));
        String message;
        switch (action) {
            case "onAdClick":
                AbstractAd.notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onADLoaded":
                // Only the first load event reaches the listener; the null check also drops a load
                // event that arrives after a failure.
                if (loadListener != null) {
                    loadListener.onLoaded(this);
                    loadListener = null;
                    context = null;
                }
                break;
            case "onAdDismissed":
                AbstractAd.notifyStatus(statusListener, Status.CLOSED);
                break;
            case "onAdFailed":
                // When present, args[0] is appended to the failure text; with no arguments the
                // catch leaves the message empty.
                message = "";
                if (loadListener != null) {
                    try {
                        message = "" + args[0];
                    } catch (Throwable tr) {
                        // Ignore
                    }
                    loadListener.onLoadFailed(1005, "加载错误: " + message);
                    loadListener = null;
                    context = null;
                }
                break;
            case "onAdPresent":
                // Each presentation sends PRESENTED and then EXPOSED, in that order.
                AbstractAd.notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED);
                break;
            default:
                break;
        }
    }

    /**
     * Converts the rank: "1" and "3" swap, "2" and "4" keep their value, and null or any other
     * value gives "5".
     */
    private String toBidRank(String rank) {
        if (rank == null) {
            return "5";
        }
        switch (rank) {
            case "1":
                return "3";
            case "2":
                return "2";
            case "3":
                return "1";
            case "4":
                return "4";
            default:
                return "5";
        }
    }
}
