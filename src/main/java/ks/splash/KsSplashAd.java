/*
 * Splash ad backed by KsAdSDK. loadAd parses the request id as a position id, asks the SDK's load
 * manager for a splash ad and keeps the filled KsSplashScreenAd. showAd, which needs that filled
 * ad, puts the ad's view into a container. SDK callbacks become AdEvent codes through the base
 * class's posted dispatch, and bid results and DisplayLimiter counts record each stage with fixed
 * codes.
 */
package ks.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.base.AbstractSplashAd;

import ads.report.DisplayLimiter;

import adconfig.AdConfig.AdConfigItem;

import event.AdEvent;
import event.AdEventListener;

import kssdk.KsSdkHelper;

/**
 * 开屏
 */
public class KsSplashAd extends AbstractSplashAd {
    private static final String TAG = "a";
    private final AdConfigItem adSlot3;
    private boolean adShown = false;
    private KsSplashScreenAd ksSplashScreenAd;

    /**
     * Initialises the SDK through KsSdkHelper with the config's third-party app id, before any
     * load can run.
     */
    public KsSplashAd(Context context, AdConfigItem configItem, String adSource) {
        super(context, configItem, adSource);
        adSlot3 = configItem;
        KsSdkHelper.init(context, configItem.getThirdAppId());
    }

    /**
     * Returns the SDK's ECPM once an ad has been filled; otherwise -1, so getBestPrice falls back
     * to the configured price.
     */
    @Override
    public int getEcpm() {
        if (ksSplashScreenAd != null) {
            return ksSplashScreenAd.getECPM();
        }
        return -1;
    }

    /**
     * Passes the competitor's price to the filled ad's setBidEcpm; before a fill the call does
     * nothing.
     */
    @Override
    public void sendWinNotification(int competitorPrice) {
        if (ksSplashScreenAd != null) {
            ksSplashScreenAd.setBidEcpm(competitorPrice);
        }
    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void loadAd() {
        long posId;
        // If the request id is not a number, failure event 107 with code 6000 goes straight to the
        // current listener on the calling thread, not through dispatchEventAsync, and loading
        // stops.
        try {
            posId = Long.parseLong(dispatchEventCode);
        } catch (Exception e) {
            e.printStackTrace();
            AdEventListener listener2 = adListener;
            if (listener2 != null) {
                listener2.onAdEvent(new AdEvent(107, 6000, "广告位转换异常", "ks"));
            }
            return;
        }

        KsScene scene = new KsScene.Builder(posId).build();
        KsLoadManager mKsLoadManager = KsAdSDK.getLoadManager();
        KsLoadManager.SplashScreenAdListener adListener = new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void a(int code, String errMsg) {
                // A failure records stage 0 with the SDK code and message, then posts event 107
                // carrying the code, the message and the platform name.
                fillAdStats(0, code, errMsg);
                //填充失败
                KsSplashAd.this.dispatchEventAsync(107, new Object[]{code, errMsg, "KS"});
            }

            @Override
            public void b(int count) {
                String msg = "开屏广告请求填充个数: " + count;
            }

            @Override
            public void c(@Nullable KsSplashScreenAd ad) {
                reportCloseEvent();
                fillAdStats(1, -2, "");
                // The ad is stored and its expiry refreshed before event 100 is posted, so a
                // listener that checks isUnexpired or calls showAd sees the new ad; a null ad
                // keeps getEcpm at -1 and makes showAd do nothing.
                ksSplashScreenAd = ad;
                KsSplashAd.this.refreshExpireTime();
                KsSplashAd.this.dispatchEventSync(100);
            }
        };
        mKsLoadManager.loadSplashScreenAd(scene, adListener);
        // These run right after the request is issued, without waiting for any callback.
        reportShowEvent();
        DisplayLimiter.getInstance().recordShow(adSlot3, 1);
    }

    @Override
    public String getPlatformName() {
        return "KS";
    }

    @Override
    public void showAd(ViewGroup container) {
        // Returns silently without a container or without an ad filled by loadAd.
        if (container == null || ksSplashScreenAd == null) {
            return;
        }
        // Clears the container so that the splash view is its only child.
        container.removeAllViews();
        KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void a() {
                KsSplashAd.this.dispatchEventSync(105);
                // adShown makes bid result 2 report only once per instance, while event 105 and
                // DisplayLimiter code 3 repeat on every call.
                if (!adShown) {
                    adShown = true;
                    KsSplashAd.this.reportBidResult(2);
                }
                DisplayLimiter.getInstance().recordShow(adSlot3, 3);
            }

            @Override
            public void b() {
                KsSplashAd.this.dispatchEventSync(106);
            }

            @Override
            public void c(int code, String extra) {
                String msg = "开屏广告显示错误 " + code + " extra " + extra;
                KsSplashAd.this.dispatchEventSync(106);
            }

            @Override
            public void d() {
                // Posts 102 and then 103 in that order, then reports bid result 1 and records
                // DisplayLimiter code 2.
                KsSplashAd.this.dispatchEventSync(102);
                KsSplashAd.this.dispatchEventSync(103);
                KsSplashAd.this.reportBidResult(1);
                DisplayLimiter.getInstance().recordShow(adSlot3, 2);
            }

            @Override
            public void e() {
            }

            @Override
            public void f() {
            }

            @Override
            public void g() {
            }

            @Override
            public void h() {
                KsSplashAd.this.dispatchEventSync(106);
            }
        };
        View splashView = ksSplashScreenAd.getView(container.getContext(), interactionListener);
        container.addView(splashView);
    }
}
