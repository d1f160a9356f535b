/*
 * Bridges the ad SDK's many listener interfaces to one AbstractAd. Every callback turns its own
 * name and arguments into a single dispatch call on target, and the ad object decides what each
 * event means. Instances are normally built through create, which lets the ad substitute its own
 * wrapped listener. Overloads that share a name, such as onAdClose, send the same event string, so
 * a receiver tells them apart only by the number and types of args. The public string constants
 * equal the event names passed to dispatch.
 */
package com.syvaren.sdk;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import java.util.List;

import org.json.JSONObject;

public class AdEventCallback2 implements RewardVideoAd.RewardVideoAdListener,
        SplashInteractionListener, NativeResponse.AdInteractionListener, INativeVideoListener,
        NativeResponse.AdPrivacyListener, ExpressInterstitialListener, AdViewListener, BaiduNativeManager.FeedAdListener {

    /**
     * The ad that receives every event; when it is null, dispatch drops every callback without
     * error.
     */
    public final AbstractAd target;

    public AdEventCallback2(AbstractAd target) {
        this.target = target;
    }

    /**
     * Gives the ad a chance to wrap or replace the new listener through wrapCallback. If that
     * throws anything, including errors, the stack trace is logged and the unwrapped listener is
     * returned, so the caller still gets a usable instance.
     */
    public static AdEventCallback2 create(AbstractAd ad) {
        AdEventCallback2 listener = new AdEventCallback2(ad);
        try {
            return ad.wrapCallback(listener);
        } catch (Throwable e) {
            AdLogger.log("BQT-Callback", "newInstance -> \n" + AdLogger.getStackTrace(e));
            return listener;
        }
    }

    /**
     * Sends the code as a boxed Integer in args[0] and the message in args[1]. The String-only
     * overload below sends the same name with just the message, so args.length is what
     * distinguishes them.
     */
    public void onAdFailed(int code, String msg) {
        dispatch("onAdFailed", code, msg);
    }

    public static final String AD_CLOSE = "onAdClose";

    public void onError() {
        dispatch("onError");
    }

    public static final String AD_FAILED = "onAdFailed";

    public void onAdFailed(String msg) {
        dispatch("onAdFailed", msg);
    }

    public static final String AD_PRESENT = "onAdPresent";

    public void onAdPresent() {
        dispatch("onAdPresent");
    }

    public static final String AD_DISMISSED = "onAdDismissed";

    public void onAdDismissed() {
        dispatch("onAdDismissed");
    }

    public static final String STATUS_CHANGED = "onADStatusChanged";

    public void onADStatusChanged() {
        dispatch("onADStatusChanged");
    }

    public static final String AD_CLICK = "onAdClick";

    public void onAdClick() {
        dispatch("onAdClick");
    }

    public static final String AD_SKIP = "onAdSkip";

    /**
     * The percent arrives boxed as a Float in args[0].
     */
    public void onAdSkip(float percent) {
        dispatch("onAdSkip", percent);
    }

    public static final String AD_READY = "onAdReady";

    public void onAdReady(AdView adView) {
        dispatch("onAdReady", adView);
    }

    public static final String AD_SHOW = "onAdShow";

    public void onAdShow() {
        dispatch("onAdShow");
    }

    public static final String AD_LOADED = "onAdLoaded";

    public void onAdLoaded() {
        dispatch("onAdLoaded");
    }

    public static final String AD_SWITCH = "onAdSwitch";

    public void onAdSwitch() {
        dispatch("onAdSwitch");
    }

    public static final String NATIVE_LOAD = "onNativeLoad";

    /**
     * The list is passed as one argument, so the receiver finds the whole List in args[0], not its
     * elements.
     */
    public void onNativeLoad(List<NativeResponse> list) {
        dispatch("onNativeLoad", list);
    }

    public static final String NATIVE_FAIL = "onNativeFail";

    public void onNativeFail(int code, String msg) {
        dispatch("onNativeFail", code, msg);
    }

    public static final String NO_AD = "onNoAd";

    public void onNoAd(int code, String msg) {
        dispatch("onNoAd", code, msg);
    }

    public static final String REWARD_VERIFY = "onRewardVerify";

    public void onRewardVerify(boolean vf) {
        dispatch("onRewardVerify", vf);
    }

    public static final String LP_CLOSED = "onLpClosed";

    public void onLpClosed() {
        dispatch("onLpClosed");
    }

    public static final String RENDERING_START = "onRenderingStart";

    public void onRenderingStart() {
        dispatch("onRenderingStart");
    }

    /**
     * Using AD_CLICK gives this overload the same event name as the no-argument onAdClick; only
     * the JSONObject in args[0] tells them apart.
     */
    public void onAdClick(JSONObject jsonObject) {
        dispatch(AD_CLICK, jsonObject);
    }

    public void onAdShow(JSONObject jsonObject) {
        dispatch(AD_SHOW, jsonObject);
    }

    public static final String EXPOSED = "onADExposed";

    public void onADExposed() {
        dispatch("onADExposed");
    }

    public static final String EXPOSURE_FAILED = "onADExposureFailed";

    public void onADExposureFailed() {
        dispatch("onADExposureFailed");
    }

    /**
     * Shares its event name with the no-argument overload; the reason is boxed as an Integer in
     * args[0], so an empty args means no reason was given.
     */
    public void onADExposureFailed(int reason) {
        dispatch("onADExposureFailed", reason);
    }

    public static final String UNION_CLICK = "onAdUnionClick";

    public void onAdUnionClick() {
        dispatch("onAdUnionClick");
    }

    /**
     * Three overloads share the onAdClose name: one with no args, one with a Float percent, and
     * one with a JSONObject.
     */
    public void onAdClose() {
        dispatch("onAdClose");
    }

    public void onAdClose(float percent) {
        dispatch("onAdClose", percent);
    }

    public void onAdClose(JSONObject jsonObject) {
        dispatch(AD_CLOSE, jsonObject);
    }

    public static final String PLAY_COMPLETION = "playCompletion";

    public void playCompletion() {
        dispatch("playCompletion");
    }

    public static final String ERROR = "onError";

    public static final String PAUSE = "onPause";

    public void onPause() {
        dispatch("onPause");
    }

    public static final String RESUME = "onResume";

    public void onResume() {
        dispatch("onResume");
    }

    public static final String COMPLETION = "onCompletion";

    public void onCompletion() {
        dispatch("onCompletion");
    }


    public static final String VIDEO_DOWNLOAD_SUCCESS = "onVideoDownloadSuccess";

    public void onVideoDownloadSuccess() {
        dispatch("onVideoDownloadSuccess");
    }

    public static final String VIDEO_DOWNLOAD_FAILED = "onVideoDownloadFailed";

    public void onVideoDownloadFailed() {
        dispatch("onVideoDownloadFailed");
    }

    public static final String PERMISSION_CLOSE = "onADPermissionClose";

    public void onADPermissionClose() {
        dispatch("onADPermissionClose");
    }

    public static final String PERMISSION_SHOW = "onADPermissionShow";

    public void onADPermissionShow() {
        dispatch("onADPermissionShow");
    }

    public static final String PRIVACY_CLICK = "onADPrivacyClick";

    public void onADPrivacyClick() {
        dispatch("onADPrivacyClick");
    }

    public static final String FUNCTION_CLICK = "onADFunctionClick";

    public void onADFunctionClick() {
        dispatch("onADFunctionClick");
    }

    public static final String CACHE_SUCCESS = "onAdCacheSuccess";

    public void onAdCacheSuccess() {
        dispatch("onAdCacheSuccess");
    }

    public static final String CACHE_FAILED = "onAdCacheFailed";

    public void onAdCacheFailed() {
        dispatch("onAdCacheFailed");
    }

    public static final String LOADED = "onADLoaded";

    public void onADLoaded() {
        dispatch("onADLoaded");
    }

    /**
     * Central forwarder used by every callback. Calls with no extra arguments pass an empty array
     * to target.dispatch.
     */
    public void dispatch(String method, Object... args) {
        if (target != null) {
            target.dispatch(method, args);
        }
    }

}
