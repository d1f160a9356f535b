/*
 * Adapts the library's UnifiedBannerView to the SDK's BannerAd interface. loadAd builds the view
 * once from the JSON "posId", optional "token" and "downloadPolicy", then starts a load. The
 * library's events come back through AdEventCallback as named actions to dispatch. dispatch hands
 * the load result to the load listener exactly once and forwards display events to the status
 * listener. Bidding price, win and loss reporting run only when the JSON flag "bidding" is true.
 * show, setECPM and setOnDownloadConfirmListener do nothing useful until loadAd has created the
 * view.
 */
package com.syvaren.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GdtBannerAd extends AbstractAd implements BannerAd {

    public final JSONObject json;

    public OnLoadListener<BannerAd> loadListener;
    public OnStatusChangedListener statusListener;

    public Activity activity;
    public UnifiedBannerView unifiedBannerView;

    /**
     * A load listener that also implements OnStatusChangedListener receives the status events as
     * well, without a separate registration.
     */
    public GdtBannerAd(Activity activity, JSONObject json, OnLoadListener<BannerAd> loadListener) {
        this.activity = activity;
        this.json = json;
        this.loadListener = loadListener;

        if (loadListener instanceof OnStatusChangedListener) {
            setOnStatusChangedListener((OnStatusChangedListener) loadListener);
        }
    }

    /**
     * Rewrites two reason codes and passes all others through unchanged: 0 becomes 10001, 3
     * becomes 101, and 5 stays 5.
     */
    private int mapLossReason(int reason) {
        if (reason != 0) {
            if (reason != 3) {
                return reason;
            }
            return 101;
        }
        return 10001;
    }

    /**
     * info key 1 is sent as the winning price and key 2 as the highest losing price. A missing key
     * or a non-Integer value throws during unboxing or casting, and the catch then sends no
     * notification.
     */
    @Override
    public void biddingSuccess(Map<Integer, Object> info) {
        try {
            if (json.optBoolean("bidding", false) && null != unifiedBannerView && null != info) {
                int ecpmLevel = (int) info.get(1);
                int ecpm = (int) info.get(2);
                Map<String, Object> extraInfo = new HashMap<>();
                // 竞胜方出价
                extraInfo.put("expectCostPrice", ecpmLevel);
                // 竞败方出价，可低于实际出价
                extraInfo.put("highestLossPrice", ecpm);
                unifiedBannerView.sendWinNotification(extraInfo);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> info) {
        // Reads keys 1, 3 and 4 of info. A null map, a missing key or a wrong type throws, and the
        // catch swallows it, so no loss notification is sent.
        try {
            if (json.optBoolean("bidding", false) && null != unifiedBannerView) {
                int ecpmLevel = (int) info.get(1);
                int ecpm = (int) info.get(3);
                final String adType = (String) info.get(4);

                Map<String, Object> extraInfo = new HashMap<>();
                // 竞胜方出价
                extraInfo.put("winPrice", ecpmLevel);
                // 竞败原因
                extraInfo.put("lossReason", mapLossReason(ecpm));
                // 竞败方adn情况
                extraInfo.put("adnId", mapAdnId(adType));
                unifiedBannerView.sendLossNotification(extraInfo);
            }
        } catch (Throwable ignored) {

        }
    }


    @Override
    public void destroy() {
        // The view is removed from its parent after its own destroy, then dropped. show returns
        // false from then on. A later loadAd reports failure 1005, because activity is null.
        if (null != unifiedBannerView) {
            unifiedBannerView.destroy();
            final ViewGroup parent = (ViewGroup) unifiedBannerView.getParent();
            if (null != parent) {
                parent.removeView(unifiedBannerView);
            }

            unifiedBannerView = null;
        }

        activity = null;
        statusListener = null;
    }

    @Override
    public int getECPM() {
        int ecpm = 0;
        try {
            // Returns 0 when bidding is off, before load, or when the library call throws.
            if (json.optBoolean("bidding", false) && null != unifiedBannerView) {
                ecpm = unifiedBannerView.getECPM();
            }
        } catch (Throwable ignored) {

        }

        return ecpm;
    }

    @Override
    public void setECPM(int ecpm) {
        try {
            if (json.optBoolean("bidding", false) && null != unifiedBannerView) {
                unifiedBannerView.setBidECPM(ecpm);
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        // The listener is attached only to an existing view, so setting it before loadAd is
        // silently dropped.
        if (null != listener && null != unifiedBannerView) {
            unifiedBannerView.setDownloadConfirmListener(new DownloadConfirmWrapper(this, listener));
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    @Override
    public boolean show(ViewGroup container) {
        if (null == container) {
            AdLogger.log("GDT", "B -> show: container is null");
            return false;
        } else if (null == unifiedBannerView) {
            AdLogger.log("GDT", "B -> show: Please call after load");
            return false;
        }

        // Removing the view first lets a repeated show into the same container succeed instead of
        // adding a child twice.
        container.removeView(unifiedBannerView);
        container.addView(unifiedBannerView);
        return true;
    }

    public void loadAd() {
        try {
            // The exception is thrown on purpose so that the catch below reports it as load
            // failure 1005.
            if (null == activity) {
                throw new IllegalArgumentException("No activity is obtained !");
            }

            final String token = json.optString("token");
            final String posId = json.optString("posId");
            final int downloadPolicy = json.optInt("downloadPolicy");

            // The view is created only once. A repeated loadAd reuses it and only updates the
            // confirm policy before loading again.
            if (null == unifiedBannerView) {
                if (TextUtils.isEmpty(token)) {
                    unifiedBannerView = new UnifiedBannerView(activity, posId, AdEventCallback.create(this));
                } else {
                    unifiedBannerView = new UnifiedBannerView(activity, posId, AdEventCallback.create(this), null, token);
                }
                unifiedBannerView.setRefresh(0);
            }
            // A "downloadPolicy" of 2 turns off the library's download confirmation; any other
            // value keeps its default.
            unifiedBannerView.setDownConfirmPolicy(downloadPolicy == 2 ? DownAPPConfirmPolicy.NOConfirm : DownAPPConfirmPolicy.Default);
            AdLogger.log("GDT", "B -> start-load");
            // 拉取banner广告
            unifiedBannerView.loadAD();
        } catch (Throwable e) {
            // After a synchronous failure the listener and activity are cleared, so a later event
            // from the view cannot report a second result.
            AbstractAd.notifyLoadFailed(loadListener, new AdError2(1005, e));
            loadListener = null;
            activity = null;
        }
    }

    /**
     * Called with the library's event names. Events not matched by a case are only logged.
     */
    @Override
    public void dispatch(String action, Object... args) {
        AdLogger.log("GDT", "B -> " + action + ": " + Arrays.toString(args));
        switch (action) {
            case "onADReceive": {
                // Copying the field to a local and clearing it ensures the listener gets one
                // result, even if onADReceive or onNoAD arrives again.
                final OnLoadListener<BannerAd> loadListener = this.loadListener;
                if (null != loadListener) {
                    loadListener.onLoaded(this);
                    this.loadListener = null;
                    activity = null;
                }
            }
            break;
            case "onADExposure":
                // Exposure is reported as two statuses, PRESENTED then EXPOSED, in that order.
                AbstractAd.notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED);
                break;
            case "onADClicked":
                AbstractAd.notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onADClosed":
                AbstractAd.notifyStatus(statusListener, Status.CLOSED);
                break;
            case "onNoAD": {
                int errorCode = 0;
                String msg = "";
                try {
                    // When args is empty or args[0] is not an AdError, the failure is still
                    // delivered with code 0 and an empty message.
                    AdError adError = (AdError) args[0];
                    errorCode = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                } catch (Throwable ignored) {

                }

                final OnLoadListener<BannerAd> loadListener = this.loadListener;
                if (null != loadListener) {
                    loadListener.onLoadFailed(errorCode, msg);
                    this.loadListener = null;
                    activity = null;
                }
            }
            break;
        }
    }

    /**
     * "1" maps to "1"; every other value, including null, maps to "2".
     */
    private String mapAdnId(String value) {
        String adnId = "1";

        if ("1".equals(value)) {
            adnId = "1";
        } else {
            adnId = "2";
        }

        return adnId;
    }

}
