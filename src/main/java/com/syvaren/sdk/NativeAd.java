/*
 * Covers material size and type, text and image fields, app details, view binding, and video and
 * download control. The bidding calls come from IBidding.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import org.json.JSONObject;

import java.util.List;

/**
 * 信息流（原生）广告
 */
@Keep
public interface NativeAd extends IBidding {

    int getMaterialWidth();

    int getMaterialHeight();

    JSONObject getExtraData();

    int getAdType();

    int getMaterialType();

    int getAdvertiserType();

    AppInfo getAppInfo();

    String getTitle();

    String getDesc();

    String getMainImage();

    String getIcon();

    String getMark();

    List<String> getImages();

    View applyMediaView(Context context);

    /**
     * In NativeAdData this takes container, creatives and mark layout params from the provider and
     * calls the three-argument form.
     */
    View applyContainer(AdViewProvider provider);

    View applyContainer(ViewGroup container, List<View> creatives, FrameLayout.LayoutParams markLayoutParams);

    void startVideo();

    void pauseVideo();

    void resumeVideo();

    void stopVideo();

    int getVideoCurrentPosition();

    int getVideoDuration();

    void setVideoMute(boolean mute);

    void resumeDownload();

    void pauseDownload();
}
