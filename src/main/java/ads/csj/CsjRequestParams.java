/*
 * Loads CSJ native express ads for one slot and returns them as CsjNativeAd items through the base
 * class's async events. The constructor sets up the shared TTAdManagerHolder with the slot's
 * third-party app id before any load. loadAds builds the SDK AdSlot from the slot id, the
 * requested count and the size in nativeAdData. The SDK listener then fills the stats and turns
 * the returned list into nativeAds. Win and loss notices later go to every item of the last
 * successful load, so they reach ads only after a load has succeeded.
 */
package ads.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.mediation.adapter.tt.util.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.base.AbstractExpressAd;
import adconfig.AdConfig;
import ads.nativeexpress.AdSize;
import ads.report.DisplayLimiter;
import app.constant.AdRequestInfo;
import feedback.AdFeedback;

/**
 * CSJ native express loader: asks the SDK for express ads of the slot's size and hands each back
 * as a CsjNativeAd, with event 100 (the list) or 101 (code, message).
 */
public class CsjRequestParams extends AbstractExpressAd {
    /**
     * Null until the first successful load, then replaced by a new list on each success. A failed
     * or empty load leaves it unchanged, so bid notices go to the last ads that arrived.
     */
    public List<CsjNativeAd> nativeAds;

    public CsjRequestParams(Context context, AdSize adSize, AdConfig.AdConfigItem adSlot, String adId) {
        super(context, adSize, adSlot, adId);
        TTAdManagerHolder.init(context, adSlot.getThirdAppId());
    }

    @Override
    public void setInteractionListener(AdFeedback listener) {
    }

    @Override
    public void loadAds(int count) {
        // The width from nativeAdData is passed as it stands, while a negative height is raised to
        // 0: a size of 320 by -1 asks the SDK for 320 by 0. The count goes straight to setAdCount.
        AdSlot slot = new AdSlot.Builder().setCodeId(adSlotId).setSupportDeepLink(true).setAdCount(count)
                .setExpressViewAcceptedSize(nativeAdData.getWidth(), Math.max(nativeAdData.getHeight(), 0)).build();
        TTAdManagerHolder.get().createAdNative(context).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                BSLogger.e("csj native failed. errCode=" + code + ", errMsg=" + message);
                fillAdStats(0, code, message);
                dispatchEventAsync(101, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                reportCloseEvent();
                if (ads == null || ads.isEmpty()) {
                    fillAdStats(0, -1, "no ads.");
                    // A null or empty list counts as a failure. The stats keep -1, while the 101
                    // event carries 13000, the same code the banner adapter uses for this case.
                    dispatchEventAsync(101, 13000, "无广告返回");
                    return;
                }
                fillAdStats(1, -2, "");
                nativeAds = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    // Each item gets this loader as its parent and the listener the base class
                    // holds when the ads arrive. A listener set after that does not reach these
                    // items.
                    CsjNativeAd item = new CsjNativeAd(context, adSlot, ad, CsjRequestParams.this);
                    item.setListener(adListener);
                    nativeAds.add(item);
                }
                dispatchEventAsync(100, nativeAds);
            }
        });
        // These run once per request, right after it is handed to the SDK, whatever the result
        // turns out to be.
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    @Override
    public void loadAds(int count, AdRequestInfo requestInfo) {
        // requestInfo is ignored; only the count reaches the SDK.
        loadAds(count);
    }

    @Override
    public void sendWinNotification(int price) {
        // Does nothing before the first successful load, since nativeAds is still null.
        if (nativeAds != null) {
            for (CsjNativeAd item : nativeAds) {
                item.sendWinNotification(price);
            }
        }
    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String adnId) {
        if (nativeAds != null) {
            for (CsjNativeAd item : nativeAds) {
                item.sendLossNotification(winPrice, lossReason, adnId);
            }
        }
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    /** Per-ad prices come from CsjNativeAd.getECPM. */
    @Override
    public int getEcpm() {
        return 0;
    }
}
