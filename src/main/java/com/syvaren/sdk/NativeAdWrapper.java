/*
 * Adapts a platform native ad to the SDK's NativeAd contract: nearly every call is forwarded to
 * wrappedAd and returns 0 or null once that field is null, while showing, exposure, bidding and
 * price pass through the base wrapper's reporting first. Statuses flow from the wrapped ad into
 * onStatusChanged, which reports exposure, lets interceptStatus swallow a status, and otherwise
 * dispatches it and hands it to the app's listener. destroy tears down the base state and the
 * wrapped ad and drops the listener, so every forwarding method then takes its null branch.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 原生广告的包装：上报展示与曝光，按配置折算出价，其余交给平台广告
 */
public class NativeAdWrapper extends BaseAdWrapper implements NativeAd, OnStatusChangedListener {
    /**
     * Null when constructed without an ad and after destroy; each method checks it before
     * delegating.
     */
    public NativeAd wrappedAd;
    /**
     * The app's listener; it sees a status only after the wrapper has handled it and only if
     * interceptStatus let it through.
     */
    public OnStatusChangedListener statusListener;

    public NativeAdWrapper(@NonNull AdInfo adInfo, NativeAd wrappedAd) {
        super(adInfo, 2);
        this.wrappedAd = wrappedAd;
        if (wrappedAd != null) {
            // The wrapper registers itself rather than the app's listener, so every platform
            // status passes through onStatusChanged first.
            wrappedAd.setOnStatusChangedListener(this);
        }
    }

    @Override
    public View applyContainer(AdViewProvider provider) {
        // A null view, whether from the wrapped ad or because there is none, skips both attaching
        // and the show report.
        View view = wrappedAd == null ? null : wrappedAd.applyContainer(provider);
        if (view != null) {
            // The container is attached before reportShow runs, so the show is reported with the
            // view already in place.
            attachTo(provider.container());
            reportShow();
        }
        return view;
    }

    @Override
    public View applyContainer(ViewGroup container, List<View> creatives, FrameLayout.LayoutParams markLayoutParams) {
        // Same flow as the provider overload, using the caller's container directly.
        View view = wrappedAd == null ? null : wrappedAd.applyContainer(container, creatives, markLayoutParams);
        if (view != null) {
            attachTo(container);
            reportShow();
        }
        return view;
    }

    @Override
    public int getMaterialWidth() {
        return wrappedAd == null ? 0 : wrappedAd.getMaterialWidth();
    }

    @Override
    public int getMaterialHeight() {
        return wrappedAd == null ? 0 : wrappedAd.getMaterialHeight();
    }

    @Override
    public JSONObject getExtraData() {
        return wrappedAd == null ? null : wrappedAd.getExtraData();
    }

    @Override
    public int getAdType() {
        return wrappedAd == null ? 0 : wrappedAd.getAdType();
    }

    @Override
    public int getMaterialType() {
        return wrappedAd == null ? 0 : wrappedAd.getMaterialType();
    }

    @Override
    public int getAdvertiserType() {
        return wrappedAd == null ? 0 : wrappedAd.getAdvertiserType();
    }

    @Override
    public AppInfo getAppInfo() {
        return wrappedAd == null ? null : wrappedAd.getAppInfo();
    }

    @Override
    public String getTitle() {
        return wrappedAd == null ? null : wrappedAd.getTitle();
    }

    @Override
    public String getDesc() {
        return wrappedAd == null ? null : wrappedAd.getDesc();
    }

    @Override
    public String getMainImage() {
        return wrappedAd == null ? null : wrappedAd.getMainImage();
    }

    @Override
    public String getIcon() {
        return wrappedAd == null ? null : wrappedAd.getIcon();
    }

    @Override
    public String getMark() {
        return wrappedAd == null ? null : wrappedAd.getMark();
    }

    @Override
    public List<String> getImages() {
        return wrappedAd == null ? null : wrappedAd.getImages();
    }

    @Override
    public View applyMediaView(Context context) {
        return wrappedAd == null ? null : wrappedAd.applyMediaView(context);
    }

    @Override
    public void startVideo() {
        if (wrappedAd != null) {
            wrappedAd.startVideo();
        }
    }

    @Override
    public void pauseVideo() {
        if (wrappedAd != null) {
            wrappedAd.pauseVideo();
        }
    }

    @Override
    public void resumeVideo() {
        if (wrappedAd != null) {
            wrappedAd.resumeVideo();
        }
    }

    @Override
    public void stopVideo() {
        if (wrappedAd != null) {
            wrappedAd.stopVideo();
        }
    }

    @Override
    public int getVideoCurrentPosition() {
        return wrappedAd == null ? 0 : wrappedAd.getVideoCurrentPosition();
    }

    @Override
    public int getVideoDuration() {
        return wrappedAd == null ? 0 : wrappedAd.getVideoDuration();
    }

    @Override
    public void setVideoMute(boolean mute) {
        if (wrappedAd != null) {
            wrappedAd.setVideoMute(mute);
        }
    }

    @Override
    public void resumeDownload() {
        if (wrappedAd != null) {
            wrappedAd.resumeDownload();
        }
    }

    @Override
    public void pauseDownload() {
        if (wrappedAd != null) {
            wrappedAd.pauseDownload();
        }
    }

    @Override
    public void setECPM(int ecpm) {
        if (wrappedAd != null) {
            wrappedAd.setECPM(ecpm);
        }
    }

    @Override
    public int getECPM() {
        // Worked example: a wrapped price of 0 and a configured rate of 500 give 500, and a
        // discount rate of 0.1 makes it 500 - (int) 50.0 = 450. The cast truncates, so 333 at 0.1
        // gives 333 - 33 = 300. With no adInfo and no wrapped price the result stays 0.
        int ecpm = wrappedAd != null ? wrappedAd.getECPM() : 0;
        // The configured rate replaces only a zero or negative price from the wrapped ad; a
        // positive platform price is kept and only discounted.
        if (adInfo != null && ecpm <= 0) {
            ecpm = adInfo.getEcpmRate();
        }
        return ecpm - (int) (ecpm * getDiscountRate());
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        // Stored here rather than forwarded, so the wrapped ad keeps this wrapper as its listener.
        this.statusListener = listener;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        // A null listener is ignored, so any listener set earlier on the wrapped ad stays in
        // place.
        if (listener != null && wrappedAd != null) {
            wrappedAd.setOnDownloadConfirmListener(listener);
        }
    }

    @Override
    public void onStatusChanged(Status status) {
        // Exposure is reported before interceptStatus runs, so it is recorded even for an
        // intercepted status.
        if (status == Status.EXPOSED) {
            reportExposure(container);
        }
        // When interceptStatus returns true, neither dispatchStatus nor the app's listener sees
        // the status.
        if (interceptStatus(status)) {
            return;
        }
        dispatchStatus(status);
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> data) {
        // The wrapper's own bidding handling runs first with the failure flag false, then the same
        // map goes to the wrapped ad.
        handleBidding(data, false);
        if (wrappedAd != null) {
            wrappedAd.biddingSuccess(data);
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> data) {
        // Same order as biddingSuccess, with the failure flag true.
        handleBidding(data, true);
        if (wrappedAd != null) {
            wrappedAd.biddingFailed(data);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (wrappedAd != null) {
            wrappedAd.destroy();
            // Clearing the field makes later calls return defaults instead of reaching the
            // destroyed ad.
            wrappedAd = null;
        }
        // No further statuses reach the app after destroy.
        statusListener = null;
    }
}
