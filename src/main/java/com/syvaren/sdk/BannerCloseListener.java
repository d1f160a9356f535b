/*
 * Handles a banner's close click by hiding the BannerAdView and, when it has a status listener,
 * sending CLOSED to it; the view is hidden, not removed or destroyed.
 */
package com.syvaren.sdk;

import android.view.View;

import com.syvaren.sdk.api.view.BannerAdView;

public class BannerCloseListener implements View.OnClickListener {

    public final BannerAdView bannerView;

    public BannerCloseListener(BannerAdView adView) {
        bannerView = adView;
    }

    @Override
    public void onClick(View v) {
        bannerView.setVisibility(View.GONE);
        if (BannerAdView.statusListenerOf(bannerView) != null) {
            BannerAdView.statusListenerOf(bannerView).onStatusChanged(Status.CLOSED);
        }
    }
}
