/*
 * Drives one rewarded video from the com.kwad SDK. load builds a scene from the config's posId and
 * starts the request, and every SDK callback comes back through KsAdCallbackAdapter as a named
 * dispatch call. dispatch turns the load result into onLoaded or onLoadFailed, then maps playback
 * events to Status updates. The bidding methods act only when the config's bidding flag is true
 * and an ad has loaded; they translate the auction maps into the SDK's price and loss calls.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告
 */

public class RewardAdWrapper extends AbstractAd implements RewardAd {

    public KsRewardVideoAd rewardAd;
    public OnLoadListener<RewardAd> loadListener;
    public OnStatusChangedListener statusListener;
    public Activity activity;
    public final JSONObject config;

    /**
     * A load listener that also implements OnStatusChangedListener receives the playback statuses
     * as well.
     */
    public RewardAdWrapper(Activity activity, JSONObject config, OnLoadListener<RewardAd> listener) {
        this.activity = activity;
        this.config = config;
        this.loadListener = listener;
        if (listener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
    }

    public void load() {
        try {
            // A missing or non-numeric posId makes parseLong throw, and a null load manager throws
            // too; both end in the catch below as error 1005.
            String posId = config.optString("posId");
            KsScene kssc = new KsScene.Builder(Long.parseLong(posId))
                    .build();
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            if (loadManager == null) {
                throw new IllegalArgumentException("KsLoadManager is null");
            } else {
                AdLogger.log("KS", "R -> start-load");
                loadManager.loadRewardVideoAd(kssc, KsAdCallbackAdapter.create(this));
            }
        } catch (Throwable e) {
            // Clearing the activity after a failed start makes any later show return false.
            notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
            activity = null;
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> reason) {
        try {
            if (config.optBoolean("bidding", false)) {
                if (rewardAd != null) {
                    // Reads the loss map layout used by AuctionRanker: key 1 is the win price, key
                    // 4 the winner code and key 5 the winner name. A missing key 1 fails on
                    // unboxing, and the report is silently skipped.
                    int winPrice = (Integer) reason.get(1);
                    String winAdnCode = (String) reason.get(4);
                    String winAdnName = (String) reason.get(5);
                    AdExposureFailedReason reson = new AdExposureFailedReason();
                    reson.setWinEcpm(winPrice);
                    reson.setAdnType(adnTypeOf(winAdnCode));
                    if (!TextUtils.isEmpty(winAdnName)) {
                        reson.setAdnName(winAdnName);
                    }
                    rewardAd.reportAdExposureFailed(2, reson);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> groupPrice) {
        try {
            if (config.optBoolean("bidding", false)) {
                if (rewardAd != null) {
                    if (groupPrice != null) {
                        // Keys 1 and 2 hold this ad's price and the second price, matching the map
                        // AuctionRanker sends to winners.
                        int thisPrice = (int) groupPrice.get(1);
                        int secondPrice = (int) groupPrice.get(2);
                        rewardAd.setBidEcpm(thisPrice, secondPrice);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void destroy() {
        rewardAd = null;
        activity = null;
        statusListener = null;
    }

    @Override
    public int getECPM() {
        // Reports 0 when bidding is off, no ad is loaded, or the SDK call throws.
        int ecpm = 0;
        try {
            if (config.optBoolean("bidding", false)) {
                if (rewardAd != null) {
                    ecpm = rewardAd.getECPM();
                }
            }
        } catch (Throwable ignored) {
        }
        return ecpm;
    }

    @Override
    public void setECPM(int ecpm) {

    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener confirmListener) {
        if (confirmListener != null) {
            confirmListener.onDownloadConfirm(null, null, null);
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public boolean show() {
        // Showing requires an activity that no failure or close has cleared, plus a loaded ad that
        // the SDK still reports as enabled.
        if (activity == null) {
            AdLogger.log("KS", "R -> show: Please use Activity call to load");
            return false;
        }
        if (rewardAd == null || !rewardAd.isAdEnable()) {
            AdLogger.log("KS", "R -> show: Please call after load");
            return false;
        }
        // The interaction listener is attached only at show time, so playback callbacks reach
        // dispatch after this call. Video sound starts muted.
        rewardAd.setRewardAdInteractionListener(KsAdCallbackAdapter.create(this));
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .build();
        rewardAd.showRewardVideoAd(activity, config);
        return true;
    }

    @Override
    public void dispatch(String method, Object... args) {
        AdLogger.log("KS", "R -> " + method + ": " + Arrays.toString(args));
        switch (method) {
            case "onRewardVideoAdLoad":
                handleLoaded(args);
                break;
            // Handled only while a load is pending. The code and message default to 0 and an empty
            // string when args are missing or of another type.
            case "onError":
                if (loadListener != null) {
                    int code = 0;
                    String msg = "";
                    try {
                        code = (int) args[0];
                        msg = (String) args[1];
                    } catch (Throwable ignored) {
                    }
                    loadListener.onLoadFailed(code, msg);
                    loadListener = null;
                    activity = null;
                }
                break;

            case "onAdClicked":
                notifyStatus(statusListener, Status.CLICKED);
                break;
            // Dismissing the page and skipping to the end both count as closing, and both drop the
            // activity so the ad cannot be shown again.
            case "onPageDismiss":
            case "onVideoSkipToEnd":
                notifyStatus(statusListener, Status.CLOSED);
                activity = null;
                break;
            case "onRewardVerify":
                notifyStatus(statusListener, Status.REWARDS);
                break;
            case "onVideoPlayEnd":
                notifyStatus(statusListener, Status.VIDEO_COMPLETE);
                break;
            case "onVideoPlayStart":
                // One play-start event yields three statuses, in this order.
                notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED, Status.VIDEO_START);
                break;
            case "onVideoPlayError": {
                int code = 0;
                String msg = "";
                try {
                    code = (int) args[0];
                    msg = "" + args[1];
                } catch (Throwable e) {
                }
                notifyStatus(statusListener, Status.VIDEO_ERROR.apply(code, msg));
                activity = null;
            }
            break;
        }
    }

    /**
     * Keeps the first ad of the returned list; an empty or wrong-typed list falls into the catch
     * and reports error 1005.
     */
    private void handleLoaded(Object[] args) {
        try {
            List<KsRewardVideoAd> list = (List<KsRewardVideoAd>) args[0];
            rewardAd = list.get(0);
            if (loadListener != null) {
                loadListener.onLoaded(this);
                loadListener = null;
            }
        } catch (Throwable e) {
            notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
        }
    }


    /**
     * Winner code "4", which AuctionRanker writes for request type 12, maps to 1; every other
     * code, including null, maps to 2.
     */
    private int adnTypeOf(String winAdnCode) {
        if ("4".equals(winAdnCode)) {
            return 1;
        } else {
            return 2;
        }
    }
}
