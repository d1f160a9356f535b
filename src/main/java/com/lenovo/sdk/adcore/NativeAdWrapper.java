/*
 * Adapts a KsNativeAd to the NativeAdApi interface for self-rendered ads. The getters derive
 * title, images, material style, app details and eCPM from the ad, and fall back to defaults when
 * it is missing. bindContainer wraps the caller's view in an LXContainer and registers it with the
 * SDK. This object is also the SDK's download listener, so it tracks appStatus and progress and
 * emits event 111. getMediaView creates a separate media container. Its ViewAttachListener inserts
 * the SDK video view on attach, using the stored videoMuted value, and discards the container on
 * detach.
 */
package com.lenovo.sdk.adcore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.lenovo.sdk.mc.LXContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手原生广告
 */
public class NativeAdWrapper implements NativeAdApi, KsAppDownloadListener {
    /**
     * This may be null; most getters then return "", 0 or null.
     */
    public KsNativeAd nativeAd;
    public AdEventListener listener;
    /**
     * Set once from the first entry of the image list, and null when that list is null or empty.
     * The picture size getters and getImgUrl read it.
     */
    public KsImage coverImage;
    /**
     * Written by the download callbacks: 0 idle, 4 started or progressing, 8 finished, 16 failed,
     * 1 installed. getAppStatus returns it.
     */
    public int appStatus = 0;
    public int progress = 0;

    public LXContainer container;
    public LXContainer mediaContainer;

    //播放视频
    public boolean playingVideo = false;
    //是否静音
    public boolean videoMuted = true;

