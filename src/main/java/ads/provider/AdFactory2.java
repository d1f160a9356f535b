/*
 * Turns one ad config item into a platform-specific ad object for five ad kinds: interstitial,
 * reward, splash, a size-taking express ad and a plain feed ad. Each factory method reads the
 * item's platform id, upper-cases it and picks an adapter class in a switch. The chosen ad gets
 * the caller's event listener before it is returned. A missing, empty or unmatched platform id
 * returns null with no listener set, so callers must null-check the result. The methods keep no
 * state and can be called in any order.
 */
package ads.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.braranor.ads.common.util.BSLogger;

import adconfig.AdConfig;
import ad.base.AbstractAd;
import ad.base.AbstractExpressAd;
import ad.base.AbstractFullscreenAd;
import ad.base.AbstractRewardAd;
import ad.base.AbstractSplashAd;
import ads.nativeexpress.AdSize;
import event.AdEventListener;

import app.splash.empty.EmptySplashAdapter;
import app.ad.lenovo.LenovoBannerAd;
import ads.pj.banner.PjBannerAdapter;
import ads.csj.banner.CsjBannerAdapter;
import app.ads.gdt.GdtBannerAdapter;

import ks.interstitial.KsInterstitialAdapter;
import ads.lenovo.LenovoInterstitialAdapter;
import app.ads.PjInterstitialAdapter;
import ad.tt.fullscreen.TtFullScreenVideoAdapter;
import app.ad.gdt.GdtInterstitialAd;

import app.belrovia.JdNativeAdLoader;
import ads.kuaishou.KsFeedAdLoader;
import lenovo.nativead.LenovoNativeLoader;
import ads.pj.PijNativeAdLoader;
import ads.interaction.NativeAdLoader;
import ads.csj.CsjRequestParams;
import app.nativead.GdtNativeAdLoader;

import app.reward.RewardVideoAdapter;
import ads.reward2.LxRewardAd;
import ads.reward.PijRewardAd;
import ads.csj.reward.CsjRewardAd;
import ad.reward2.RewardVideoAd;

import app.ads.splash.JdSplashAd;
import ks.splash.KsSplashAd;
import ad.lenovo.LenovoSplashAd;
import ad.splash.PjSplashAdapter;
import app.ad.api.ApiSplashAd;
import app.splash.csj.CsjSplashAdapter;
import app.ad.gdt2.GdtSplashAd;
import app.ads.splash.JdsSplashAd;

/**
 * Holds only static factories, and the accepted platform ids differ by method: API and JD are
 * matched for splash and express ads but not for interstitial, reward or feed ads.
 */
public class AdFactory2 {

    /**
     * Builds the fullscreen interstitial ad for PJ, CSJ, GDT, LX or KS, giving each adapter the
     * activity, the item and an empty string. Example: a platform id of "gdt" upper-cases to "GDT"
     * and yields a GdtInterstitialAd.
     */
    public static AbstractFullscreenAd createInterstitialAd(
            Activity activity,
            AdConfig.AdConfigItem item,
            AdEventListener eventListener
    ) {
        String adName = item.getPlatformId();
        AbstractFullscreenAd ad = null;
        // TextUtils.isEmpty is true for null as well as "", so an item with no platform id skips
        // the switch and null is returned; the item itself must be non-null because getPlatformId
        // is called on it first.
        if (!TextUtils.isEmpty(adName)) {
            // Matching is case-insensitive because the id is upper-cased before the compare, but
            // ids with surrounding spaces or other spellings fall through and leave ad null.
            switch (adName.toUpperCase()) {
                case "PJ":
                    ad = new PjInterstitialAdapter(activity, item, "");
                    break;
                case "CSJ":
                    ad = new TtFullScreenVideoAdapter(activity, item, "");
                    break;
                case "GDT":
                    ad = new GdtInterstitialAd(activity, item, "");
                    break;
                case "LX":
                    ad = new LenovoInterstitialAdapter(activity, item, "");
                    break;
                case "KS":
                    ad = new KsInterstitialAdapter(activity, item, "");
                    break;
            }
            // Only a created ad gets the listener; when nothing matched, the listener is dropped
            // and never called.
            if (ad != null) {
                ad.setAdListener(eventListener);
            }
        }
        return ad;
    }

