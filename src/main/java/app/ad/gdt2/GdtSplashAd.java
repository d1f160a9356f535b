/*
 * Wraps the GDT SplashAD. The constructor initialises the SDK with the slot's third-party app id
 * and builds the listener. loadAd only fetches, the listener turns SDK callbacks into the shared
 * event ids, stats and DisplayLimiter records, and showAd later hands the container to the SDK.
 * isAvailable requires both the loaded flag and the SDK's own validity check.
 */
package app.ad.gdt2;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractSplashAd;

import adconfig.AdConfig;

import helper.AdSdkHelper;

import ads.report.DisplayLimiter;

public class GdtSplashAd extends AbstractSplashAd {
    public SplashAD splashAd;
    /**
     * Set only in onADLoaded and never reset.
     */
    public boolean loaded = false;
    public boolean dismissed;
    public boolean clicked = false;
    public SplashADListener splashListener;

    public GdtSplashAd(Context context, AdConfig.AdConfigItem item, String adSlotId) {
        super(context, item, adSlotId);
        AdSdkHelper.init(context, item.getThirdAppId());
        initListener();
    }

    public final void initListener() {
        splashListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                // Every click dispatches 105 and is recorded, while the bid click result goes out
                // only once per instance.
                dispatchEventSync(105);
                if (!clicked) {
                    clicked = true;
                    reportBidResult(2);
                }
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
            }

            @Override
            public void onADDismissed() {
                BSLogger.w("gdt splash dismissed.");
                dispatchEventSync(106);
            }

            @Override
            public void onADExposure() {
                dispatchEventSync(103);
                reportBidResult(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
                BSLogger.w("gdt splash exposed.");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // Set before event 100, so listeners reacting to 100 already see the loaded flag
                // that isAvailable checks.
                loaded = true;
                refreshExpireTime();
                fillAdStats(1, -2, "");
                dispatchEventSync(100);
                BSLogger.w("gdt splash loaded.");
            }

            @Override
            public void onADPresent() {
                BSLogger.w("gdt splash present.");
            }

            @Override
            public void onADTick(long timeCount) {
                BSLogger.w("gdt splash tick.time=" + timeCount);
            }

            @Override
            public void onNoAD(AdError adError) {
                BSLogger.w("gdt splash error code=" + adError.getErrorCode() + ", msg=" + adError.getErrorMsg());
                fillAdStats(0, adError.getErrorCode(), adError.getErrorMsg());
                // Failure stats are filled before the asynchronous 107 dispatch, which is tagged
                // "GDT".
                dispatchEventAsync(107, adError.getErrorCode(), adError.getErrorMsg(), "GDT");
            }
        };
    }

    /**
     * Locks on the class object, so all instances share one lock. The flag lets 106 go out at most
     * once per instance.
     */
    public final void dismissOnce() {
        // 用标志位保证关闭事件只发送一次
        synchronized (GdtSplashAd.class) {
            if (!dismissed) {
                dispatchEventSync(106);
            }
            dismissed = true;
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void loadAd() {
        // An empty slot id fails with code 5038 before any SDK object is created.
        if (TextUtils.isEmpty(adSlotId)) {
            dispatchEventAsync(107, 5038, "广告位id为空", "GDT");
            return;
        }
        splashAd = new SplashAD(context, adSlotId, splashListener);
        // Fetches without showing; showAd later passes the container to the SDK.
        splashAd.fetchAdOnly();
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    public boolean isAvailable() {
        return splashAd != null && loaded && splashAd.isValid();
    }

    @Override
    public void showAd(ViewGroup container) {
        if (splashAd != null) {
            splashAd.showAd(container);
        }
    }

    @Override
    public int getEcpm() {
        // Returns the SDK's eCPM once an ad object exists, and 0 before loadAd creates one.
        if (splashAd != null) {
            return splashAd.getECPM();
        }

        return 0;
    }

    @Override
    public String getPlatformName() {
        return "GDT";
    }
}
