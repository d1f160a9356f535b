/*
 * Starts loading one ad. It builds the request JSON with the app package name and user agent, then
 * asks the factory for the ad's request type either for bid info or for a concrete ad of the kind
 * named by the helper's bidType. Results go back to the caller's callback through BiddingHelper
 * callback wrappers. A non-bidding ad whose placement has a cached tag is answered at once with a
 * BiddingInfo built from the ad itself, and the factory is not called.
 */
package com.syvaren.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.syvaren.sdk.cache.CacheHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BiddingLoader implements AdLoader<AdInfo, BiddingInfo>{

    public final BiddingHelper helper;

    public BiddingLoader(BiddingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void load(@NonNull AdInfo data, AdLoadCallback2<AdInfo, BiddingInfo> callback) {
        final JSONObject postJson = BaseInterstitialLoader.buildRequestJson(data);

        AdFactory factory = helper.getAdFactory(data.getRequestType());

        // With no factory for the request type, nothing loads and the callback is never called.
        if (null != factory) {
            Activity activity = factory.getActivity();
            // A JSONException only leaves that field out; loading goes on.
            try {
                postJson.put("packageName", SystemUtils.getPackageName(activity));
                postJson.put("ua", DeviceInfo.getUserAgent(activity));
            } catch (JSONException ignored) {
            }
            helper.attachActivity(activity, data);

            if (data.isBidding()) {
                // bidding request
                factory.loadBiddingInfo(postJson, new BiddingHelper.BiddingLoadCallback(data, callback));
            } else {
                Object cache = CacheHelper.getInstance().opt(data.getPlacement());
                if (null != cache && null != callback) {
                    BiddingInfo biddingInfo = new BiddingInfo();
                    biddingInfo.token = BiddingHelper.encodeToken(data.getRequestId(), data.getReportId());
                    biddingInfo.price = data.getEcpmRate();
                    biddingInfo.winReportUrl = data.getNextUrl();
                    biddingInfo.lossReportUrl = data.getLandingUrl();
                    biddingInfo.tag = cache;

                    // Marks the ad as bidding, the flag BidSelector checks before caching a losing
                    // ad's tag.
                    data.setBidding(true);
                    callback.onLoaded(data, biddingInfo);
                    return;
                }

                // rtb ad request
                //source：1-开屏，2-信息流，3-激励视频，5-Banner，6-插屏
                String s = helper.bidType;
                switch (s) {
                    case "1":
                        factory.loadSplashAd(postJson, new BiddingHelper.AdLoadCallback<>(data, callback));
                        break;
                    case "2":
                        factory.loadNativeAds(postJson, new BiddingHelper.AdLoadCallback<>(data, callback));
                        break;
                    case "3":
                        factory.loadRewardAd(postJson, new BiddingHelper.AdLoadCallback<>(data, callback));
                        break;
                    case "5":
                        factory.loadBannerAd(postJson, new BiddingHelper.AdLoadCallback<>(data, callback));
                        break;
                    case "6":
                        factory.loadInterstitialAd(postJson, new BiddingHelper.AdLoadCallback<>(data, callback));
                        break;
                    // Any other bidType falls back to a bid-info request, as for bidding ads.
                    default:
                        factory.loadBiddingInfo(postJson, new BiddingHelper.BiddingLoadCallback(data, callback));
                        break;
                }
            }
        }
    }
}
