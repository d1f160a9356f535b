/*
 * Requests native ads from the Lenovo SDK for one configured slot and wraps each returned record
 * as a LenovoNativeAd. loadAds checks the slot id, builds an LXNativeRender with a load callback,
 * sets its download-confirm and video-play options, starts the request and records it with
 * DisplayLimiter. Results arrive later through the callback, which fills stats and dispatches
 * event 100 with the wrapped list or 101 with an error code. Bid notifications fan out to every ad
 * from the latest successful load.
 */
package lenovo.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.nativ.LXNativeLoadListener;
import com.lenovo.sdk.ads.nativ.LXNativeRender;
import com.lenovo.sdk.ads.nativ.LXNativeRenderData;
import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractExpressAd;

import ad.lenovo2.LenovoAdInitializer;

import feedback.AdFeedback;

import app.constant.AdRequestInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import ads.nativeexpress.AdSize;

public class LenovoNativeLoader extends AbstractExpressAd {
    /**
     * Replaced on each non-empty load and untouched by failures or empty results, so notifications
     * reach the most recent successful batch; null before the first.
     */
    public List<LenovoNativeAd> nativeAds;
    public LXNativeRender nativeRender;

    public LenovoNativeLoader(Context context, AdSize adSize, AdConfig.AdConfigItem adSlot, String adId) {
        super(context, adSize, adSlot, adId);
        // Runs the Lenovo SDK initializer before any request is built, with the config item's
        // app id.
        LenovoAdInitializer.init(context, adSlot.getThirdAppId());
    }

    @Override
    public void setInteractionListener(AdFeedback adEventListener) {
    }

    @Override
    public void loadAds(int maxAdCount) {
        // An exception while building or starting the request is only printed; no failure event is
        // dispatched for it.
        try {
            // A null or empty slot id fails at once with stats and a 101 event carrying code 5038,
            // and no render object is created.
            if (TextUtils.isEmpty(this.adSlotId)) {
                BSLogger.e("lx posId is empty.");
                fillAdStats(0, -1, "adId is empty.");
                dispatchEventAsync(101, 5038, "lx 广告位ID为空");
                return;
            }
            System.currentTimeMillis();
            this.nativeRender = new LXNativeRender(this.context, this.adSlotId, new LXNativeLoadListener() {
                @Override
                public void onFailed(LXError error) {
                    BSLogger.e("lx failed. errCode=" + error.getErrorCode() + ", errMsg=" + error.getErrorMsg());
                    LenovoNativeLoader.this.fillAdStats(0, error.getErrorCode(), error.getErrorMsg());
                    LenovoNativeLoader.this.dispatchEventAsync(101, error.getErrorCode(), error.getErrorMsg());
                }

                @Override
                public void onADLoaded(List<LXNativeRenderData> list2) {
                    // Runs for every load result, empty or not, but not for onFailed.
                    LenovoNativeLoader.this.reportCloseEvent();
                    if (list2 != null && !list2.isEmpty()) {
                        LenovoNativeLoader.this.fillAdStats(1, -2, "");
                        nativeAds = new ArrayList();
                        for (LXNativeRenderData nativeData : list2) {
                            // Every wrapped ad shares the loader's slot config and adListener, so
                            // all their events reach the same listener.
                            LenovoNativeAd adImpl = new LenovoNativeAd(LenovoNativeLoader.this.context, LenovoNativeLoader.this.adSlot, nativeData);
                            adImpl.setListener(LenovoNativeLoader.this.adListener);
                            nativeAds.add(adImpl);
                        }
                        BSLogger.i("lx loaded. size=" + list2.size());
                        LenovoNativeLoader lenovoNativeLoader = LenovoNativeLoader.this;
                        lenovoNativeLoader.dispatchEventAsync(100, lenovoNativeLoader.nativeAds);
                        return;
                    }
                    // A null or empty list is treated as a failure with code 13000, not as a
                    // success with zero ads.
                    LenovoNativeLoader.this.fillAdStats(0, -1, "no ads.");
                    LenovoNativeLoader.this.dispatchEventAsync(101, 13000, "无广告返回");
                    BSLogger.e("lx 请求广告结果为空，请多试几次。");
                }
            });
            this.nativeRender.setDownloadConfirmStatus(1);
            this.nativeRender.setVideoPlayStatus(1);
            this.nativeRender.loadFeedAD(maxAdCount);
            // These run as soon as loadFeedAD returns, before the SDK result arrives, so every
            // started request is counted whatever its outcome.
            reportShowEvent();
            DisplayLimiter.getInstance().recordShow(this.adSlot, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendWinNotification(int ecpm) {
        List<LenovoNativeAd> list = this.nativeAds;
        if (list != null) {
            for (LenovoNativeAd item : list) {
                item.sendWinNotification(ecpm);
            }
        }
    }

    @Override
    public void sendLossNotification(int winEcpm, int lossReason, String adnId) {
        List<LenovoNativeAd> list = this.nativeAds;
        if (list != null && !list.isEmpty()) {
            for (LenovoNativeAd item : this.nativeAds) {
                item.sendLossNotification(winEcpm, lossReason, adnId);
            }
        }
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return this.adSlot;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return new HashMap();
    }

    @Override
    public int getEcpm() {
        // The loader itself reports 0; per-ad prices come from LenovoNativeAd.getECPM.
        return 0;
    }

    public void notifyStop(int reason) {
    }

    public void notifyStart(int reason) {
    }

    @Override
    public void loadAds(int maxCount, AdRequestInfo requestInfo) {
        // requestInfo is ignored, so this reduces to loadAds(maxCount).
        loadAds(maxCount);
    }
}