    /**
     * Builds the reward ad for PJ, CSJ, GDT, LX or KS from a plain Context. Only the GDT branch
     * receives isVideo, so the flag has no effect for the other platforms.
     */
    public static AbstractRewardAd createRewardAd(
            Context context,
            AdConfig.AdConfigItem item,
            boolean isVideo,
            AdEventListener eventListener
    ) {
        String adName = item.getPlatformId();
        AbstractRewardAd ad = null;
        if (!TextUtils.isEmpty(adName)) {
            switch (adName.toUpperCase()) {
                case "PJ":
                    ad = new PijRewardAd(context, item);
                    break;
                case "CSJ":
                    ad = new CsjRewardAd(context, item);
                    break;
                case "GDT":
                    ad = new RewardVideoAd(context, isVideo, item);
                    break;
                case "LX":
                    ad = new LxRewardAd(context, item);
                    break;
                case "KS":
                    ad = new RewardVideoAdapter(context, item);
                    break;
            }
            if (ad != null) {
                ad.setAdListener(eventListener);
            }
        }
        return ad;
    }

    /**
     * Builds the splash ad for API, PJ, CSJ, GDT, LX, KS, JD or JDS, passing each adapter the
     * context, the item and an empty string.
     */
    public static AbstractSplashAd createSplashAd(
            Context context,
            AdConfig.AdConfigItem item,
            AdEventListener adEventListener
    ) {
        String adName = item.getPlatformId();
        AbstractSplashAd ad = null;

        if (!TextUtils.isEmpty(adName)) {
            switch (adName.toUpperCase()) {
                case "API":
                    ad = new ApiSplashAd(context, item, "");
                    break;
                case "PJ":
                    ad = new PjSplashAdapter(context, item, "");
                    break;
                case "CSJ":
                    ad = new CsjSplashAdapter(context, item, "");
                    break;
                case "GDT":
                    ad = new GdtSplashAd(context, item, "");
                    break;
                case "LX":
                    ad = new LenovoSplashAd(context, item, "");
                    break;
                case "KS":
                    ad = new KsSplashAd(context, item, "");
                    break;
                case "JD":
                    ad = new JdSplashAd(context, item, "");
                    break;
                case "JDS":
                    ad = new JdsSplashAd(context, item, "");
                    break;
                default:
                    break;
            }
            // Logged as a warning for every non-empty id before the null check, so an unmatched id
            // still leaves a log line naming it in upper case.
            BSLogger.w("create splash provider, adname = " + adName.toUpperCase());
            if (ad != null) {
                ad.setAdListener(adEventListener);
            }
        }

        return ad;
    }

    /**
     * Builds a size-aware express ad: the AdSize goes to the loader for PJ, CSJ, GDT, LX, KS, API
     * or JD, along with the context, the item and an empty string.
     */
    public static AbstractExpressAd createBannerAd(
            Context context,
            AdConfig.AdConfigItem item,
            AdSize size,
            AdEventListener adEventListener
    ) {
        String adName = item.getPlatformId();
        AbstractExpressAd ad = null;
        if (!TextUtils.isEmpty(adName)) {
            switch (adName.toUpperCase()) {
                case "PJ":
                    ad = new PijNativeAdLoader(context, size, item, "");
                    break;
                case "CSJ":
                    ad = new CsjRequestParams(context, size, item, "");
                    break;
                case "GDT":
                    ad = new GdtNativeAdLoader(context, size, item, "");
                    break;
                case "LX":
                    ad = new LenovoNativeLoader(context, size, item, "");
                    break;
                case "KS":
                    ad = new KsFeedAdLoader(context, size, item, "");
                    break;
                case "API":
                    ad = new NativeAdLoader(context, size, item, "");
                    break;
                case "JD":
                    ad = new JdNativeAdLoader(context, size, item, "");
                    break;
                default:
                    break;
            }
            if (ad != null) {
                ad.setAdListener(adEventListener);
            }
        }
        return ad;
    }

    /**
     * Builds a plain AbstractAd for PJ, CSJ, GDT, LX or KS from the context and item only, with no
     * size and no extra string. The KS id maps to EmptySplashAdapter.
     */
    public static AbstractAd createFeedAd(
            Context context,
            AdConfig.AdConfigItem item,
            AdEventListener eventListener
    ) {
        String adName = item.getPlatformId();
        AbstractAd ad = null;
        if (!TextUtils.isEmpty(adName)) {
            switch (adName.toUpperCase()) {
                case "PJ":
                    ad = new PjBannerAdapter(context, item);
                    break;
                case "CSJ":
                    ad = new CsjBannerAdapter(context, item);
                    break;
                case "GDT":
                    ad = new GdtBannerAdapter(context, item);
                    break;
                case "LX":
                    ad = new LenovoBannerAd(context, item);
                    break;
                case "KS":
                    ad = new EmptySplashAdapter(context, item);
                    break;
            }
            if (ad != null) {
                ad.setAdListener(eventListener);
            }
        }
        return ad;
    }
}
