/*
 * Loads and shows a rewarded video through the ad library's RewardVideoAD. The library's callbacks
 * arrive as named events in dispatch and become load results and Status changes. The load listener
 * is used only once: the first load success or error clears it, and later errors go to the status
 * listener instead. load must run before show, getECPM and setOnDownloadConfirmListener have any
 * effect.
 */
package com.syvaren.sdk;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通激励视频
 */
public class GdtRewardAd extends AbstractAd implements RewardAd {
    public RewardVideoAD rewardVideoAD;
    public Context context;
    public final JSONObject config;
    public OnLoadListener<RewardAd> loadListener;
    public OnStatusChangedListener statusListener;

    public GdtRewardAd(Context context, JSONObject config, OnLoadListener<RewardAd> loadListener) {
        this.context = context;
        this.config = config;
        this.loadListener = loadListener;
        // A load listener that also listens for status receives both the load result and later
        // statuses.
        if (loadListener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) loadListener);
        }
    }

    public void load() {
        try {
            // Sound is on only when autoMuted is false. A missing autoMuted key counts as true, so
            // the video starts muted.
            rewardVideoAD = new RewardVideoAD(context, config.optString("posId"), AdEventCallback.create(this), !config.optBoolean("autoMuted", true));
            AdLogger.log("GDT", "R -> start-load");
            rewardVideoAD.loadAD();
        } catch (Throwable e) {
            // Any failure while creating or starting the load becomes error 1005. The listener is
            // then cleared so that a late callback can't report a second time.
            notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
        }
    }

    @Override
    public boolean show() {
        if (rewardVideoAD == null) {
            AdLogger.log("GDT", "R -> show: Please call after load");
            return false;
        }
        rewardVideoAD.showAD();
        return true;
    }

    @Override
    public int getECPM() {
        // The price is reported only when the config's bidding flag is true; otherwise it is 0, as
        // it is before load.
        return rewardVideoAD == null || !config.optBoolean("bidding", false) ? 0 : rewardVideoAD.getECPM();
    }

    @Override
    public void setECPM(int ecpm) {
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> map) {
    }

    @Override
    public void biddingFailed(Map<Integer, Object> map) {
    }

    @Override
    public void destroy() {
        // Only these references are dropped. The load listener is kept, so a pending load result
        // can still be delivered.
        rewardVideoAD = null;
        context = null;
        statusListener = null;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener != null && rewardVideoAD != null) {
            // Has no effect before load, because the library object does not exist yet.
            rewardVideoAD.setDownloadConfirmListener(new DownloadConfirmWrapper(this, listener));
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void dispatch(String event, Object... args) {
        AdLogger.log("GDT", "R -> " + event + ": " + Arrays.toString(args));
        switch (event) {
            case "onADLoad":
                if (loadListener != null) {
                    loadListener.onLoaded(this);
                    loadListener = null;
                }
                break;
            case "onVideoCached":
                notifyStatus(statusListener, Status.VIDEO_CACHED);
                break;
            case "onError":
                // The library passes its AdError as the first argument.
                AdError error = (AdError) args[0];
                // An error before loading completes goes to the load listener; after that, an
                // error becomes an ERROR status.
                if (loadListener != null) {
                    loadListener.onLoadFailed(error.getErrorCode(), error.getErrorMsg());
                    loadListener = null;
                } else {
                    notifyStatus(statusListener, Status.ERROR.apply(error.getErrorCode(), error.getErrorMsg()));
                }
                break;
            case "onADShow":
                notifyStatus(statusListener, Status.PRESENTED);
                break;
            case "onADExpose":
                notifyStatus(statusListener, Status.EXPOSED);
                break;
            case "onADClick":
                notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onReward":
                notifyStatus(statusListener, Status.REWARDS);
                break;
            case "onVideoComplete":
                notifyStatus(statusListener, Status.VIDEO_COMPLETE);
                break;
            case "onADClose":
                notifyStatus(statusListener, Status.CLOSED);
                break;
            default:
                break;
        }
    }
}
