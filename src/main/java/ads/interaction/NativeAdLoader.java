/*
 * Requests native ads from an HTTP API configured on the ad slot and wraps each returned entry in
 * an AdPosition. loadAds() builds the request body from slot settings, RequestInfo and the network
 * type, then sends it through AdApiClient. It fills the inherited stats and then dispatches event
 * 101 on failure, or event 100 with the ad list on success. The list from the latest success
 * receives win and loss notifications, and the overload taking AdRequestInfo ignores that argument
 * and runs the same load.
 */
package ads.interaction;

import android.content.Context;
import android.text.TextUtils;

import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractExpressAd;
import app.callback.AdCallback;
import adconfig.AdConfig;
import app.constant.AdRequestInfo;
import device.DeviceInfo;
import device.RequestInfo;
import feedback.AdFeedback;
import ads.report.DisplayLimiter;
import ads.model.AdRequest;
import ads.model.AdResponse;
import ads.nativeexpress.AdSize;
import ad.request.AdApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdLoader extends AbstractExpressAd {

    private List<AdPosition> adList;

    public NativeAdLoader(Context appCtx
            , AdSize preferSize, AdConfig.AdConfigItem adConfigItem, String adUnitId) {
        super(appCtx, preferSize, adConfigItem, adUnitId);
    }

    @Override
    public void loadAds(int retry) {
        try {
            // With no API URL, it reports and dispatches a failure without sending a request or
            // calling reportShowEvent().
            if (TextUtils.isEmpty(adSlot.getApiUrl())) {
                fillAdStats(0, -1, "adId is empty.");
                dispatchEventAsync(101, 400101, "bs广告位ID为空");
                BSLogger.e("api native posId is empty.");
                return;
            }
            RequestInfo requestInfo = RequestInfo.getInstance();
            AdRequest.AdSource source = new AdRequest.AdSource();
            source.setAppId(adSlot.getThirdAppId());
            // The app key comes from the shared RequestInfo, while both the app id and the
            // position id come from the slot's third-party app id.
            source.setAppKey(requestInfo.getAdSlotId());
            source.setPosId(adSlot.getThirdAppId());
            source.setApiName(adSlot.getApiName());
            source.setExt1(adSlot.getApiExt1());
            source.setExt2(adSlot.getApiExt2());
            // The bid floor is truncated to int; for example, 9.8 becomes 9.
            final String body = new AdRequest.Builder(6)
                    .setNetworkType(DeviceInfo.getNetworkType(context))
                    .setSource(source)
                    .setAdWidth(adSlot.getWidth())
                    .setAdHeight(adSlot.getHeight())
                    .setBidFloor((int) adSlot.getFloorCpmPrice())
                    .build()
                    .toJson();
            // reportShowEvent() and recordShow() below run as soon as requestAd() returns, whether
            // or not a callback has fired yet.
            AdApiClient.getInstance().requestAd(adSlot.getApiUrl(), body, new AdCallback<AdResponse>() {
                @Override
                public void onError(int errCode, String errMsg) {
                    fillAdStats(0, errCode, errMsg);
                    dispatchEventAsync(101, errCode, errMsg);
                }

                @Override
                public void onSuccess(AdResponse data) {
                    // Runs for every successful response, including a null body, which then
                    // dispatches no event at all.
                    reportCloseEvent();
                    if (data != null) {
                        List<AdResponse.Ads> ads = data.getAds();
                        if (ads.isEmpty()) {
                            fillAdStats(0, -1, "no ads.");
                            dispatchEventAsync(101, 13000, "无广告返回");
                            BSLogger.e("api 请求广告结果为空，请多试几次。");
                        } else {
                            BSLogger.e("api 请求广告结果不为空。ads.size=" + ads.size());
                            fillAdStats(1, -2, "");
                            // A fresh list replaces the previous one, so later win and loss
                            // notifications reach only the ads from the latest success.
                            adList = new ArrayList<>();
                            for (AdResponse.Ads ads1 : ads) {
                                AdPosition ad = new AdPosition(context, adSlot, ads1);
                                // Each ad shares the loader's inherited listener, so its events
                                // reach the same consumer as the loader's.
                                ad.setListener(adListener);
                                adList.add(ad);
                            }
                            dispatchEventAsync(100, adList);
                        }
                    }
                }
            });
            reportShowEvent();
            DisplayLimiter.getInstance().recordShow(adSlot, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendWinNotification(int flag) {
        if (adList != null) {
            for (AdPosition ad : adList) {
                ad.sendWinNotification(flag);
            }
        }
    }

    @Override
    public void sendLossNotification(int flag, int errCode, String errMsg) {
        if (adList != null && !adList.isEmpty()) {
            for (AdPosition ad : adList) {
                ad.sendLossNotification(flag, errCode, errMsg);
            }
        }
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public void setInteractionListener(AdFeedback l) {
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public void loadAds(int retry, AdRequestInfo requestInfo) {
        loadAds(retry);
    }

    public void setLoadFlag(int flag) {
    }

    public void setShowFlag(int flag) {
    }
}
