/*
 * Base for own ads built from one AdData and its slot config. It is its own status listener: each
 * status first runs its side effect, where a click starts DownloadDialog's download for this ad's
 * data, and then goes to the caller's listener. applyContainer wires click views into that path,
 * and the display getters map fields onto AdData keys.
 */
package com.syvaren.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK 自有（API）广告的基类：素材取自 AdData，状态交给登记的监听；点击时按素材类型打开应用或下载（DownloadDialog）
 */
public abstract class BaseAd implements IBidding, OnStatusChangedListener {
    public final JSONObject config;
    public AdData data;
    public String videoUrl;
    public ViewGroup contentParent;
    public OnStatusChangedListener statusListener;
    public int ecpm;

    public BaseAd(JSONObject config, AdData data) {
        this.config = config;
        this.data = data;
        // videoUrl is copied once here, so later changes to data do not update it.
        this.videoUrl = data == null ? null : data.getVideoUrl();
        // config must be non-null; ecpm is 0 when the key is missing.
        this.ecpm = config.optInt("ecpm");
    }

    @Override
    public void onStatusChanged(Status status) {
        if (status == Status.CLICKED) {
            // The download starts before the caller hears of the click, even when no listener is
            // set.
            DownloadDialog.getInstance().dispatchDownload(data);
        }
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }
    }

    /**
     * 点击视图登记为广告点击，返回要放入容器的视图
     */
    public View applyContainer(View container, List<View> clickViews, ViewGroup.LayoutParams params) {
        // Params are applied only when given; null keeps the view's own params.
        if (params != null) {
            container.setLayoutParams(params);
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                // Each click view reports CLICKED through onStatusChanged, so both the download
                // and the caller's listener run; any earlier click listener on the view is
                // replaced.
                view.setOnClickListener(v -> onStatusChanged(Status.CLICKED));
            }
        }
        return container;
    }

    /**
     * Each display getter reads one fixed key: the main image from "brand", the icon from "desc",
     * the title from "content", the description from "subTitle" and the mark from "landingUrl".
     * All return null when data is null.
     */
    public String getMainImage() { return data == null ? null : data.getBrand(); }
    public String getIcon() { return data == null ? null : data.getDesc(); }
    public String getTitle() { return data == null ? null : data.getContent(); }
    public String getDesc() { return data == null ? null : data.getSubTitle(); }
    public String getMark() { return data == null ? null : data.getLandingUrl(); }
    public int getAdType() { return data == null ? 0 : data.getPatternType(); }

    @Override public int getECPM() { return ecpm; }
    @Override public void setECPM(int ecpm) { this.ecpm = ecpm; }
    @Override public void biddingSuccess(Map<Integer, Object> map) { }
    @Override public void biddingFailed(Map<Integer, Object> map) { }
    @Override public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        // The confirm listener goes onto the shared DownloadDialog, so the last ad to set it
        // applies to all.
        DownloadDialog.getInstance().setConfirmListener(listener);
    }
    @Override public void setOnStatusChangedListener(OnStatusChangedListener listener) { this.statusListener = listener; }

    @Override
    public void destroy() {
        // Only the caller's listener is dropped; views already wired still call onStatusChanged,
        // which then only triggers the download.
        statusListener = null;
    }
}
