/*
 * Picks one winner among loaded ad candidates in a single pass by eCPM and tells the others they
 * lost. Each key's AdInfo carries a price, a floor, a bidding flag and a request type, while the
 * map value is the raw ad object or a List of them. Losing bidding entries hear biddingFailed, and
 * losing non-bidding entries go into CacheHelper for reuse. A bidding winner gets biddingSuccess,
 * with the highest losing price as its second price.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import com.syvaren.sdk.cache.CacheHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionRanker<O> implements AuctionStrategy<AdInfo, O> {

    @Override
    public Integer getPriority(AdInfo ele) {
        return ele == null ? 0 : ele.getOrder();
    }

    @Override
    public AdInfo selectBest(Map<AdInfo, O> priorities) {
        if (priorities == null || priorities.isEmpty()) {
            return null;
        }
        try {
            AdInfo winner = null;
            double vantageEcpm = 0.0;
            for (AdInfo param : priorities.keySet()) {
                if (param == null) {
                    continue;
                }
                int thisEcpm = param.getEcpmRate();
                int baseEcpm = param.getBasePrice();
                // Candidates priced below their own floor are dropped. Bidding ones are told they
                // lost, with their floor as the price, and they never raise vantageEcpm.
                if (thisEcpm < baseEcpm) {
                    if (param.isBidding()) {
                        notifyLosses(priorities.get(param), baseEcpm, param.getRequestType(), 0);
                    }
                    continue;
                }
                // The strict comparison keeps the earlier winner on equal eCPM, so ties follow the
                // map's key order. Example: A=50 (bidding), B=80, C=70. A wins first. B displaces
                // A, vantageEcpm becomes 50, and A is told it lost at 80. C then loses to B and
                // vantageEcpm becomes 70, so B ends with 70 as its second price.
                if (winner == null || winner.getEcpmRate() < thisEcpm) {
                    if (winner != null) {
                        // vantageEcpm records the highest losing eCPM, which becomes the
                        // second price sent to the winner.
                        if (vantageEcpm < winner.getEcpmRate()) {
                            vantageEcpm = winner.getEcpmRate();
                        }
                        O rawObj;
                        rawObj = priorities.get(winner);
                        if (winner.isBidding()) {
                            notifyLosses(rawObj, thisEcpm, param.getRequestType(), winner.getRequestType());
                        } else {
                            // The timeout is multiplied by 1000L before caching, so 30 becomes
                            // 30000; the long literal keeps the product from overflowing int.
                            CacheHelper.getInstance().put(winner.getPlacement(), rawObj, winner.getCacheTimeout() * 1000L);
                        }
                    }
                    winner = param;
                } else {
                    if (vantageEcpm < thisEcpm) {
                        vantageEcpm = thisEcpm;
                    }
                    O rawObj;
                    rawObj = priorities.get(param);
                    if (param.isBidding()) {
                        notifyLosses(rawObj, thisEcpm, winner.getRequestType(), param.getRequestType());
                    } else {
                        CacheHelper.getInstance().put(param.getPlacement(), rawObj, param.getCacheTimeout() * 1000L);
                    }
                }
            }
            // Only a bidding winner is notified. Its value may be a single IBidding, or a List in
            // which every IBidding element gets the same second price.
            if (winner != null && winner.isBidding()) {
                O rawObj = priorities.get(winner);
                if (rawObj instanceof List) {
                    List no = (List) rawObj;
                    for (Object o : no) {
                        if (o instanceof IBidding) {
                            notifyWin((IBidding) o, vantageEcpm);
                        }
                    }
                } else if (rawObj instanceof IBidding) {
                    notifyWin((IBidding) rawObj, vantageEcpm);
                }
            }
            return winner;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Key 1 is the winner's own getECPM and key 2 the second price, both truncated to int. Nothing
     * is sent when its own eCPM is 0 or less.
     */
    private void notifyWin(IBidding to, double winPrice) {
        double thisEcpm = to.getECPM();
        if (thisEcpm > 0) {
            Map<Integer, Object> secondEcpm = new HashMap<>();
            secondEcpm.put(1, (int) thisEcpm);
            secondEcpm.put(2, (int) winPrice);
            to.biddingSuccess(secondEcpm);
        }
    }

    /**
     * Works like the winner path: a List notifies each IBidding element, and any value that is
     * neither a List nor an IBidding is ignored.
     */
    private void notifyLosses(O rawObj, int winPrice, int winFromType, int lossFromType) {
        if (rawObj instanceof List) {
            List no = (List) rawObj;
            for (Object o : no) {
                if (o instanceof IBidding) {
                    notifyLoss((IBidding) o, winPrice, winFromType, lossFromType);
                }
            }
        } else if (rawObj instanceof IBidding) {
            notifyLoss((IBidding) rawObj, winPrice, winFromType, lossFromType);
        }
    }

    /**
     * Skipped when the loser reports no positive eCPM; otherwise key 1 carries the price passed
     * in.
     */
    private void notifyLoss(IBidding to, int winPrice, int winFromType, int lossFromType) {
        int thisEcpm = to.getECPM();
        if (thisEcpm > 0) {
            Map<Integer, Object> reason = new HashMap<>();
            reason.put(1, winPrice);
            // Key 3 is 1 when the winner's request type is 1, else 0 (receivers always read it).
            reason.put(3, winFromType == 1 ? 1 : 0);
            // Key 4 is the winner's code and key 5 its network name; unknown types leave both
            // unset.
            switch (winFromType) {
                default:
                    break;
                case 3:
                    reason.put(4, "3");
                    reason.put(5, "穿山甲");
                    break;
                case 12:
                    reason.put(4, "4");
                    reason.put(5, "快手");
                    break;
                case 22:
                    reason.put(4, "5");
                    reason.put(5, "京准通");
                    break;
                case 1:
                    reason.put(4, "1");
                    reason.put(5, "广点通");
                    break;
                case 2:
                    reason.put(4, "2");
                    reason.put(5, "百青藤");
                    break;
            }
            to.biddingFailed(reason);
        }
    }

    /**
     * Fills the other bidder's loss URL with this price, loss reason 1 and the ad network type,
     * appends &source=1, and sends it asynchronously. A null or empty URL is passed to HttpClient
     * unchanged and without the suffix.
     */
    public void reportLossUrl(BiddingInfo otherBidding, String myPrice, int myAdnType) {
        if (otherBidding != null) {
            final String url = otherBidding.lossReportUrl;
            HttpClient.request(TextUtils.isEmpty(url) ? url : url
                            .replace("__WIN_PRICE__", myPrice)
                            .replace("__LOSS_REASON__", "1")
                            .replace("__WIN_ADN_TYPE__", "" + myAdnType) + "&source=1")
                    .enqueue(new LossReportCallback(this));
        }
    }
}
