/*
 * Adapts the GDT UnifiedInterstitialAD to this SDK's InterstitialAd. loadAd creates the GDT ad
 * once, applies the video options from the JSON config and loads either an interstitial or a
 * full-screen ad, depending on interType. GDT events come back through AdEventCallback into
 * dispatch, which completes the load listener once and turns later events into Status updates. The
 * bidding methods forward win, loss and price only when config "bidding" is true. show needs both
 * the activity and a loaded ad, and destroy releases both.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.util.AdError;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GdtInterstitialAd extends AbstractAd implements InterstitialAd {
    public final JSONObject config;
    /**
     * Used once: cleared after the first success or failure, so the listener gets at most one load
     * result.
     */
    public OnLoadListener<InterstitialAd> loadListener;
    public Activity activity;
    public UnifiedInterstitialAD unifiedAd;
    /**
     * Also set from the load listener when that listener implements OnStatusChangedListener.
     */
    public OnStatusChangedListener statusListener;

    /**
     * 1 selects loadAD and show; any other value selects the full-screen calls. loadAd overwrites
     * it from config, default 1.
     */
    public int interType = 0;

    /**
     * @param activity android的Activity对象
     * @param config   配置：posId、token、bidding、autoMuted、autoPlayPolicy、
     *                 minVideoDuration、maxVideoDuration、interType
     * @param l  插屏广告监听器
     */
    public GdtInterstitialAd(Activity activity, JSONObject config, OnLoadListener<InterstitialAd> l) {
        this.activity = activity;
        this.config = config;
        this.loadListener = l;
        if (l instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) l);
        }
    }


    /**
     * "1" stays "1"; every other value, null included, becomes "2".
     */
    private String mapAdnId(String s) {
        if ("1".equals(s)) {
            return "1";
        }
        return "2";
    }

    /**
     * 0 becomes 10001 and 3 becomes 101; every other code passes through unchanged.
     */
    private int mapErrorCode(int code) {
        switch (code) {
            case 0:
                return 10001;
            case 3:
                return 101;
            default:
        }
        return code;
    }

    /**
     * Reads map keys 1 (price), 3 (reason code) and 4 (adn id). A missing key or a null map throws
     * on unboxing, and the catch drops the notification. Example: {1:500, 3:0, 4:"7"} sends
     * winPrice 500, lossReason 10001, adnId "2".
     */
    @Override public void biddingFailed(Map<Integer, Object> map) {
        try {
            if (config.optBoolean("bidding", false) && unifiedAd != null) {
                int auctionPrice = (Integer) map.get(1);
                int errorCode = (Integer) map.get(3);
                String adnId = (String) map.get(4);

                Map<String, Object> params = new HashMap<>();
                params.put("winPrice", auctionPrice);
                params.put("lossReason", mapErrorCode(errorCode));
                params.put("adnId", mapAdnId(adnId));
                unifiedAd.sendLossNotification(params);
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * Key 1 becomes expectCostPrice and key 2 becomes highestLossPrice; a missing key is swallowed
     * the same way, and nothing is sent.
     */
    @Override public void biddingSuccess(Map<Integer, Object> map) {
        try {
            if (config.optBoolean("bidding", false) && unifiedAd != null && map != null) {

                int highestPrice = (Integer) map.get(1);
                int secondPrice = (Integer) map.get(2);

                Map<String, Object> params = new HashMap<>();
                params.put("expectCostPrice", highestPrice);
                params.put("highestLossPrice", secondPrice);
                unifiedAd.sendWinNotification(params);
            }

        } catch (Throwable throwable) {

        }
    }

    @Override public void destroy() {
        if (unifiedAd != null) {
            unifiedAd.destroy();
            unifiedAd = null;
        }
        this.activity = null;
        this.statusListener = null;
    }

    /**
     * Returns 0 when bidding is off, when no ad has been created, or when the GDT call throws.
     */
    @Override public int getECPM() {
        try {
            if (config.optBoolean("bidding", false)) {
                if (unifiedAd != null) {
                    return unifiedAd.getECPM();
                }
            }
        } catch (Throwable throwable) {

        }
        return 0;
    }

    @Override public void setECPM(int i) {
        try {

            if (config.optBoolean("bidding", false)) {
                if (unifiedAd != null) {
                    unifiedAd.setBidECPM(i);
                }
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * 设置应用下载类广告的下载确认监听
     *
     * @param listener 实现回调函数的对象
     */
    @Override public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        // Only takes effect after loadAd has created unifiedAd; an earlier call drops the
        // listener.
        if (listener != null && unifiedAd != null) {
            unifiedAd.setDownloadConfirmListener(new DownloadConfirmWrapper(this, listener));
        }
    }

    @Override public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    /**
     * Returns false without showing if there is no activity, no ad, or the ad is no longer valid;
     * the show call matches the load call chosen by interType.
     */
    @Override
    public boolean show() {
        if (activity == null) {
            AdLogger.debug("GDT", "I -> show: " + "Please use Activity call to load");
            return false;
        }
        if (unifiedAd == null) {
            AdLogger.debug("GDT", "I -> show: " + "Please call after load");
            return false;
        }

        boolean flag = unifiedAd.isValid();
        if (flag) {
            if (interType == 1) {
                unifiedAd.show(activity);
            } else {
                unifiedAd.showFullScreenAD(activity);
            }
        }

        AdLogger.debug("GDT", "I -> show: " + flag);
        return flag;
    }

    /**
     * Every failure, a missing activity included, becomes one load failure with code 1005 and
     * clears the listener.
     */
    public void loadAd() {
        try {
            if (activity == null) {
                throw new IllegalArgumentException("No activity is obtained !");
            }

            String token = config.optString("token");
            String pid = config.optString("posId");
            // The same flag mutes both autoplay and the detail page.
            boolean voiceEnable = config.optBoolean("autoMuted", true);
            int autoPlayPolicy = config.optInt("autoPlayPolicy", 1);
            // 配置值转换为 SDK 的自动播放策略
            if (autoPlayPolicy == 0) {
                autoPlayPolicy = 2;
            } else if (autoPlayPolicy == 2) {
                autoPlayPolicy = 1;
            } else {
                autoPlayPolicy = 0;
            }

            int minVideoDuration = config.optInt("minVideoDuration", 0);
            // Without config, video length is bounded to 0 and 60.
            int maxVideoDuration = config.optInt("maxVideoDuration", 60);
            interType = config.optInt("interType", 1);

            // Created only once, so later loadAd calls keep the first posId and token and only
            // apply the options again; an empty token uses the constructor without a token.
            if (unifiedAd == null) {
                unifiedAd = TextUtils.isEmpty(token) ? new UnifiedInterstitialAD(activity, pid, AdEventCallback.create(this)) : new UnifiedInterstitialAD(activity, pid, AdEventCallback.create(this),
                         null,token);
            }

            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(voiceEnable)
                    .setAutoPlayPolicy(autoPlayPolicy)
                    .setDetailPageMuted(voiceEnable)
                    .build();

            unifiedAd.setVideoOption(videoOption);//视频相关设置
            unifiedAd.setMinVideoDuration(minVideoDuration);//视频相关设置
            unifiedAd.setMaxVideoDuration(maxVideoDuration);//视频相关设置

            AdLogger.debug("GDT", "I -> start-load");
            if (interType == 1) {
                unifiedAd.loadAD();
            } else {
                unifiedAd.loadFullScreenAD();
            }
        } catch (Throwable throwable) {
            notifyLoadFailed(loadListener, new AdError2(1005, throwable));
            loadListener = null;
        }
    }

    /**
     * Events arrive by name from AdEventCallback; casts of args sit in try blocks, so bad
     * arguments fall back to code 0 and an empty message.
     */
    @Override public void dispatch(String event, Object... args) {
        AdLogger.debug("GDT", "I -> " + event + ": " + Arrays.toString(args));
        switch (event) {
            // Acts only while a load is pending, and clears the activity so show fails afterwards.
            case "onNoAD":
                if (loadListener != null) {
                    int code = 0;
                    String message = "";
                    try {
                        AdError error = (AdError) args[0];
                        code = error.getErrorCode();
                        message = error.getErrorMsg();
                    } catch (Throwable ignored) {
                    }
                    loadListener.onLoadFailed(code, message);
                    loadListener = null;
                    activity = null;
                }
                break;
            case "onADReceive":
                if (loadListener != null) {
                    loadListener.onLoaded(this);
                    loadListener = null;
                }
                // For pattern type 2 the same callback is also set as media listener, so media
                // events also reach this switch.
                if (unifiedAd != null && unifiedAd.getAdPatternType() == 2) {
                    unifiedAd.setMediaListener(AdEventCallback.create(this));
                }
                break;
            case "onADExposure":
                notifyStatus(statusListener, Status.EXPOSED);
                break;
            case "onADClicked":
                notifyStatus(statusListener, Status.CLICKED);
                break;
            // Only the constructor assigns activity, so after close, render failure or video error
            // this instance can neither show nor load again.
            case "onADClosed":
                notifyStatus(statusListener, Status.CLOSED);
                this.activity = null;
                break;
            case "onADOpened":
                notifyStatus(statusListener, Status.PRESENTED);
                break;
            case "onVideoReady":
                long videoDuration = 0;
                try {
                    videoDuration = (long) args[0];
                } catch (Throwable throwable) {
                }
                // Duration stays 0 when the argument is missing or is not a Long.
                notifyStatus(statusListener, Status.VIDEO_READY.setVariable(videoDuration));
                break;
            case "onVideoStart":
                notifyStatus(statusListener, Status.VIDEO_START);
                break;
            case "onVideoPause":
                notifyStatus(statusListener, Status.VIDEO_PAUSE);
                break;
            case "onVideoComplete":
                notifyStatus(statusListener, Status.VIDEO_COMPLETE);
                break;
            case "onRenderFail":
                notifyStatus(statusListener, Status.ERROR.apply(1004, "视图渲染错误: "));
                this.activity = null;
                break;
            case "onVideoCached":
                notifyStatus(statusListener, Status.VIDEO_CACHED);
                break;
            case "onVideoError":
                int code = 0;
                String msg = "";
                try {
                    AdError error = (AdError) args[0];
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                } catch (Throwable ignored) {
                }
                notifyStatus(statusListener, Status.VIDEO_ERROR.apply(code, msg));
                this.activity = null;
                break;
            default:
        }
    }
}
