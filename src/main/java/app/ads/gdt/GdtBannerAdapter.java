/*
 * Wraps one UnifiedBannerView so it acts as an AbstractAd. The constructor finds the host
 * Activity, initialises the SDK with the slot's app id and starts loading at once. The SDK
 * callbacks record stats, expiry time and shows with the display limiter. They also turn into
 * AdEvent codes 100, 101, 103, 105 and 106 for the listener that setAdListener stored. showAd
 * places the received banner at full screen width, and destroy drops the listener before
 * destroying the view.
 */
package app.ads.gdt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractAd;

import ads.report.DisplayLimiter;

import event.AdEvent;
import event.AdEventListener;

import helper.AdSdkHelper;

import util.ActivityUtil;

import adconfig.AdConfig;

public class GdtBannerAdapter extends AbstractAd {
    public Activity activity;
    public UnifiedBannerView bannerView;
    /**
     * Null during the constructor's own load and after destroy, so every callback checks it before
     * sending.
     */
    public AdEventListener listener;

    public GdtBannerAdapter(Context context, AdConfig.AdConfigItem adSlot) {
        super(context, adSlot);
        // Resolved before startLoad() because the banner view and layout sizing both need an Activity.
        this.activity = ActivityUtil.findActivity(context);

        AdSdkHelper.init(context, adSlot.getThirdAppId());
        startLoad();
    }

    @Override
    public int getLocalPrice() {
        // Always 0, so BannerAdLoader.compareEcpm ranks this adapter by getPrice.
        return 0;
    }

    @Override
    public void startLoad() {
        loadAd();
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd(ViewGroup container) {
        // Call this once per received banner. A banner that already has a parent makes addView
        // throw, since a view can have only one parent.
        if (container != null && bannerView != null) {
            FrameLayout.LayoutParams params = createLayoutParams();
            container.addView(bannerView, params);
        }
    }

    @Override
    public void destroy() {
        // The listener is cleared first, so any callback arriving from here on is dropped.
        listener = null;

        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    // Full screen width with a 6.4:1 banner aspect ratio
    public final FrameLayout.LayoutParams createLayoutParams() {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        int width = point.x;
        // Example: a 1080-pixel-wide display gives 1080 / 6.4 = 168.75, which rounds to 169.
        int height = Math.round(width / 6.4f);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        return params;
    }


    public final void loadAd() {
        // Without a slot id no view is created; the only thing attempted is a 101 event carrying
        // an error code and message.
        if (reqId == null) {
            if (listener != null) {
                listener.onAdEvent(new AdEvent(101, this, -1, "广告位ID为null，配置错误。", "GDT"));
            }
            return;
        }
        bannerView = new UnifiedBannerView(activity, reqId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                reportCloseEvent();
                // A received ad counts as unexpired for 1,800,000 ms (30 minutes) of elapsed real
                // time.
                expireTime = SystemClock.elapsedRealtime() + 1800000L;
                fillAdStats(1, -2, "");
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(100, GdtBannerAdapter.this));
                }
                BSLogger.i("gdt banner loaded.");
            }

            @Override
            public void onADExposure() {
                exposed = true;
                // Exposure marks the ad as shown and records it with the display limiter, which
                // BannerAdLoader consults before loading.
                reportBidResult(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(103, GdtBannerAdapter.this));
                }
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(106, GdtBannerAdapter.this));
                }
            }

            @Override
            public void onADClicked() {
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
                // The bid result is reported on the first click only. Every click is recorded with
                // the limiter and forwarded.
                if (!clicked) {
                    clicked = true;
                    reportBidResult(2);
                }
                if (listener != null) {
                    listener.onAdEvent(new AdEvent(105, GdtBannerAdapter.this));
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError adError) {
                int errorCode = adError.getErrorCode();
                String errorMsg = adError.getErrorMsg();
                fillAdStats(0, errorCode, errorMsg);
                if (listener != null) {
                    // This failure event carries no arguments. The error details go only to the
                    // stats and the log.
                    listener.onAdEvent(new AdEvent(101, GdtBannerAdapter.this));
                }
                BSLogger.e("gdt banner load failed, errorCode:" + errorCode + ", errorMsg:" + errorMsg);
            }
        });
        // reportShowEvent runs after loadAD is issued, so a synchronous SDK callback would arrive
        // before it.
        bannerView.loadAD();
        reportShowEvent();
    }

}
