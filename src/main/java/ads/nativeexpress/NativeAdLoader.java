/*
 * Entry point for loading native express ads for one slot. load checks that the SDK is initialized
 * and that the context and ad id are usable, then fetches the slot's config asynchronously and
 * hands its sources to the controller loader together with the same listener. Every failure path
 * reports through listener.onAdFailed with a numeric code. destroy reports a loss through the
 * controller, but only after a successful config load has created it.
 */
package ads.nativeexpress;

import android.content.Context;
import android.text.TextUtils;

import app.callback.AdCallback;
import adconfig.AdConfig;
import com.braranor.bose.commontools.utils.ScreenUtils;
import loader.AdLoader;

import com.braranor.ads.common.managers.BSAdSdk;
import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.BSAdSlot;
import com.braranor.ads.sdk.nativ.BSNativeAdListener;

public class NativeAdLoader {

    public final Context context;
    public final BSAdSlot slot;
    /**
     * Stays null until a config load succeeds, so destroy does nothing before then.
     */
    public ads.controller.NativeAdLoader ad;
    public final String adId;
    public final BSNativeAdListener listener;

    public NativeAdLoader(final Context context, BSAdSlot slot, BSNativeAdListener listener) {
        this.context = context;
        this.slot = slot;
        this.adId = slot.getAdId();
        this.listener = listener;
    }


    public void load() {
        if (!BSAdSdk.isInit()) {
            final String msg = "SDK 未初始化。";
            BSLogger.pub_e(msg);
            listener.onAdFailed(new AdError(10000, msg));
            return;
        }
        if (context == null || TextUtils.isEmpty(adId)) {
            BSLogger.pub_e("请检查您的Activity或PosId是否正确。");
            listener.onAdFailed(new AdError(10001, "请检查您的Activity或PosID是否正确。"));
            return;
        }

        AdLoader.getInstance().loadConfig(adId, 1, new AdCallback<AdConfig>() {
            @Override
            public void onError(int errCode, String errMsg) {
                BSLogger.pub_e("native 获取广告失败，errCode：" + errCode + ", errMsg:" + errMsg);
                listener.onAdFailed(new AdError(errCode, errMsg));
            }

            @Override
            public void onSuccess(AdConfig adConfig) {
                if (adConfig != null) {
                    // Only a positive slot width is kept. A width of 0 or less, AUTO_SIZE (-1)
                    // included, is replaced by the screen width converted through pxToDp. Height
                    // is passed on unchanged, even when it is 0 or negative.
                    int appWidth = ScreenUtils.pxToDp(context, ScreenUtils.getScreenWidth(context));
                    int width = slot.getWidth();
                    int height = slot.getHeight();
                    width = width > 0 ? width : appWidth;
                    AdSize size = new AdSize(width, height);
                    ad = new ads.controller.NativeAdLoader(context, adId, size, adConfig.getSources(), listener);
                    ad.loadAll();
                } else {
                    BSLogger.pub_w("native 没有广告填充。");
                    listener.onAdFailed(new AdError(13000, "没有广告填充"));
                }
            }
        });

    }

    public void destroy() {
        if (ad != null) {
            ad.reportLoss();
        }
    }

}
