/*
 * Shared reporting for wrapped platform ads. Every status, show, exposure and bidding outcome
 * becomes an event on EventCache, keyed by the ad's source info. interceptStatus lets subclasses
 * drop repeat exposures before reporting, and getDiscountRate turns the source's rate into a
 * fraction.
 */
package com.syvaren.sdk;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.Map;

/**
 * 包装一个平台广告：上报展示、曝光、状态与竞价结果，按配置折算出价。type 为广告形式（3 横幅，4/5 插屏…）
 */
public abstract class BaseAdWrapper {
    public final AdInfo adInfo;
    public final int type;
    public ViewGroup container;
    public boolean exposed;

    public BaseAdWrapper(AdInfo adInfo, int type) {
        this.adInfo = adInfo;
        this.type = type;
    }

    public void dispatchStatus(Status status) {
        JSONObject message = new JSONObject();
        try {
            message.put("ty", type);
            // Each event carries the ad form and the status code, and it is named after the status
            // in lower case, e.g. EXPOSED gives "exposed".
            message.put("c", status.code);
        } catch (Exception ignored) {
        }
        EventCache.getInstance().addEvent(adInfo, status.name().toLowerCase(), message);
    }

    /**
     * 曝光只算一次，重复的曝光被拦下
     */
    public boolean interceptStatus(Status status) {
        if (status == Status.EXPOSED) {
            if (exposed) {
                // True tells the caller to drop this status; only the second and later EXPOSED are
                // dropped.
                return true;
            }
            exposed = true;
        }
        return false;
    }

    public void handleBidding(Map<Integer, Object> data, boolean loss) {
        JSONObject message = new JSONObject();
        try {
            // Key 1 of the bidding map is sent as "wp". A null map or value puts null, which
            // JSONObject.put treats as removing the key, so the message is left empty.
            message.put("wp", data == null ? null : data.get(1));
        } catch (Exception ignored) {
        }
        EventCache.getInstance().addEvent(adInfo, loss ? "loss" : "win", message);
    }

    /**
     * 大于 1 的比例按百分比计
     */
    public double getDiscountRate() {
        double rate = adInfo == null ? 0 : adInfo.getMaxRatePrice();
        // E.g. 85 gives 0.85, 0.85 stays 0.85 and exactly 1 stays 1; with no adInfo the rate is 0.
        return rate > 1 ? rate / 100 : rate;
    }

    public void attachTo(ViewGroup container) {
        this.container = container;
    }

    public void reportShow() {
        EventCache.getInstance().addEvent(adInfo, "show", null);
    }

    public void reportExposure(View view) {
        JSONObject message = new JSONObject();
        try {
            // The view's visible ratio at report time, or 0 when no view is given.
            message.put("vr", view == null ? 0 : SystemUtils.getVisibleRatio(view));
        } catch (Exception ignored) {
        }
        EventCache.getInstance().addEvent(adInfo, "exposure", message);
    }

    public void destroy() {
        container = null;
    }
}