    public NativeAdWrapper(KsNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd != null && nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
            coverImage = nativeAd.getImageList().get(0);
        }
    }

    /**
     * These static helpers let ViewAttachListener reach the shared listener instance and the
     * stored sound flag.
     */
    public static View.OnAttachStateChangeListener getAttachListener(NativeAdWrapper wrapper) {
        return wrapper.attachListener;
    }

    public static void applyVideoSoundTo(NativeAdWrapper wrapper, boolean videoSoundEnabled) {
        wrapper.applyVideoSound(videoSoundEnabled);
    }

    public static boolean isVideoMuted(NativeAdWrapper wrapper) {
        return wrapper.videoMuted;
    }

    @Override
    public void bindListener(AdEventListener eventListener) {
        // no op
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDownloadListener(ApkInfoListener listener) {
    }


    @Override
    public void onIdle() {
        appStatus = 0;
        if (listener != null) {
            listener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onProgressUpdate(int i) {
        appStatus = 4;
        // Stores the SDK's progress value exactly as received, and getProgress returns it.
        progress = i;
        if (listener != null) {
            listener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadStarted() {
        // Unlike the other download callbacks, this one changes the status without emitting event
        // 111.
        appStatus = 4;
    }

    @Override
    public void onDownloadFinished() {
        appStatus = 8;
        if (listener != null) {
            listener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onDownloadFailed() {
        appStatus = 16;
        if (listener != null) {
            listener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public void onInstalled() {
        appStatus = 1;
        if (listener != null) {
            listener.onEvent(new AdEvent.AdEventBuilder(111).build());
        }
    }

    @Override
    public String getTitle() {
        if (nativeAd == null) {
            return "";
        }
        // Interaction type 1 uses the app name, and any other type uses the product name.
        if (nativeAd.getInteractionType() == 1) {
            return nativeAd.getAppName();
        }
        return nativeAd.getProductName();
    }

    @Override
    public String getDesc() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getAdDescription();
    }

    @Override
    public int getMaterialStyle() {
        if (nativeAd == null) {
            return 0;
        }
        // Material type 2 is an image: 5 when wider than tall, otherwise 4. For example 1280x720
        // gives 5, while 720x1280, a square, or a missing cover (0x0) gives 4. Type 3 gives 3.
        // Types 1 and 8 give 8 for a landscape video and 7 otherwise. Anything else gives 0.
        switch (nativeAd.getMaterialType()) {
            case 2:
                int width = getPictureWidth();
                int height = getPictureHeight();
                if (width - height > 0) {
                    return 5;
                }
                return 4;
            case 3:
                return 3;
            case 1:
            case 8:
                int vidoewidth = nativeAd.getVideoWidth();
                int videoheight = nativeAd.getVideoHeight();
                if (vidoewidth - videoheight > 0) {
                    return 8;
                }
                return 7;
            default:
                return 0;
        }
    }

    @Override
    public int getPictureWidth() {
        // An absent or invalid cover image gives 0, and getMaterialStyle then classifies the ad as
        // not wider than tall.
        if (coverImage != null && coverImage.isValid()) {
            return coverImage.getWidth();
        }
        return 0;
    }

    @Override
    public int getPictureHeight() {
        if (coverImage != null && coverImage.isValid()) {
            return coverImage.getHeight();
        }
        return 0;
    }

    @Override
    public int getVideoDuration() {
        return nativeAd.getVideoDuration();
    }

    @Override
    public int getVideoCurrentPosition() {
        return 0;
    }

    @Override
    public void reportPlayProgress(int current, int duration) {
        if (nativeAd != null) {
            AdReportUtil.reportPlayProgress(nativeAd, current, duration);
        }
    }

    @Override
    public void reportExposureFailed(int code, int readySate, String msg) {
        if (nativeAd != null) {
            // Always passes 1 as the first argument, with a description derived from code.
            // readySate and msg are not passed on.
            nativeAd.reportAdExposureFailed(1, AdReportUtil.describeError(code));
        }
    }

    @Override
    public boolean isPlayingVideo() {
        return playingVideo;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void pauseDownload() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void resumeDownload() {

    }

    @Override
    public void destroy() {
        // container is only dereferenced; its views stay in place. The media container is unhooked
        // from the attach listener, emptied and dropped.
        if (container != null) {
            container = null;
        }
        if (mediaContainer != null) {
            mediaContainer.removeOnAttachStateChangeListener(attachListener);
            mediaContainer.removeAllViews();
            mediaContainer = null;
        }
    }

    @Override
    public List<String> getImgList() {
        // Returns null rather than an empty list when the ad has no images. Null or invalid
        // entries are skipped, so the returned list can still be empty.
        if (nativeAd == null || nativeAd.getImageList() == null || nativeAd.getImageList().isEmpty()) {
            return null;
        }
        List<String> imgList = new ArrayList<>();
        for (KsImage ksImage : nativeAd.getImageList()) {
            if (ksImage == null || !ksImage.isValid()) {
                continue;
            }
            imgList.add(ksImage.getImageUrl());
        }
        return imgList;
    }

    @Override
    public String getImgUrl() {
        String imgUrl = "";
        try {
            if (nativeAd != null) {
                // Video material (type 1) uses the video cover image. Any Throwable on that path
                // returns the empty string, because imgUrl is still "".
                if (nativeAd.getMaterialType() == 1) {
                    return nativeAd.getVideoCoverImage().getImageUrl();
                }
                if (coverImage != null && coverImage.isValid()) {
                    imgUrl = coverImage.getImageUrl();
                }
            }
        } catch (Throwable ignored) {
        }
        return imgUrl;
    }

    @Override
    public String getIconUrl() {
        if (nativeAd == null) {
            return "";
        }
        // Only interaction type 1 has an app icon; every other case returns "".
        if (nativeAd.getInteractionType() == 1) {
            return nativeAd.getAppIconUrl();
        }
        return "";
    }

    @Override
    public int getAppStatus() {
        return appStatus;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    /**
     * All three bind variants ignore their extra arguments and delegate to bindContainer.
     */
    @Override
    public View bindViewWithParams(ViewGroup viewGroup, List<View> clickViews, FrameLayout.LayoutParams params) {
        return bindContainer(viewGroup, clickViews);
    }

    @Override
    public View bindView(ViewGroup videoContainer, List<View> clickViews) {
        return bindContainer(videoContainer, clickViews);
    }

    @Override
    public View bindViewWithOptions(ViewGroup viewGroup, List<View> clickViews, View defaultImage, FrameLayout.LayoutParams layoutParams, ViewOptions options) {
        return bindContainer(viewGroup, clickViews);
    }

    public final View bindContainer(ViewGroup videoContainer, List<View> clickViews) {
        if (videoContainer == null) {
            throw new RuntimeException("原生自渲染绑定view是null!");
        }
        // When the caller passes an LXContainer, its first child's parent is the container itself.
        // So every child is removed and only the first is re-added, filling the container. For
        // example, children A and B leave only A, with MATCH_PARENT size.
        if (videoContainer instanceof LXContainer) {
            container = (LXContainer) videoContainer;
            if (container.getChildCount() > 0) {
                View view = container.getChildAt(0);
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                viewGroup.removeAllViews();
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // Any other view is moved out of its current parent into a new LXContainer. The
            // returned container is not attached anywhere, so the caller has to place it.
            container = new LXContainer(videoContainer.getContext());
            if (videoContainer.getParent() != null) {
                ((ViewGroup) videoContainer.getParent()).removeView(videoContainer);
            }
            container.addView(videoContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (nativeAd != null) {
            // The caller's original view, not the wrapper, is registered for interaction. Setting
            // this object as download listener is what drives appStatus and event 111.
            nativeAd.registerViewForInteraction(videoContainer, clickViews, new InteractionListener(this));
            nativeAd.setDownloadListener(this);
        }
        return container;
    }

    @Override
    public int getInteractionType() {
        int interactionType = nativeAd.getInteractionType();
        // Collapses the SDK's type to 1 for type 1 and 0 for any other value.
        if (interactionType == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public AppInfo getAppMiitInfo() {
        // Returns null for ads without interaction type 1. If any getter or reflective call
        // throws, the fields already filled stay and introductionInfo falls back to getDesc().
        if (nativeAd == null || nativeAd.getInteractionType() != 1) {
            return null;
        }
        AppInfoBean info = new AppInfoBean();
        try {
            info.appName = nativeAd.getAppName();
            info.appVersion = nativeAd.getAppVersion();
            info.corporationName = nativeAd.getCorporationName();
            info.appPackageSize = nativeAd.getAppPackageSize();
            info.permissionInfoUrl = nativeAd.getPermissionInfoUrl();
            info.appPrivacyUrl = nativeAd.getAppPrivacyUrl();
            info.introductionInfo = (String) ReflectionUtil.invoke(nativeAd.getClass(), nativeAd, "getIntroductionInfo");
            info.introductionInfoUrl = (String) ReflectionUtil.invoke(nativeAd.getClass(), nativeAd, "getIntroductionInfoUrl");
        } catch (Throwable e) {
            info.introductionInfo = getDesc();
        }
        return info;
    }

    @Override
    public View getMediaView(Context context) {
        // The one-argument form passes true as videoSoundEnabled.
        return getMediaView(context, true);
    }

    @Override
    public View getMediaView(Context context, boolean videoSoundEnabled) {
        // Any earlier media container is unhooked and discarded, so each call returns a new view.
        // The result is null when there is no ad.
        if (mediaContainer != null) {
            mediaContainer.removeOnAttachStateChangeListener(attachListener);
            mediaContainer.removeAllViews();
            mediaContainer = null;
        }
        if (nativeAd != null) {
            // The flag is only stored here. The video view is built later, when the container is
            // attached to a window.
            videoMuted = videoSoundEnabled;
            mediaContainer = new LXContainer(context);
            mediaContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mediaContainer.addOnAttachStateChangeListener(attachListener);
        }
        return mediaContainer;
    }

    @Override
    public void setVideoMute(boolean videoSoundEnabled) {
        videoMuted = videoSoundEnabled;
    }

    /**
     * Does nothing without a media container. The SDK flag receives the negation of the argument,
     * so passing true gives videoSoundEnable(false). Data-flow autostart is off. If the video view
     * already has a parent, that parent and the media container are emptied before the view is
     * added.
     */
    public final void applyVideoSound(boolean videoSoundEnabled) {
        if (mediaContainer == null) {
            return;
        }
        nativeAd.setVideoPlayListener(new VideoPlayListener(this));
        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(!videoSoundEnabled)
                .dataFlowAutoStart(false)
                .build();
        View videoView = nativeAd.getVideoView(mediaContainer.getContext(), config);
        if (videoView != null) {
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeAllViews();
                mediaContainer.removeAllViews();
            }
            mediaContainer.addView(videoView);
        }
    }

    @Override
    public void onVideoStart() {
        // onVideoStart and onVideoPlay both report play start, and onVideoFinish and onVideoEnd
        // both report play end.
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public void onVideoFinish() {
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void onVideoPlay() {
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public void onVideoEnd() {
        if (nativeAd != null) {
            nativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void setBidECPM(int ecpm) {

    }

    @Override
    public int getECPM() {
        return nativeAd != null ? nativeAd.getECPM() : 0;
    }

    @Override
    public String getLogoUrl() {
        if (nativeAd == null) {
            return "";
        }
        // Reads the logo through reflection on getSdkLogo. If that throws an Exception, it falls
        // back to getAdSourceLogoUrl(1); an error from the fallback propagates.
        try {
            return (String) ReflectionUtil.invoke(nativeAd.getClass(), nativeAd, "getSdkLogo");
        } catch (Exception e) {
            return (String) ReflectionUtil.invokeWithArgs(nativeAd.getClass(), nativeAd, "getAdSourceLogoUrl", new Class[]{int.class}, 1);
        }
    }

    /**
     * There is one instance per wrapper, so the exact object added to a media container is the one
     * removed later. It is initialised before the constructor body runs.
     */
    public final View.OnAttachStateChangeListener attachListener = new ViewAttachListener(this);
}
