/*
 * Loads and shows a rewarded video through the Baidu RewardVideoAd, configured from JSON keys
 * posId, appId, basePrice and bidding. Platform callbacks reach dispatch as named actions through
 * AdEventCallback2. dispatch turns them into a single load result for loadListener and later
 * Status events for statusListener. The load listener is cleared after its first result, so a
 * later failure goes out as an ERROR status instead. Price reads and win or loss notices act only
 * when bidding is true in the config.
 */
package com.syvaren.sdk;

import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 百青藤激励视频
 */
public class RewardAdLoader2 extends AbstractAd implements RewardAd {
    public Context context;
    public final JSONObject config;
    public OnLoadListener<RewardAd> loadListener;
    public OnStatusChangedListener statusListener;
    public RewardVideoAd rewardVideoAd;

    public RewardAdLoader2(Context context, JSONObject config, OnLoadListener<RewardAd> listener) {
        this.context = context;
        this.config = config;
        this.loadListener = listener;
        // A load listener that also handles status changes receives them without a separate setter
        // call.
        if (listener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
    }

    public void load() {
        try {
            rewardVideoAd = new RewardVideoAd(context, config.optString("posId"), AdEventCallback2.create(this));
            rewardVideoAd.setAppSid(config.optString("appId"));
            // The bid floor is sent only when it is positive; a missing basePrice reads as 0 and
            // sets no floor.
            int floor = config.optInt("basePrice", 0);
            if (floor > 0) {
                rewardVideoAd.setBidFloor(floor);
            }
            AdLogger.log("BQT", "R -> start-load");
            rewardVideoAd.load();
        } catch (Throwable e) {
            // Any exception while creating or starting the load is reported once with code 1005,
            // and the listener is dropped so that no callback reports a second time.
            notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
        }
    }

    @Override
    public boolean show() {
        // Returns false until the platform reports the ad ready, including right after load() and
        // after destroy.
        if (rewardVideoAd == null || !rewardVideoAd.isReady()) {
            AdLogger.log("BQT", "R -> show: Please call after load");
            return false;
        }
        rewardVideoAd.show();
        return true;
    }

    @Override
    public int getECPM() {
        try {
            if (config.optBoolean("bidding", false) && rewardVideoAd != null) {
                // The platform's eCPM level string is parsed as an integer. A non-numeric string,
                // or bidding switched off, yields 0.
                return Integer.parseInt(rewardVideoAd.getECPMLevel());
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
        if (config.optBoolean("bidding", false) && rewardVideoAd != null && map != null) {
            // Key 2 of the bidding map goes to the win notice as a string; a missing key sends
            // "null".
            rewardVideoAd.biddingSuccess("" + map.get(2));
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> map) {
        if (config.optBoolean("bidding", false) && rewardVideoAd != null && map != null) {
            HashMap<String, Object> params = new HashMap<>();
            // For a loss, key 1 goes under "B" in the extra params and key 3 becomes the first
            // argument; missing keys become "null".
            params.put("B", "" + map.get(1));
            rewardVideoAd.biddingFail("" + map.get(3), params);
        }
    }

    @Override
    public void destroy() {
        // Only references are dropped; loadListener is kept, so a load still in progress can still
        // deliver its result.
        rewardVideoAd = null;
        context = null;
        statusListener = null;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener != null) {
            // Answers the confirmation immediately with null arguments instead of keeping the
            // listener.
            listener.onDownloadConfirm(null, null, null);
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        statusListener = listener;
    }

    @Override
    public void dispatch(String action, Object... args) {
        // Every action is logged with its arguments before it is handled; unknown actions are
        // ignored.
        AdLogger.log("BQT", "R -> " + action + ": " + Arrays.toString(args));
        switch (action) {
            case "onAdLoaded":
                if (loadListener != null) {
                    loadListener.onLoaded(this);
                    loadListener = null;
                }
                break;
            case "onAdFailed":
                // Before the load result a failure goes to the load listener. After it, the
                // failure goes to statusListener as an ERROR with code 1005 and the first argument
                // as text.
                if (loadListener != null) {
                    loadListener.onLoadFailed(1005, "加载错误: " + (args.length > 0 ? args[0] : ""));
                    loadListener = null;
                } else {
                    notifyStatus(statusListener, Status.ERROR.apply(1005, "" + (args.length > 0 ? args[0] : "")));
                }
                break;
            case "onVideoDownloadSuccess":
                notifyStatus(statusListener, Status.VIDEO_CACHED);
                break;
            case "onAdShow":
                // A single show callback emits PRESENTED and then EXPOSED.
                notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED);
                break;
            case "onAdClick":
                notifyStatus(statusListener, Status.CLICKED);
                break;
            case "playCompletion":
                notifyStatus(statusListener, Status.VIDEO_COMPLETE);
                break;
            case "onRewardVerify":
                // The reward is signalled only when the first argument is Boolean true; a false or
                // missing result emits nothing.
                if (args.length > 0 && Boolean.TRUE.equals(args[0])) {
                    notifyStatus(statusListener, Status.REWARDS);
                }
                break;
            case "onAdClose":
                notifyStatus(statusListener, Status.CLOSED);
                break;
            default:
                break;
        }
    }
}
