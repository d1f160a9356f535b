/*
 * Wraps a loaded BannerAd so the auction and the app see a single object. It registers itself as
 * the inner ad's status listener and filters each status through interceptStatus. Surviving
 * statuses go to the base class and then the app's listener, and CLOSED tears everything down.
 * Bidding results, eCPM and download confirmation pass through to the inner ad.
 */
package com.syvaren.sdk;

import android.view.ViewGroup;

import java.util.Map;

public class BannerAdWrapper extends BaseAdWrapper implements BannerAd, OnStatusChangedListener {

    public BannerAd bannerAd;
    public OnStatusChangedListener statusListener;

    public BannerAdWrapper(AdInfo adInfo, BannerAd ad) {
        super(adInfo, 3);
        this.bannerAd = ad;
        if (ad != null) {
            ad.setOnStatusChangedListener(this);
        }
    }

    @Override
    public void dispatchStatus(Status status) {
        super.dispatchStatus(status);
        if (statusListener != null) {
            statusListener.onStatusChanged(status);
        }
        // destroy runs only after the app listener has seen CLOSED, because destroy clears
        // statusListener.
        if (status == Status.CLOSED) {
            destroy();
        }
    }

    @Override
    public void biddingFailed(Map<Integer, Object> reason) {
        super.handleBidding(reason, true);
        if (bannerAd != null) {
            bannerAd.biddingFailed(reason);
        }
    }

    @Override
    public void biddingSuccess(Map<Integer, Object> groupPrice) {
        super.handleBidding(groupPrice, false);
        if (bannerAd != null) {
            bannerAd.biddingSuccess(groupPrice);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        statusListener = null;
    }

    @Override
    public int getECPM() {
        int thisEcpm = 0;
        if (bannerAd != null) {
            thisEcpm = bannerAd.getECPM();
        }
        // When the inner ad reports no positive price, the configured eCPM from AdInfo is used
        // instead.
        if (adInfo != null && thisEcpm <= 0) {
            thisEcpm = adInfo.getEcpmRate();
        }
        double discount = getDiscountRate();
        // The discount is truncated before it is subtracted: 100 at a rate of 0.15 gives 100 - 15
        // = 85.
        return thisEcpm - (int) (thisEcpm * discount);
    }

    @Override
    public void onStatusChanged(Status s) {
        if (interceptStatus(s)) {
            return;
        }
        dispatchStatus(s);
    }

    @Override
    public void setECPM(int ecpm) {
        if (bannerAd != null) {
            bannerAd.setECPM(ecpm);
        }
    }

    @Override
    public void setOnDownloadConfirmListener(Download.OnDownloadConfirmListener l) {
        if (l == null) {
            return;
        }
        if (bannerAd != null) {
            bannerAd.setOnDownloadConfirmListener(l);
        } else {
            // With no inner ad, the listener is answered at once with all-null arguments.
            l.onDownloadConfirm(null, null, null);
        }
    }

    @Override
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        statusListener = listener;
    }

    @Override
    public boolean show(ViewGroup container) {
        boolean valid = true;
        int ratio = SystemUtils.getVisibleRatio(container);
        if (ratio <= 0) { //  可能不可见
            // A zero visibility ratio only reports an error and showing still goes ahead, so this
            // method can return true after that error.
            onStatusChanged(Status.ERROR.apply(10041, "广告展示失败，请检查视图是否设置或处于可见状态"));
        }
        this.container = container;

        // A missing or failing inner ad reports a render error and returns false without attaching
        // the container.
        if (bannerAd == null || !bannerAd.show(container)) {
            valid = false;
            onStatusChanged(Status.ERROR.apply(10041, "视图渲染错误: "));
        }
        if (valid) {
            attachTo(container);
            return true;
        }
        return false;
    }
}
