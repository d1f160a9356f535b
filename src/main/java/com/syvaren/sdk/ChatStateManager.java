/*
 * Wraps a rewarded-video ad and registers itself as the inner ad's status listener. It reports
 * exposure and shows, lets the base class intercept statuses, forwards the rest to the outer
 * listener, and destroys itself on CLOSED. Bidding results and download-confirm listeners pass
 * through to the inner ad. The price it reports is reduced by a discount rate.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 激励视频的包装：上报展示与曝光，按配置折算出价，关闭后释放
 */
public class ChatStateManager extends BaseAdWrapper implements RewardAd, OnStatusChangedListener {
    public RewardAd wrappedAd;
    public OnStatusChangedListener statusListener;

    public ChatStateManager(@NonNull AdInfo adInfo, RewardAd wrappedAd) {
        super(adInfo, 6);
        this.wrappedAd = wrappedAd;
        // From here on, every status from the inner ad arrives at onStatusChanged below.
        if (wrappedAd != null) {
            wrappedAd.setOnStatusChangedListener(this);
        }
    }

    @Override
    public void dispatchStatus(Status status) {
        super.dispatchStatus(status);
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }
        // Destroy runs after the outer listener has seen CLOSED, so CLOSED is the last status it
        // receives.
        if (status == Status.CLOSED) {
            destroy();
        }
    }

    @Override
    public boolean show() {
        boolean result = wrappedAd != null && wrappedAd.show();
        if (result) {
            reportShow();
        } else {
            // A failed show, including one with a null inner ad, goes through onStatusChanged as
            // ERROR 1004 so the outer listener hears of it.
            onStatusChanged(Status.ERROR.apply(1004, "视图渲染错误: "));
        }
        return result;
    }

    @Override
    public void setECPM(int ecpm) {
        if (wrappedAd != null) {
            wrappedAd.setECPM(ecpm);
        }
    }

    @Override
    public int getECPM() {
        int ecpm = wrappedAd != null ? wrappedAd.getECPM() : 0;
        // An inner price of zero or less falls back to the rate from AdInfo. With no AdInfo, the
        // price stays as it is.
        if (adInfo != null && ecpm <= 0) {
            ecpm = adInfo.getEcpmRate();
        }
        // Example: a price of 1000 with a discount rate of 0.15 gives 1000 - 150 = 850. The cast
        // truncates the discount toward zero.
        return ecpm - (int) (ecpm * getDiscountRate());
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener != null && wrappedAd != null) {
            wrappedAd.setOnDownloadConfirmListener(listener);
        }
    }

    @Override
    public void onStatusChanged(Status status) {
        // Exposure is reported before interception, so it happens even for a status the base class
        // swallows.
        if (status == Status.EXPOSED) {
            reportExposure(SystemUtils.getContentParent());
        }
        if (interceptStatus(status)) {
            return;
        }
        dispatchStatus(status);
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> data) {
        handleBidding(data, false);
        if (wrappedAd != null) {
            wrappedAd.biddingSuccess(data);
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> data) {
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
            wrappedAd = null;
        }
        statusListener = null;
    }
}
