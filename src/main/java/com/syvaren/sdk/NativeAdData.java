/*
 * Getters read the wrapped NativeUnifiedADData and fall back to 0, empty text or null once destroy
 * has cleared it. applyContainer registers this object as the platform's event listener, so
 * exposure, click and error callbacks enter dispatch and reach statusListener. setECPM and the
 * win/loss calls act only when the config's bidding flag is true.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通自渲染广告：素材取自平台数据，applyContainer 把媒体的视图包进平台容器并登记点击视图。
 * 此类只处理图片素材，视频控制对它不起作用
 */
public class NativeAdData extends AbstractAd implements NativeAd, NativeADEventListener {
    public NativeUnifiedADData adData;
    public final JSONObject config;
    public OnStatusChangedListener statusListener;

    public NativeAdData(NativeUnifiedADData adData, JSONObject config) {
        this.adData = adData;
        this.config = config;
    }

    /**
     * Static access to the wrapped data; null after destroy.
     */
    public static NativeUnifiedADData getAdData(NativeAdData ad) {
        return ad.adData;
    }

    @Override
    public int getMaterialWidth() {
        return adData == null ? 0 : adData.getPictureWidth();
    }

    @Override
    public int getMaterialHeight() {
        return adData == null ? 0 : adData.getPictureHeight();
    }

    @Override
    public JSONObject getExtraData() {
        return config;
    }

    @Override
    public int getAdType() {
        // 1 marks an app ad, 0 anything else or no data.
        return adData != null && adData.isAppAd() ? 1 : 0;
    }

    @Override
    public int getMaterialType() {
        int width = getMaterialWidth();
        int height = getMaterialHeight();
        // Wider than tall gives 5, taller gives 6, otherwise 2; e.g. 1280x720 is 5, 720x1280 is 6,
        // and 0x0 after destroy is 2.
        return width > height ? 5 : (width < height ? 6 : 2);
    }

    @Override
    public int getAdvertiserType() {
        // The same value for every ad of this class.
        return 1;
    }

    @Override
    public AppInfo getAppInfo() {
        NativeUnifiedADAppMiitInfo miit = adData == null ? null : adData.getAppMiitInfo();
        // No app details, or no data, gives null rather than an empty AppInfo.
        if (miit == null) {
            return null;
        }
        AppInfo info = new AppInfo();
        info.name = miit.getAppName();
        info.versionName = miit.getVersionName();
        info.developer = miit.getAuthorName();
        info.size = miit.getPackageSizeBytes();
        info.permissionsUrl = miit.getPermissionsUrl();
        info.privacyAgreementUrl = miit.getPrivacyAgreement();
        info.descriptionUrl = miit.getDescriptionUrl();
        return info;
    }

    @Override
    public String getTitle() {
        return adData == null ? "" : adData.getTitle();
    }

    @Override
    public String getDesc() {
        return adData == null ? "" : adData.getDesc();
    }

    @Override
    public String getMainImage() {
        return adData == null ? "" : adData.getImgUrl();
    }

    @Override
    public String getIcon() {
        return adData == null ? "" : adData.getIconUrl();
    }

    @Override
    public String getMark() {
        return "";
    }

    @Override
    public List<String> getImages() {
        List<String> images = new ArrayList<>();
        // Exactly one entry, the main image URL, which is empty text after destroy.
        images.add(getMainImage());
        return images;
    }

    @Override
    public View applyMediaView(Context context) {
        // No media view is provided; callers get null.
        return null;
    }

    @Override
    public View applyContainer(AdViewProvider provider) {
        return applyContainer(provider.container(), provider.creatives(), provider.markLayoutParams());
    }

    @Override
    public View applyContainer(ViewGroup container, List<View> creatives, FrameLayout.LayoutParams markLayoutParams) {
        // Returns null without binding when destroyed or when given no container.
        if (adData == null || container == null) {
            return null;
        }
        NativeAdContainer adContainer = new NativeAdContainer(container.getContext());
        // The new platform container and the caller's container are handed to SystemUtils.wrapView
        // before binding.
        SystemUtils.wrapView(adContainer, container);
        // The listener is set first so that events after binding come back to this object.
        adData.setNativeAdEventListener(this);
        adData.bindAdToView(container.getContext(), adContainer, markLayoutParams, creatives);
        // The returned view is the platform container, not the one passed in.
        return adContainer;
    }

    @Override
    public void startVideo() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public int getVideoCurrentPosition() {
        return 0;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public void setVideoMute(boolean mute) {
    }

    @Override
    public void resumeDownload() {
    }

    @Override
    public void pauseDownload() {
    }

    @Override
    public int getECPM() {
        // Unlike setECPM, this reads the price without checking the bidding flag.
        return adData == null ? 0 : adData.getECPM();
    }

    @Override
    public void setECPM(int ecpm) {
        if (adData != null && config.optBoolean("bidding", false)) {
            // Only in bidding mode; otherwise the value is dropped.
            adData.setBidECPM(ecpm);
        }
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> map) {
        if (adData != null && config.optBoolean("bidding", false) && map != null) {
            Map<String, Object> value = new HashMap<>();
            // Key 1 becomes expectCostPrice and key 2 highestLossPrice; missing keys put null
            // values.
            value.put("expectCostPrice", map.get(1));
            value.put("highestLossPrice", map.get(2));
            adData.sendWinNotification(value);
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> map) {
        if (adData != null && config.optBoolean("bidding", false) && map != null) {
            Map<String, Object> value = new HashMap<>();
            // Keys 1, 3 and 4 map to winPrice, lossReason and adnId.
            value.put("winPrice", map.get(1));
            value.put("lossReason", map.get(3));
            value.put("adnId", map.get(4));
            adData.sendLossNotification(value);
        }
    }

    @Override
    public void destroy() {
        if (adData != null) {
            adData.destroy();
            // With the field cleared, the guards elsewhere return defaults and the bidding calls
            // do nothing.
            adData = null;
        }
        statusListener = null;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener != null && adData != null) {
            // Nothing is registered when either the listener or the data is missing.
            adData.setDownloadConfirmListener(new DownloadConfirmAdapter(this, listener));
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void dispatch(String event, Object... args) {
        switch (event) {
            case "onADExposed":
                notifyStatus(statusListener, Status.EXPOSED);
                break;
            case "onADClicked":
                notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onADError":
                // The first argument must be the AdError passed to onADError.
                AdError error = (AdError) args[0];
                notifyStatus(statusListener, Status.ERROR.apply(error.getErrorCode(), error.getErrorMsg()));
                break;
            // onADStatusChanged and unknown events land here and are ignored.
            default:
                break;
        }
    }

    /**
     * These platform callbacks only forward to dispatch, so all status handling stays in one
     * switch.
     */
    @Override
    public void onADExposed() {
        dispatch("onADExposed");
    }

    @Override
    public void onADClicked() {
        dispatch("onADClicked");
    }

    @Override
    public void onADError(AdError error) {
        dispatch("onADError", error);
    }

    @Override
    public void onADStatusChanged() {
        dispatch("onADStatusChanged");
    }
}
