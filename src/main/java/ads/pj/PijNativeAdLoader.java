/*
 * Requests a batch of native ads for one slot and wraps each one as a PijNativeAd. The constructor
 * initialises the SDK. loadAds checks adSlotId, starts the asynchronous request, then reports a
 * show event and records DisplayLimiter kind 1. Results arrive in onLoaded or onLoadFailed, which
 * fill ad stats and dispatch event 100 with the wrapped list or 101 with an error code. Win and
 * loss notifications are passed on to every wrapped ad.
 */
package ads.pj;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.braranor.ads.common.util.BSLogger;
import com.syvaren.sdk.NativeAd;
import com.syvaren.sdk.OnLoadListener;
import com.syvaren.sdk.client.PijAdLoader;

import feedback.AdFeedback;
import ads.nativeexpress.AdSize;

import ad.base.AbstractExpressAd;

import adconfig.AdConfig;

import app.ads.pij.PijSdkInitializer;
import app.constant.AdRequestInfo;

import ads.report.DisplayLimiter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PijNativeAdLoader extends AbstractExpressAd {

    /**
     * Null until the first non-empty load; each non-empty load replaces it, while empty or failed
     * loads keep the previous list.
     */
    public List<PijNativeAd> ads;

    public PijNativeAdLoader(Context context, AdSize adSize, AdConfig.AdConfigItem configItem, String adSceneId) {
        super(context, adSize, configItem, adSceneId);
        // The SDK is initialised with the config item's app id in the constructor, so this happens
        // before any loadAds call.
        PijSdkInitializer.initSdk(context, configItem.getThirdAppId());
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> infoMap = new HashMap<>();
        return infoMap;
    }

    public void onAdShown(int size) {

    }

    public void onAdClosed(int size) {

    }

    /**
     * Does nothing while ads is null; an empty list loops zero times.
     */
    @Override
    public void sendWinNotification(int secondPrice) {
        if (ads != null) {
            for (PijNativeAd pijository : ads) {
                pijository.sendWinNotification(secondPrice);
            }
        }
    }

    @Override
    public void sendLossNotification(int winnerPrice, int lossReason, String adnId) {
        if (ads != null && !ads.isEmpty()) {
            for (PijNativeAd pijository : ads) {
                pijository.sendLossNotification(winnerPrice, lossReason, adnId);
            }
        }
    }

    /**
     * Any exception thrown while validating or starting the request is only logged, so no failure
     * event is dispatched and the show report and recordShow below are skipped.
     */
    @Override
    public void loadAds(int count) {
        try {
            // A null or empty adSlotId reports a failure and returns without sending any request, so
            // reportShowEvent and recordShow are skipped.
            if (TextUtils.isEmpty(adSlotId)) {
                fillAdStats(0, -1, "adId is empty.");
                dispatchEventAsync(101, 400101, "pj广告位ID为空");
                BSLogger.e("pj posId is empty.");
                return;
            }
            PijAdLoader.newBuilder(adSlotId).loadNativeAds(count, new OnLoadListener<List<NativeAd>>() {
                @Override
                public void onLoaded(@NonNull List<NativeAd> nativeAds) {
                    // reportCloseEvent runs before the empty check, so it is called for both empty and
                    // non-empty results.
                    reportCloseEvent();
                    if (nativeAds.isEmpty()) {
                        fillAdStats(0, -1, "no ads.");
                        dispatchEventAsync(101, 13000, "无广告返回");
                        BSLogger.e("pj 请求广告结果为空，请多试几次。");
                    } else {
                        fillAdStats(1, -2, "");
                        // A fresh list per result keeps wrappers from separate loads apart.
                        ads = new ArrayList<>();
                        for (NativeAd nativeAd : nativeAds) {
                            PijNativeAd pijAd = new PijNativeAd(context, adSlot, nativeAd);
                            // Each wrapper reports through the loader's adListener, so ad-level
                            // events reach the same listener as the load events.
                            pijAd.setListener(adListener);
                            ads.add(pijAd);
                        }
                        dispatchEventAsync(100, ads);
                    }
                }

                @Override
                public void onLoadFailed(int code, String message) {
                    // The SDK's code and message go into the stats and the event unchanged.
                    fillAdStats(0, code, message);
                    dispatchEventAsync(101, code, message);
                }
            });
            // Runs right after the request is started, before the asynchronous callback has
            // reported success or failure.
            reportShowEvent();
            DisplayLimiter.getInstance().recordShow(adSlot, 1);
        } catch (Exception e) {
            BSLogger.e(e.getMessage());
        }
    }

    @Override
    public void loadAds(int count, AdRequestInfo info) {
        // The request info is ignored; this is the same as loadAds(count).
        loadAds(count);
    }

    @Override
    public void setInteractionListener(AdFeedback adFeedback) {

    }
}
