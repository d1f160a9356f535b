/*
 * Loads one CSJ banner express ad, renders it and adds its view to a container on demand, passing
 * load, exposure, click and dislike callbacks to the listener. Loading starts in the constructor,
 * right after TTAdManagerHolder is set up. Every event is sent only when listener is non-null, so
 * events raised before setAdListener is called are dropped. On success the first ad of the list is
 * kept, its callbacks are bound before render(), and expireTime is set 30 minutes ahead. destroy()
 * drops the listener and releases the SDK ad.
 */
package ads.csj.banner;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.mediation.adapter.tt.util.TTAdManagerHolder;

import java.util.List;

import ad.base.AbstractAd;
import adconfig.AdConfig;
import ads.report.DisplayLimiter;
import event.AdEvent;
import event.AdEventListener;
import util.ActivityUtil;

/**
 * Banner adapter over a CSJ banner express ad; events go to one AdEventListener as codes 100, 101,
 * 103, 105 and 106, as the GDT banner's do.
 */
public class CsjBannerAdapter extends AbstractAd {
    /**
     * Holds only the first ad of a successful load. It is null before that and after destroy().
     */
    public TTNativeExpressAd bannerAd;
    public AdEventListener listener;

    public CsjBannerAdapter(Context context, AdConfig.AdConfigItem adSlot) {
        super(context, adSlot);
        TTAdManagerHolder.init(context, adSlot.getThirdAppId());
        startLoad();
    }

    @Override
    public void startLoad() {
        // The accepted size is the slot's configured width and height, passed unchanged.
        AdSlot slot = new AdSlot.Builder().setCodeId(reqId).setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adSlot.getWidth(), adSlot.getHeight()).build();
        TTAdManagerHolder.get().createAdNative(context).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                fillAdStats(0, code, message);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(101, CsjBannerAdapter.this, code, message, "CSJ"));
                }
                BSLogger.e("csj banner load failed, errorCode:" + code + ", errorMsg:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                reportCloseEvent();
                if (ads == null || ads.isEmpty()) {
                    // A null or empty list goes down the same path as an SDK error with code
                    // 13000, so the listener sees a single 101 event and the stats record that
                    // code.
                    onError(13000, "无广告返回");
                    return;
                }
                bannerAd = ads.get(0);
                // Callbacks are bound before render(), so a render failure or an early show is
                // already caught.
                bindListeners();
                bannerAd.render();
                // 1800000 ms is 30 minutes, counted on the elapsed-realtime clock, which keeps
                // running through device sleep.
                expireTime = SystemClock.elapsedRealtime() + 1800000L;
                loaded = true;
                fillAdStats(1, -2, "");
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(100, CsjBannerAdapter.this));
                }
            }
        });
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    private void bindListeners() {
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
                // reportBidResult(2) is sent only for the first click on this object.
                // recordShow(adSlot, 3) and event 105 go out on every click.
                if (!clicked) {
                    clicked = true;
                    reportBidResult(2);
                }
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(105, CsjBannerAdapter.this));
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                // Unlike the click report, reportBidResult(1) and recordShow(adSlot, 2) run on
                // every onAdShow call.
                exposed = true;
                reportBidResult(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(103, CsjBannerAdapter.this));
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                BSLogger.e("csj banner render failed, msg:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        });
        // The dislike dialog is tied to the Activity found from context. Event 106 fires when the
        // user picks an entry, while cancel and show do nothing.
        bannerAd.setDislikeCallback(ActivityUtil.findActivity(context), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(106, CsjBannerAdapter.this));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    public void showAd(ViewGroup container) {
        // Adds nothing when the container, the ad or its view is missing, so a call before a load
        // succeeds or after destroy() has no effect.
        if (container != null && bannerAd != null && bannerAd.getExpressAdView() != null) {
            container.addView(bannerAd.getExpressAdView());
        }
    }

    /** The CSJ banner gives no price of its own, so the config price is bid. */
    @Override
    public int getLocalPrice() {
        return 0;
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        // Once the listener is cleared, SDK callbacks arriving after this point send no events.
        listener = null;
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
