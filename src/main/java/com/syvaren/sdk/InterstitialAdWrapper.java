/*
 * Wraps a network-specific InterstitialAd so showing, exposure, bidding and pricing pass through
 * BaseAdWrapper bookkeeping. The wrapper registers itself as the inner ad's status listener, so
 * each inner status reaches onStatusChanged. That method reports exposure, lets interceptStatus
 * drop the status, and otherwise forwards it through dispatchStatus to the caller's listener. A
 * CLOSED status destroys both the wrapper and the inner ad.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import java.util.Map;

public class InterstitialAdWrapper extends BaseAdWrapper implements InterstitialAd, OnStatusChangedListener {

    public InterstitialAd wrappedAd;
    public OnStatusChangedListener statusListener;

    public InterstitialAdWrapper(@NonNull AdInfo adInfo, InterstitialAd wrappedAd) {
        super(adInfo, adInfo.getInteractionType() == 1 ? 4 : 5);
        this.wrappedAd = wrappedAd;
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
        // The caller's listener sees CLOSED before destroy clears statusListener.
        if (status == Status.CLOSED) {
            destroy();
        }
    }

    @Override
    public boolean show() {
        // A missing inner ad or a failed show becomes an ERROR status with code 1004, sent through
        // the same path as inner statuses instead of reporting a show.
        boolean result = wrappedAd != null && wrappedAd.show();
        if (result) {
            reportShow();
        } else {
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
        int ecpm = 0;

        if (wrappedAd != null) {
            ecpm = wrappedAd.getECPM();
        }

        // Falls back to the configured rate when the network reports no price, then removes the
        // discount share: 1000 with a rate of 0.1 returns 1000 - 100 = 900.
        if (adInfo != null && ecpm <= 0) {
            ecpm = adInfo.getEcpmRate();
        }
        // 扣减
        return ecpm - (int) (ecpm * getDiscountRate());
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener listener) {
        if (listener == null) {
            return;
        }

        if (wrappedAd != null) {
            wrappedAd.setOnDownloadConfirmListener(listener);
        } else {
            listener.onDownloadConfirm(null, null, null);
        }
    }

    @Override
    public void onStatusChanged(Status status) {
        // Exposure is reported before interceptStatus runs, so it is recorded even for a status
        // that is then dropped.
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
        // The base class records the outcome first, then the inner ad receives the same map.
        super.handleBidding(data, false);
        if (wrappedAd != null) {
            wrappedAd.biddingSuccess(data);
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> data) {
        super.handleBidding(data, true);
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
