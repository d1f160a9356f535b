/*
 * Wraps a splash ad from the JD ad SDK. loadAd builds a slot sized to the screen in dp, creates
 * the SDK ad object and registers listener on it. The SDK then reports back through listener,
 * whose callbacks turn into dispatched event ids, ad stats, bid results and display-limit records.
 * onRenderSuccess stores the rendered view, and showAd attaches it to the caller's container, so
 * showAd does nothing until rendering has succeeded.
 */
package app.ads.splash;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractSplashAd;

import ads.report.DisplayLimiter;

import com.braranor.bose.commontools.utils.ScreenUtils;

import adconfig.AdConfig;

import util.math.JdInitializer;

import strategy.AdStrategy;

public class JdSplashAd extends AbstractSplashAd {

    /**
     * Created by loadAd and cleared by onDestroy; getEcpm and onDestroy both check it for null
     * first.
     */
    public com.jd.ad.sdk.splash.a_2 adObject;
    /**
     * Set only by onRenderSuccess; showAd refuses to attach anything while this is still null.
     */
    public View adView;
    /**
     * Ensures bid result 2 is reported once per instance, while event 105 and the display record
     * still happen on every click.
     */
    public boolean clicked = false;
    public splashad.SplashAdListener listener = new splashad.SplashAdListener() {

        @Override
        public void onLoadSuccess() {
            reportCloseEvent();
            refreshExpireTime();
            // Success is recorded as 1 with code -2 and an empty message; the failure branch
            // records 0 with the SDK's own code and message.
            fillAdStats(1, -2, "");
            dispatchEventSync(100);
            BSLogger.d("jd splash loaded.");
        }

        @Override
        public void onLoadFailure(int errorCode, String errorMsg) {
            reportCloseEvent();
            fillAdStats(0, errorCode, errorMsg);
            // Unlike the other callbacks, failure is dispatched asynchronously, with the error
            // code, the message and the platform tag as arguments.
            dispatchEventAsync(107, new Object[]{errorCode, errorMsg, "JD"});
            BSLogger.d("jd splash load failed. errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        }

        @Override
        public void onExposure() {
            dispatchEventSync(102);
            dispatchEventSync(103);
            reportBidResult(1);
            // Exposures and clicks both go to the display limiter against the same slot, exposures
            // with 2 and clicks with 3.
            DisplayLimiter.getInstance().recordShow(adSlot, 2);
            BSLogger.d("jd splash exposed.");
        }

        @Override
        public void onRenderSuccess(View view) {
            adView = view;
            reportShowEvent();
            dispatchEventSync(109);
        }

        @Override
        public void onRenderFailure(int code, String errMsg) {
            dispatchEventSync(110);
        }

        @Override
        public void onClick() {
            dispatchEventSync(105);
            if (!clicked) {
                clicked = true;
                JdSplashAd.this.reportBidResult(2);
            }
            DisplayLimiter.getInstance().recordShow(adSlot, 3);
            BSLogger.d("jd splash clicked.");
        }

        @Override
        public void onClose() {
            dispatchEventSync(106);
            BSLogger.d("jd splash closed.");
        }
    };

    public JdSplashAd(Context context, AdConfig.AdConfigItem adItem, String adSlotId) {
        super(context, adItem, adSlotId);
        // Runs on every construction; the app id is the config item's.
        JdInitializer.init(context, adItem.getThirdAppId());
    }


    @Override
    public int getEcpm() {
        // Reports 0 until loadAd has created the ad object or after onDestroy.
        if (adObject != null) {
            AdStrategy strategy = adObject.P();
            if (strategy != null) {
                return strategy.getPrice();
            }
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        if (adObject != null) {
            adObject.I();
            adObject = null;
        }
        BSLogger.w("jd splash destroy.");
    }

    @Override
    public void loadAd() {
        // The width comes from ScreenUtils, and the height comes from the real display metrics, so
        // the slot covers the full screen in dp.
        int screenWidthDp = ScreenUtils.px2dp(context, ScreenUtils.getScreenWidth(context));
        int screenHeightDp = getScreenHeightDp(context);
        JADSlot adSlot = new JADSlot
                .d_2()
                .x(adSlotId)
                .u(screenWidthDp, screenHeightDp)
                .A(3.5F)
                .w(5)
                .v(false)
                .o();
        adObject = new com.jd.ad.sdk.splash.a_2(context, adSlot);
        // The listener is attached right after the object is created, and every callback above
        // arrives only after this call.
        adObject.U(listener);
    }

    @Override
    public String getPlatformName() {
        return "JD";
    }

    @Override
    public void showAd(ViewGroup container) {
        if (container == null) {
            BSLogger.e("jd splash showAd:container == null.");
            return;
        }
        if (adView == null) {
            BSLogger.e("jd splash showAd:ad object view == null.");
            return;
        }
        // The container is cleared first so that the splash is its only child; adView must not
        // already have a parent, or addView throws.
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Uses getRealMetrics, so the height includes the system bar areas, then converts the pixels
     * to dp with ScreenUtils.
     */
    public static int getScreenHeightDp(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int screenHeightPx = displayMetrics.heightPixels;
        return ScreenUtils.px2dp(context, screenHeightPx);
    }
}
