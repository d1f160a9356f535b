/*
 * Creates GDT SDK ad loaders for each ad format and requests server-side bidding info. Each load
 * method passes the caller's listener through createTimeoutEventListener, builds the matching Gdt
 * ad object on the current activity and starts its load. Results reach the caller through the
 * wrapped listener. For bidding, loadBiddingInfo reads a buyer id and SDK info from the GDT
 * manager and hands them to a BiddingInfoRequest. That request posts a JSON bid request and turns
 * the reply into a BiddingInfo carrying a token and the highest bid price.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.syvaren.sdk.client.ConfigHelper;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class GdtAdFactory extends AdFactory {

    @Override
    public void loadSplashAd(JSONObject jsonObject, OnLoadListener<SplashAd> listener) {
        // The ad never receives the caller's listener directly, only the wrapper, so every load
        // result passes through that wrapper first. The other four load methods follow the same
        // pattern.
        OnLoadListener timeoutEventListener = createTimeoutEventListener(jsonObject, listener);
        GdtSplashAd ad = new GdtSplashAd(getActivity(), jsonObject, timeoutEventListener);
        ad.loadAd();
    }

    @Override
    public void loadRewardAd(JSONObject jsonObject, OnLoadListener<RewardAd> listener) {
        OnLoadListener timeoutEventListener = createTimeoutEventListener(jsonObject, listener);
        GdtRewardAd ad = new GdtRewardAd(getActivity(), jsonObject, timeoutEventListener);
        ad.load();
    }

    @Override
    public void loadInterstitialAd(JSONObject jsonObject, OnLoadListener<InterstitialAd> listener) {
        OnLoadListener timeoutEventListener = createTimeoutEventListener(jsonObject, listener);
        GdtInterstitialAd ad = new GdtInterstitialAd(getActivity(), jsonObject, timeoutEventListener);
        ad.loadAd();
    }

    @Override
    public void loadNativeAds(JSONObject jsonObject, OnLoadListener<List<NativeAd>> listener) {
        OnLoadListener timeoutEventListener = createTimeoutEventListener(jsonObject, listener);
        GdtNativeLoader ad = new GdtNativeLoader(getActivity(), jsonObject, timeoutEventListener);
        ad.load();
    }

    @Override
    public void loadBannerAd(JSONObject jsonObject, OnLoadListener<BannerAd> listener) {
        OnLoadListener timeoutEventListener = createTimeoutEventListener(jsonObject, listener);
        GdtBannerAd ad = new GdtBannerAd(getActivity(), jsonObject, timeoutEventListener);
        ad.loadAd();
    }

    @Override
    public void loadBiddingInfo(JSONObject jsonObject, OnBiddingInfoCallback callback) {
        // With a null callback the method does nothing at all: no validation and no network
        // request.
        if (null != callback) {
            // A null config or a missing posId key fails at once with code -1, before any SDK or
            // network call.
            if (null == jsonObject || !jsonObject.has("posId")) {
                callback.onLoadFailed(-1, "Invalid posId !");
                return;
            }
            // The buyer id is requested with a null argument, while the SDK info is requested for
            // the specific posId.
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null);
            String sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(jsonObject.optString("posId"));
            BiddingInfoRequest request = new BiddingInfoRequest(jsonObject, buyerId, sdkInfo, callback);
            request.sendBidRequest();
        }
    }

    /**
     * Sends its own request and receives the reply. sendBidRequest enqueues this object on the
     * HTTP call, so the response comes back through onResult, which reports to the callback at
     * most once.
     */
    public static class BiddingInfoRequest extends BaseLoader2<String> {
        public final JSONObject requestJson; // request data
        public final String buyerId;
        public final String sdkInfo;
        /**
         * Not final because onResult clears it after reporting, so any later onResult call is
         * ignored.
         */
        public OnBiddingInfoCallback callback;

        public BiddingInfoRequest(JSONObject jsonObject, String buyerId, String sdkInfo, OnBiddingInfoCallback callback) {
            this.requestJson = jsonObject;
            this.buyerId = buyerId;
            this.sdkInfo = sdkInfo;
            this.callback = callback;
        }

        @Override
        public void onResult(LoadResult<String, String> adLoadResult) {
            if (null != callback) {
                try {
                    if (adLoadResult.isSuccess()) {
                        // A body that is not valid JSON throws here; the catch then reports -1
                        // with the load result's message.
                        JSONObject jsonObject = new JSONObject(adLoadResult.getData());
                        String token = jsonObject.optString("token");
                        // An empty or absent token counts as no bid. The failure code comes from
                        // nbr, which is 0 when absent through optInt, and the message comes from
                        // debug when that key is present.
                        if (TextUtils.isEmpty(token)) {
                            int nbr = jsonObject.optInt("nbr");
                            String msg = jsonObject.has("debug") ? jsonObject.optString("debug") : "";
                            callback.onLoadFailed(nbr, msg);
                        } else {
                            BiddingInfo biddingInfo = new BiddingInfo();
                            biddingInfo.token = token;
                            if (jsonObject.has("seatbid")) {
                                JSONArray seatbidArray = jsonObject.optJSONArray("seatbid");
                                if (null != seatbidArray) {
                                    JSONObject seatbid;
                                    // highest price seen across all seatbids, so a later seatbid
                                    // with a lower price cannot overwrite. Example: seatbids
                                    // [[50],[30]] give price 50.
                                    int max = 0;
                                    for (int i = 0; i < seatbidArray.length(); i++) {
                                        // getJSONObject throws when an element is not an object,
                                        // which sends the whole reply to the catch. Bid items use
                                        // optJSONObject instead, so non-object items are only
                                        // skipped.
                                        seatbid = seatbidArray.getJSONObject(i);
                                        if (null != seatbid && seatbid.has("bid")) {
                                            JSONArray bidArray = seatbid.optJSONArray("bid");
                                            if (null != bidArray) {
                                                for (int j = 0; j < bidArray.length(); j++) {
                                                    JSONObject bidItem = bidArray.optJSONObject(j);
                                                    if (null != bidItem) {
                                                        int price = bidItem.optInt("price");
                                                        // The comparison is strict and max starts at 0. On a
                                                        // tie the first bid keeps its URLs, and bids priced
                                                        // 0 or below never fill price, nurl or lurl.
                                                        // Example: bids [0, -5] leave them at their
                                                        // defaults.
                                                        if (max < price) {
                                                            max = price;
                                                            biddingInfo.price = price;
                                                            biddingInfo.winReportUrl = bidItem.optString("nurl");
                                                            biddingInfo.lossReportUrl = bidItem.optString("lurl");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Called even when there is no seatbid array, in which case only the
                            // token is set.
                            callback.onLoaded(biddingInfo);
                        }
                    } else {
                        callback.onLoadFailed(adLoadResult.getCode(), adLoadResult.getMessage());
                    }
                } catch (Exception e) {
                    callback.onLoadFailed(-1, adLoadResult.getMessage());
                }
                // Cleared after success, failure or exception alike, so the callback fires at most
                // once per request.
                callback = null;
            }
        }

        /**
         * Builds the request JSON from the config keys, the screen size, the device ids and the
         * buyer/SDK info, then posts it asynchronously.
         */
        public void sendBidRequest() {
            JSONObject json = new JSONObject();
            try {
                String posId = requestJson.optString("posId");
                String appId = requestJson.optString("appId");
                // Missing keys yield the optString default instead of failing. basePrice is sent
                // as a string, not as a number.
                String basePrice = requestJson.optString("basePrice");
                String packageName = requestJson.optString("packageName");
                String ua = requestJson.optString("ua");
                // generate json data
                String id = UUID.randomUUID().toString().replaceAll("-", "");
                json.put("id", id);
                // imp
                JSONArray arr = new JSONArray();
                JSONObject imp = new JSONObject();
                imp.put("id", id);
                imp.put("tagid", posId);
                imp.put("bidfloor", basePrice);
                imp.put("bidfloorcur", "CNY");
                arr.put(0, imp);
                json.put("imp", arr);
                // app
                JSONObject app = new JSONObject();
                app.put("id", appId);
                app.put("bundle", packageName);
                json.put("app", app);
                // device
                JSONObject device = new JSONObject();
                device.put("ua", ua);
                device.put("h", SystemUtils.getScreenHeight());
                device.put("w", SystemUtils.getScreenWidth());
                device.put("os", "android");
                JSONObject ext = new JSONObject();
                ext.put("oaid", ConfigHelper.getInstance().getOaid());
                ext.put("android_id", ConfigHelper.getInstance().getAndroidId());
                device.put("ext", ext);
                json.put("device", device);
                // ext
                JSONObject json2 = new JSONObject();
                json2.put("buyer_id", buyerId);
                json2.put("sdk_info", sdkInfo);
                json.put("ext", json2);
            } catch (Throwable e) {
            }
            // The post runs even if building the JSON threw, because the catch is empty. In that
            // case the body holds only the fields added before the failure.
            Call2.CallBuilder builder = (Call2.CallBuilder) HttpClient.post("https://mi.gdt.qq.com/server_bidding").body(new JsonBody(json.toString()));
            // Passing this as the callback is what routes the response into onResult.
            builder.enqueue(this);
        }
    }
}
