/*
 * Relays interaction callbacks from a KsFeedAd to the listener of the FeedAdAdapter it was built
 * for, as numbered AdEvents. A click becomes event 105, and an exposure becomes event 103 followed
 * by 104. Dislike empties the adapter's container, and the download-tips callbacks are only
 * logged.
 */
package com.lenovo.sdk.adcore;

import android.view.ViewGroup;

import com.kwad.sdk.api.KsFeedAd;

public class ExpressAdListener implements KsFeedAd.AdInteractionListener {
    public final FeedAdAdapter adItem;

    public ExpressAdListener(FeedAdAdapter adItem) {
        this.adItem = adItem;
    }

    @Override
    public void onAdClicked() {
        AdLog.info("#5 native express click-->");
        if (adItem.listener != null) {
            adItem.listener.onEvent(new AdEvent.AdEventBuilder(105).build());
        }
    }

    @Override
    public void onAdShow() {
        AdLog.info("#5 native express expose-->");
        if (adItem.listener != null) {
            adItem.listener.onEvent(new AdEvent.AdEventBuilder(103).build());
        }
        // Event 104 is always sent right after 103 for the same exposure. The listener is read
        // again before each of the two events.
        if (adItem.listener != null) {
            adItem.listener.onEvent(new AdEvent.AdEventBuilder(104).build());
        }
    }

    @Override
    public void onDislikeClicked() {
        // Dislike reports no event and only removes the ad views. A null container is ignored.
        ViewGroup group = adItem.container;
        if (group != null) {
            group.removeAllViews();
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        AdLog.info("#5 native express dismiss download tips dialog");
    }

    @Override
    public void onDownloadTipsDialogShow() {
        AdLog.info("#5 native express show download tips dialog");
    }
}
