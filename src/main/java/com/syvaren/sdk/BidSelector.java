/*
 * Picks the winning ad from a map of candidate ads to their bids by highest price. Each time a
 * later ad beats the current leader, a loss is reported for the old leader's bid, carrying the new
 * price encrypted with a key built from the new ad's ids. An overtaken ad that is not bidding also
 * has its bid tag stored in CacheHelper under its placement; BiddingLoader can later serve that
 * tag without a request.
 */
package com.syvaren.sdk;

import android.net.Uri;

import com.syvaren.sdk.cache.CacheHelper;

import java.util.Iterator;
import java.util.Map;

public class BidSelector extends AuctionRanker<BiddingInfo> {

    public final BiddingHelper helper;

    public BidSelector(BiddingHelper helper) {
        this.helper = helper;
    }

    @Override
    public Integer getPriority(AdInfo data) {
        return 0;
    }

    @Override
    public AdInfo selectBest(Map<AdInfo, BiddingInfo> dataMap) {
        // Returns null for a null or empty map, and also when any step throws, such as on a null
        // bid.
        if (dataMap != null && !dataMap.isEmpty()) {
            try {
                Iterator<AdInfo> iterator = dataMap.keySet().iterator();
                AdInfo source = null;
                BiddingInfo bestBid = null;
                while (iterator.hasNext()) {
                    AdInfo info = iterator.next();
                    if (info == null) {
                        continue;
                    }
                    BiddingInfo currBid = dataMap.get(info);
                    if (bestBid == null) {
                        bestBid = currBid;
                    }
                    // Ties keep the earlier entry: with prices 5, 8, 8, 3 in iteration order, the
                    // second ad wins and the third and fourth are skipped.
                    if (source != null && bestBid.price >= currBid.price) {
                        continue;
                    }
                    if (source != null) {
                        // the previous best loses to the current bid
                        String reportId = info.getRequestId();
                        try {
                            Uri uri = Uri.parse(info.getNextUrl());
                            // If parsing throws, the request id is kept; a URL without an id
                            // parameter gives null.
                            reportId = uri.getQueryParameter("id");
                        } catch (Throwable ignored) {
                        }

                        String priceKey = BiddingHelper.buildTokenKey(reportId, info.getReportId());
                        String winPrice = SignUtils.encrypt(currBid.price + "", priceKey);
                        reportLossUrl(dataMap.get(source), winPrice, info.getRequestType());

                        if (!source.isBidding() && bestBid.tag != null) {
                            long cacheMillis = source.getCacheTimeout() * 1000L;
                            CacheHelper.getInstance().put(source.getPlacement(), bestBid.tag, cacheMillis);
                        }
                    }
                    source = info;
                    bestBid = currBid;
                }
                return source;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
