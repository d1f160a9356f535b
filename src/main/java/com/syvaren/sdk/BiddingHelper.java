/*
 * Runs a bid for one ad slot. load() fetches candidate ads, MultiLoader loads them within
 * bidTimeout, and BidSelector picks one. The winner arrives as a BiddingInfo whose price is
 * reduced and whose loaded ad object is cached under its token. The caller's OnBiddingInfoCallback
 * hears the outcome at most once, because callback is cleared after the first report. The nested
 * classes turn per-ad load results and signed report URLs into the AdInfo/BiddingInfo pair that
 * this helper consumes.
 */
package com.syvaren.sdk;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.syvaren.sdk.cache.CacheAd;
import com.syvaren.sdk.cache.CacheHelper;

import java.util.List;

import org.json.JSONObject;

public class BiddingHelper extends BaseAdComponent
        implements AdLoadCallback2<AdInfo, BiddingInfo>,
        OnLoadListener<List<AdInfo>> {

    public String bidType = "";
    public OnBiddingInfoCallback callback;
    public int bidTimeout;
    public String posId;

    /**
     * When config is null or has no posId, the failure goes straight to the callback argument and
     * every field keeps its default. The callback field is then null, so any later result from
     * this helper is dropped.
     */
    public BiddingHelper(JSONObject config, OnBiddingInfoCallback callback) {
        if (config == null || !config.has("posId")) {
            callback.onLoadFailed(-1, "Invalid posId !");
            return;
        }
        posId = config.optString("posId");
        // A missing bidInfoTimeout becomes 0, and that value is passed unchanged to MultiLoader.
        bidTimeout = config.optInt("bidInfoTimeout", 0);
        //根据广告位ID的后缀确定类型
        if (posId.endsWith("KP")) {
            bidType = "1";
        } else if (posId.endsWith("XX")) {
            bidType = "2";
        } else if (posId.endsWith("SP")) {
            bidType = "3";
        } else if (posId.endsWith("BN")) {
            bidType = "5";
        } else if (posId.endsWith("CP")) {
            bidType = "6";
        }
        // A posId that matches none of the suffixes keeps bidType as the empty string. The
        // callback field is assigned only once posId has been accepted.
        this.callback = callback;
    }

    public static String makeToken(String requestId, String reportId) {
        return buildTokenKey(requestId, reportId);
    }

    public static String encodeToken(String requestId, String reportId) {
        return encodeBase64(requestId, reportId);
    }

    /**
     * Returns the last 2 chars of reportId followed by the last 14 chars of requestId. For
     * example, reportId "ab12" and a 20-char requestId give "12" plus that id's final 14 chars, 16
     * chars in all. A reportId shorter than 2 chars or a requestId shorter than 14 makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static String buildTokenKey(String requestId, String reportId) {
        return reportId.substring(reportId.length() - 2) + requestId.substring(requestId.length() - 14);
    }

    public static String encodeBase64(String requestId, String reportId) {
        // Base64.DEFAULT breaks lines every 76 output chars and ends with a newline. trim()
        // removes only the outer newline, so long inputs keep their inner line breaks, while every
        // '=' padding char is stripped.
        return Base64.encodeToString((requestId + reportId).getBytes(), Base64.DEFAULT).replace("=", "").trim();
    }

    @Override
    public void onFailed(int code, String message) {
        if (callback != null) {
            callback.onLoadFailed(code, message);
            callback = null;
        }
    }

    @Override
    public void onLoadFailed(int code, String message) {
        onFailed(code, message);
    }

    public void load() {
        // Results come back through onLoaded(List) or onNoAd, and errors come back through
        // onLoadFailed.
        new AdLoaderTask(bidType, posId, this).start();
    }

    @Override
    public void onLoaded(@NonNull List<AdInfo> list) {
        // An empty candidate list is reported exactly like onNoAd, with code 1001.
        if (list.isEmpty()) {
            onFailed(1001, "无广告返回，请稍后再试！");
            return;
        }
        // Both the selector and BiddingLoader get this helper. The chosen bid ends in
        // onLoaded(AdInfo, BiddingInfo), and a failed round ends in onFailed.
        BidSelector selector = new BidSelector(BiddingHelper.this);
        new MultiLoader<AdInfo, BiddingInfo>(list, bidTimeout).start(selector, new BiddingLoader(this), this);
    }

    @Override
    public void onNoAd() {
        onFailed(1001, "无广告返回，请稍后再试！");
    }

    @Override
    public void onLoaded(@NonNull AdInfo ad, @NonNull BiddingInfo bidding) {
        if (callback != null) {
            //按比例扣减上报价格
            int ecpmRate = bidding.price;
            double maxRate = ad.getMaxRatePrice();
            if (maxRate > 1) {
                maxRate = Math.min(1d, maxRate / 100);
            }
            bidding.price = ecpmRate - (int) ((double) ecpmRate * maxRate);
            // The loaded ad object in tag moves into CacheHelper under the bid token. tag is then
            // nulled, so the callback receives only the bid data.
            if (bidding.tag != null) {
                CacheAd cache = new CacheAd(ad.getPlacement(), ad.getEcpmRate(), ad.getOrder(), bidding.tag);
                cache.setTag(ad);
                CacheHelper.getInstance().add(bidding.token, cache);
                bidding.tag = null;
            }
            callback.onLoaded(bidding);
            callback = null;
        }
    }

    /**
     * Turns a single ad's load result into a BiddingInfo for listener. The super call runs first,
     * and listener is cleared after the first success or failure.
     */
    public static class AdLoadCallback<T> extends BaseInterstitialLoader.AdLoadListener<T> {

        public AdLoadCallback2<AdInfo, BiddingInfo> listener;

        public AdLoadCallback(@NonNull AdInfo request,
                              AdLoadCallback2<AdInfo, BiddingInfo> listener) {
            super(request, null);
            this.listener = listener;
        }

        @Override
        public void onLoadFailed(int code, String message) {
            super.onLoadFailed(code, message);
            if (listener != null) {
                listener.onFailed(code, message);
                listener = null;
            }
        }

        @Override
        public void onLoaded(@NonNull T bidInfo) {
            super.onLoaded(bidInfo);
            if (listener != null) {
                String requestId = request.getRequestId();
                BiddingInfo info = new BiddingInfo();
                // The token comes from encodeToken, and the win and loss URLs start as the ad's
                // next and landing URLs. price is the raw ecpm rate, which BiddingHelper.onLoaded
                // later reduces.
                info.token = encodeToken(requestId, request.getReportId());
                info.price = request.getEcpmRate();
                info.winReportUrl = request.getNextUrl();
                info.lossReportUrl = request.getLandingUrl();
                info.tag = bidInfo;
                listener.onLoaded(request, info);
                listener = null;
            }
        }

    }

    /**
     * Checks a received bid against the ad's base price and signs the report URLs before
     * forwarding them. Unlike AdLoadCallback, listener is final and never cleared, so repeated
     * calls forward repeatedly.
     */
    public static class BiddingLoadCallback implements OnBiddingInfoCallback {

        public final AdInfo ad;
        public final AdLoadCallback2<AdInfo, BiddingInfo> listener;

        public BiddingLoadCallback(AdInfo ad, AdLoadCallback2<AdInfo, BiddingInfo> listener) {
            this.ad = ad;
            this.listener = listener;
        }

        @Override
        public void onLoadFailed(int code, String message) {
            if (listener != null) {
                listener.onFailed(code, message);
            }
        }

        @Override
        public void onLoaded(@NonNull BiddingInfo bidding) {
            if (listener != null) {
                int code = -1;
                String message = "无广告返回，请稍后再试！";
                try {
                    // A bid below the base price, such as 90 against 100, fails with code 1001 and
                    // leaves the URLs untouched.
                    if (bidding.price < ad.getBasePrice()) {
                        listener.onFailed(1001, message);
                        return;
                    }
                    String requestId = ad.getRequestId();
                    Uri parseUri1 = Uri.parse(ad.getNextUrl());
                    Uri parseUri2 = Uri.parse(ad.getLandingUrl());
                    try {
                        // Prefers the id query parameter of the next URL as the request id. If
                        // parsing throws, the ad's own request id is kept. If the parameter is
                        // absent, the id becomes null, makeToken throws, and the outer catch
                        // reports code -1.
                        requestId = Uri.parse(ad.getNextUrl()).getQueryParameter("id");
                    } catch (Throwable th) {
                    }
                    String token = BiddingHelper.makeToken(requestId, ad.getReportId());
                    if (!TextUtils.isEmpty(parseUri1.toString())) {
                        // The ${AUCTION_PRICE} placeholder takes the reduced price. The signed
                        // result is then appended as the l parameter to the ad's next URL,
                        // replacing winReportUrl. The loss URL below gets the same treatment
                        // without price substitution.
                        bidding.winReportUrl = bidding.winReportUrl.replace(
                                "${AUCTION_PRICE}", bidding.price + "");
                        bidding.winReportUrl = parseUri1 + "&l=" +
                                SignUtils.sign(bidding.winReportUrl, token);
                    }
                    if (!TextUtils.isEmpty(parseUri2.toString())) {
                        bidding.lossReportUrl = parseUri2 + "&l=" +
                                SignUtils.sign(bidding.lossReportUrl, token);
                    }
                    listener.onLoaded(ad, bidding);
                    return;
                } catch (Exception e) {
                    // Any exception during checking or signing is reported as code -1 with the
                    // exception's message.
                    message = e.getMessage();
                }
                listener.onFailed(code, message);
            }
        }

    }

}
