/*
 * Adapts a Baidu NativeResponse to the NativeAd interface. Getters read material, text and app
 * info from the response, and return 0, an empty string or null once destroy has cleared it.
 * applyMediaView lazily builds one XNativeView, and applyContainer registers the container for
 * interaction and may start playback. Baidu callbacks arrive through dispatch, which turns event
 * names into Status values for statusListener. The JSON config supplies the bidding, autoMuted,
 * downloadPolicy and autoPlayPolicy settings, and bidding results go back to the response only
 * when bidding is enabled.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduNativeAd extends AbstractAd implements NativeAd {

    /**
     * Placement settings read with optBoolean and optInt, so a missing key takes the default
     * written at each call.
     */
    public final JSONObject config;
    public NativeResponse nativeResponse;
    public View containerView;
    public XNativeView mediaView;
    public OnStatusChangedListener statusListener;

    public BaiduNativeAd(NativeResponse nativeResponse, JSONObject config) {
        this.nativeResponse = nativeResponse;
        this.config = config;
    }

    @Override
    public int getMaterialWidth() {
        return nativeResponse == null ? 0 : nativeResponse.getMainPicWidth();
    }

    @Override
    public int getMaterialHeight() {
        return nativeResponse == null ? 0 : nativeResponse.getMainPicHeight();
    }

    @Override
    public JSONObject getExtraData() {
        if (nativeResponse == null) {
            return null;
        }
        try {
            // nativeResponse is not null here; after destroy the check above returns null.
            JSONObject ext = new JSONObject(nativeResponse.getExtras());
            // ECPMLevel is added after the SDK extras and overwrites any extras key of the same
            // name.
            ext.put("ECPMLevel", nativeResponse.getECPMLevel());
            return ext;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int getAdType() {
        // 动作类型 2 表示应用下载类广告
        return nativeResponse != null && nativeResponse.getAdActionType() == 2 ? 1 : 0;
    }

    @Override
    public int getMaterialType() {
        if (nativeResponse == null) {
            return 0;
        }
        // Orientation picks the code: a 1280x720 video gives 7, 720x1280 gives 8 and a square one
        // 4; images map the same way to 5, 6 and 2. Equal sizes, including 0x0, take the square
        // code.
        int width = nativeResponse.getMainPicWidth();
        int height = nativeResponse.getMainPicHeight();
        if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            return width > height ? 7 : (width < height ? 8 : 4);
        }

        return width > height ? 5 : (width < height ? 6 : 2);
    }

    @Override
    public int getAdvertiserType() {
        return 2;
    }

    @Override
    public AppInfo getAppInfo() {
        if (nativeResponse != null) {
            AppInfo appInfo = new AppInfo();
            appInfo.name = nativeResponse.getBrandName();
            appInfo.icon = nativeResponse.getIconUrl();
            appInfo.versionName = nativeResponse.getAppVersion();
            appInfo.size = nativeResponse.getAppSize();
            appInfo.permissionsUrl = nativeResponse.getAppPermissionLink();
            appInfo.privacyAgreementUrl = nativeResponse.getAppPrivacyLink();
            appInfo.descriptionUrl = nativeResponse.getAppFunctionLink();
            return appInfo;
        }

        return null;
    }

    @Override
    public String getTitle() {
        return nativeResponse == null ? "" : nativeResponse.getTitle();
    }

    @Override
    public String getDesc() {
        return nativeResponse == null ? "" : nativeResponse.getDesc();
    }

    @Override
    public String getMainImage() {
        // Prefers the single image URL, then the first multi-picture URL, and returns an empty
        // string when both are missing.
        return nativeResponse == null
                ? ""
                : (!TextUtils.isEmpty(nativeResponse.getImageUrl())
                ? nativeResponse.getImageUrl()
                : (nativeResponse.getMultiPicUrls() == null || nativeResponse.getMultiPicUrls().isEmpty()
                ? "" :
                nativeResponse.getMultiPicUrls().get(0)));
    }

    @Override
    public String getIcon() {
        return nativeResponse == null ? "" : nativeResponse.getIconUrl();
    }

    @Override
    public String getMark() {
        return nativeResponse == null ? "" : nativeResponse.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImages() {
        return nativeResponse == null ? null : nativeResponse.getMultiPicUrls();
    }

    @Override
    public void setECPM(int ecpm) {

    }

    @Override
    public int getECPM() {
        // A price is reported only when bidding is on; an ECPMLevel that isn't an integer string,
        // such as an empty one, makes parseInt throw and the result stays 0.
        int ecpm = 0;
        try {
            // 是否启用竞价
            if (config.optBoolean("bidding", false) && nativeResponse != null) {
                ecpm = Integer.parseInt(nativeResponse.getECPMLevel());
            }
        } catch (Throwable ignored) {
        }
        return ecpm;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener == null) {
            return;
        }
        // No prompt is shown: a non-null listener is called back at once with all three arguments
        // null.
        listener.onDownloadConfirm(null, null, null);
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    @Override
    public View applyMediaView(Context context) {
        // Built once and reused, so later calls return the same view even with another Context,
        // and the config-derived mute and download-frame settings apply only when it is first
        // created.
        if (mediaView == null) {
            mediaView = new XNativeView(context);
            mediaView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mediaView.setNativeVideoListener(AdEventCallback2.create(this));
            mediaView.setVideoMute(config.optBoolean("autoMuted", true));
            // downloadPolicy 2 turns the download frame off; any other value, or a missing key,
            // leaves it on.
            mediaView.setUseDownloadFrame(config.optInt("downloadPolicy", 1) != 2);
            // 设置资源
            mediaView.setNativeItem(nativeResponse);
        }
        return mediaView;
    }

    @Override
    public View applyContainer(AdViewProvider provider) {
        if (provider == null || provider.container() == null) {
            throw new IllegalArgumentException("NativeAd container is null");
        }
        // Takes the container, clickable creatives and mark layout params from the provider and
        // hands them to the three-argument overload.
        return applyContainer(provider.container(), provider.creatives(), provider.markLayoutParams());
    }

    @Override
    public View applyContainer(ViewGroup container, List<View> creatives, FrameLayout.LayoutParams markLayoutParams) {
        if (container == null) {
            throw new IllegalArgumentException("NativeAd container is null");
        }

        this.containerView = container;
        // After destroy nativeResponse is null, so the container is still stored and returned but
        // nothing is registered and no video starts.
        if (this.nativeResponse != null) {
            this.nativeResponse.registerViewForInteraction(container, creatives, null, AdEventCallback2.create(this));
            this.nativeResponse.setAdPrivacyListener(AdEventCallback2.create(this));
            // 自动播放策略：2 直接播放，其余正值视网络情况播放
            int autoPlayPolicy = config.optInt("autoPlayPolicy", 1);
            // Depends on applyMediaView having run first, since mediaView is null until then; a
            // policy of 0 or below never starts playback here and leaves it to startVideo.
            if (mediaView != null && autoPlayPolicy > 0) {
                if (autoPlayPolicy == 2) {
                    mediaView.render();
                } else {
                    if (SystemUtils.isWifiConnected(container.getContext())) {
                        mediaView.render();
                    }
                }
            }
        }
        return containerView;
    }

    @Override
    public void startVideo() {
        if (mediaView != null) {
            mediaView.render();
        }
    }

    @Override
    public void pauseVideo() {
        if (mediaView != null) {
            mediaView.pause();
        }
    }

    @Override
    public void resumeVideo() {
        if (mediaView != null) {
            mediaView.resume();
        }
    }

    @Override
    public void stopVideo() {
        if (mediaView != null) {
            mediaView.stop();
        }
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
        if (mediaView != null) {
            mediaView.setVideoMute(mute);
        }
    }

    @Override
    public void resumeDownload() {
        // 继续应用下载
        if (nativeResponse != null) {
            nativeResponse.resumeAppDownload();
        }
    }

    @Override
    public void pauseDownload() {
        if (nativeResponse != null) {
            nativeResponse.pauseAppDownload();
        }
    }

    @Override
    public void dispatch(String event, Object... args) {
        AdLogger.log("BQT", "N -> " + event + ": " + Arrays.toString(args));
        // Event names must match exactly; any other name is only logged above.
        switch (event) {
            case "onADExposed":
                // The single exposure event sends both PRESENTED and EXPOSED.
                AbstractAd.notifyStatus(statusListener, Status.PRESENTED, Status.EXPOSED);
                break;
            case "onAdClick":
                AbstractAd.notifyStatus(statusListener, Status.CLICKED);
                break;
            case "onRenderingStart":
                AbstractAd.notifyStatus(statusListener, Status.VIDEO_START);
                break;
            case "onError":
                AbstractAd.notifyStatus(statusListener, Status.VIDEO_ERROR);
                break;
            case "onPause":
                AbstractAd.notifyStatus(statusListener, Status.VIDEO_PAUSE);
                break;
            case "onResume":
                AbstractAd.notifyStatus(statusListener, Status.VIDEO_RESUME);
                break;
            case "onCompletion":
                AbstractAd.notifyStatus(statusListener, Status.VIDEO_COMPLETE);
                break;
            case "onADExposureFailed":
                String message = "";
                // If args is null or empty the error is swallowed and the message part of the
                // error text stays empty.
                try {
                    message = "" + args[0];
                } catch (Throwable ignored) {
                }
                AbstractAd.notifyStatus(statusListener, Status.ERROR.apply(1004, "视图渲染错误: " + message));
                break;
        }
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> data) {
        try {
            // 是否启用竞价
            if (config.optBoolean("bidding", false) && nativeResponse != null && data != null) {
                int ecpm = (int) data.get(1);
                int ecpmLevel = (int) data.get(2);
                String price = "" + ecpmLevel;
                // 竞胜
                nativeResponse.biddingSuccess(price);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> data) {
        try {
            // 是否启用竞价
            if (config.optBoolean("bidding", false) && nativeResponse != null) {
                // Loss reason comes from key 3, winning price from key 1 and winner id from key 4;
                // a missing entry throws on unboxing and no loss is reported.
                int lossReason = (int) data.get(3);
                int winPrice = (int) data.get(1);
                String winAdnId = (String) data.get(4);

                // The loss map carries the converted winner code under "A" and the price string
                // under "B"; winner "1" at 500 gives A="3" and B="500".
                HashMap map = new HashMap<>();
                map.put("A", convertAdnCode(winAdnId));
                map.put("B", winPrice + "");

                nativeResponse.biddingFail(getBidFailReason(lossReason), map);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * "竞败原因:<br>1.价格低<br>2.无广告返回<br>3.未参与竞价<br>4.其他"
     */
    private String getBidFailReason(int lossReason) {
        // Reasons outside 1 to 3, such as 0 or 4, fall through to the default text.
        switch (lossReason) {
            case 1: {
                // 由于价格低而丢失机会
                return "竞争力不足";
            }
            case 2: {
                // 由于无广告填充丢失机会
                return "无广告返回";
            }
            case 3: {
                // 由于未参与竞价丢失机会
                return "未参与竞价";
            }
        }
        return "其他";
    }

    /**
     * Converts the caller's winner id to the code sent to Baidu: "1" and "3" swap, "2" and "4"
     * stay the same, and null or any other id becomes "5".
     */
    private String convertAdnCode(String winAdnId) {
        if (winAdnId == null) {
            return "5";
        }

        switch (winAdnId) {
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

    @Override
    public void destroy() {
        // 释放资源
        if (mediaView != null) {
            // Detaches mediaView from its parent before dropping it; afterwards the getters return
            // their empty values and the video and download methods do nothing.
            ViewGroup parent = (ViewGroup) mediaView.getParent();
            if (parent != null) {
                parent.removeView(mediaView);
            }
            mediaView = null;
        }
        nativeResponse = null;
        containerView = null;
        statusListener = null;
    }
}
