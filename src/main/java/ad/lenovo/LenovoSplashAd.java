/*
 * Adapts the Lenovo LXSplash SDK splash ad to the AbstractSplashAd contract. The constructor
 * initialises the SDK with the slot's third-party app id. loadAd creates an LXSplash that fetches
 * without displaying, and its listener turns SDK callbacks into numeric events, bid results, stats
 * and DisplayLimiter records. showAd only works after a successful loadAd has set splashAd, and
 * onDestroy releases it.
 */
package ad.lenovo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.compliance.LXApkDownloadConfirmListener;
import com.lenovo.sdk.ads.compliance.LXApkInfo;
import com.lenovo.sdk.ads.compliance.LXApkInfoCallBack;
import com.lenovo.sdk.ads.compliance.LXDownloadConfirmCallBack;
import com.lenovo.sdk.ads.splash.LXSplash;
import com.lenovo.sdk.ads.splash.LXSplashEventListener;
import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractSplashAd;

import ad.lenovo2.LenovoAdInitializer;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

public class LenovoSplashAd extends AbstractSplashAd {

    /**
     * Stays null until loadAd runs with an Activity context, so showAd, onDestroy and getEcpm all
     * check it first.
     */
    public LXSplash splashAd;
    public final Handler handler;
    /**
     * Never reset, so reportBidResult(2) is sent at most once per instance even if the SDK reports
     * several clicks.
     */
    public boolean clicked = false;

    public LenovoSplashAd(Context context, AdConfig.AdConfigItem adSlot, String slotId) {
        super(context, adSlot, slotId);
        // The SDK is initialised with the slot's app id before any LXSplash can be created in
        // loadAd.
        LenovoAdInitializer.init(context, adSlot.getThirdAppId());
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public String getPlatformName() {
        return "LX";
    }

    @Override
    public void loadAd() {
        LXSplashEventListener listener = new LXSplashEventListener() {
            @Override
            public void onADPresent() {
                BSLogger.w("lx splash present.");
            }

            @Override
            public void onADClicked() {
                BSLogger.w("lx splash clicked.");
                // Event 105 is dispatched on every click, unlike the one-time bid result below.
                dispatchEventSync(105);
                if (!clicked) {
                    clicked = true;
                    reportBidResult(2);
                }
                // Within this class, DisplayLimiter codes 1, 2 and 3 are recorded at request,
                // exposure and click respectively.
                DisplayLimiter.getInstance().recordShow(adSlot, 3);
            }

            @Override
            public void onADExposed() {
                BSLogger.w("lx splash exposed.");
                dispatchEventSync(103);
                reportBidResult(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
            }

            @Override
            public void onADFailed(LXError lxError) {
                BSLogger.w("lx splash failed. errCode="
                        + lxError.getErrorCode() + ", errMsg=" + lxError.getErrorMsg());
                // On failure, stats get 0 with the SDK error code and message, then event 107
                // carries the code, message and platform "LX" asynchronously.
                reportCloseEvent();
                fillAdStats(0, lxError.getErrorCode(), lxError.getErrorMsg());
                dispatchEventAsync(107, new Object[]{lxError.getErrorCode(),
                        lxError.getErrorMsg(), "LX"});
            }

            @Override
            public void onADTick(long l) {
                BSLogger.w("lx splash adtick.");
            }

            @Override
            public void onDismissed() {
                BSLogger.w("lx splash dismissed.");
                dispatchEventSync(106);
            }

            @Override
            public void onADLoaded() {
                BSLogger.w("lx splash loaded.");
                // Expiry and stats are updated, and the show event is reported, before event 100
                // is dispatched synchronously as the last step.
                reportCloseEvent();
                refreshExpireTime();
                fillAdStats(1, -2, "");
                reportShowEvent();
                dispatchEventSync(100);
            }
        };
        Context context = this.context;
        // Loading needs an Activity; otherwise loadAd returns quietly and no success or failure
        // callback fires.
        if (!(context instanceof Activity)) {
            return;
        }
        // adSlotId is passed to the SDK as the ad position id.
        splashAd = new LXSplash((Activity) context, adSlotId, listener);
        // fetchOnly loads the ad without displaying it; it is displayed later by showAd.
        splashAd.fetchOnly();
        bindDownloadConfirm(splashAd);
        // Records code 1 when the request is made, before any SDK callback arrives.
        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    /**
     * Ignores a null ad; otherwise, when the SDK asks for download confirmation, it requests the
     * APK download info through the same LXSplash.
     */
    public final void bindDownloadConfirm(LXSplash splashAd) {
        if (splashAd == null) {
            return;
        }
        splashAd.setDownloadConfirmListener(new LXApkDownloadConfirmListener() {
            @Override
            public void onDownloadConfirm(Context context, final LXDownloadConfirmCallBack downloadConfirmCallBack) {
                splashAd.fetchApkDownloadInfo(new LXApkInfoCallBack() {
                    @Override
                    public void onApkInfo(LXApkInfo lxApkInfo) {
                    }
                });
            }
        });
    }

    @Override
    public void showAd(final ViewGroup container) {
        if (container == null) {
            BSLogger.e("lx splash showAd:container == null.");
            return;
        }
        if (splashAd == null) {
            BSLogger.e("lx splash showAd:ad object == null.");
            return;
        }
        // Clears the container so the splash view is its only child.
        container.removeAllViews();
        splashAd.showAd(container);
    }

    @Override
    public void onDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public int getEcpm() {
        // Returns 0 when no ad was created, for example if loadAd never ran or had no Activity.
        if (splashAd != null) {
            return splashAd.getECPM();
        }
        return 0;
    }
}
