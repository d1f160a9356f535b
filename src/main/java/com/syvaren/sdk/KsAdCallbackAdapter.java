/*
 * Adapts every Kuaishou SDK load, interaction, video and download listener interface into one
 * generic event stream. Each callback dispatches a fixed event name, plus its raw arguments, to
 * the AbstractAd proxy. The proxy therefore needs only one dispatch method instead of many
 * listener types. create builds the adapter and lets the proxy wrap it before registration.
 */
package com.syvaren.sdk;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.List;

public class KsAdCallbackAdapter implements KsLoadManager.NativeAdListener, KsLoadManager.InterstitialAdListener,
        KsLoadManager.FullScreenVideoAdListener, KsLoadManager.RewardVideoAdListener,
        KsLoadManager.SplashScreenAdListener, KsNativeAd.AdInteractionListener, KsNativeAd.VideoPlayListener,
        KsInterstitialAd.AdInteractionListener, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener,
        KsRewardVideoAd.RewardAdInteractionListener, KsSplashScreenAd.SplashScreenAdInteractionListener,
        KsAppDownloadListener {

    /*callbacks begin */
    public static final String REQUEST_RESULT_EVENT = "onRequestResult";
    public static final String ERROR_EVENT = "onError";

    /**
     * Each event name equals the name of the callback that dispatches it, so handlers match on the
     * SDK method name.
     */
    public static final String NATIVE_AD_LOAD_EVENT = "onNativeAdLoad";
    public static final String INTERSTITIAL_AD_LOAD_EVENT = "onInterstitialAdLoad";
    public static final String FULL_SCREEN_VIDEO_AD_LOAD_EVENT = "onFullScreenVideoAdLoad";
    public static final String REWARD_VIDEO_AD_LOAD_EVENT = "onRewardVideoAdLoad";
    public static final String SPLASH_SCREEN_AD_LOAD_EVENT = "onSplashScreenAdLoad";
    /**
     * Shared by both onAdClicked overloads. The native variant sends a view and an ad, while the
     * no-argument variant sends an empty argument array.
     */
    public static final String AD_CLICKED_EVENT = "onAdClicked";
    /**
     * Shared by onAdShow(KsNativeAd), which sends the ad, and by the no-argument onAdShow.
     */
    public static final String AD_SHOW_EVENT = "onAdShow";
    public static final String VIDEO_PLAY_START_EVENT = "onVideoPlayStart";
    public static final String VIDEO_PLAY_PAUSE_EVENT = "onVideoPlayPause";
    public static final String VIDEO_PLAY_RESUME_EVENT = "onVideoPlayResume";
    public static final String VIDEO_PLAY_END_EVENT = "onVideoPlayEnd";
    public static final String VIDEO_PLAY_ERROR_EVENT = "onVideoPlayError";
    public static final String SKIPPED_AD_EVENT = "onSkippedAd";
    public static final String AD_CLOSED_EVENT = "onAdClosed";
    public static final String REWARD_VERIFY_EVENT = "onRewardVerify";


    /**
     * Dispatched with the SDK's continue-download click listener as its only argument, so a
     * handler can resume the download.
     */
    public static final String HANDLE_DOWNLOAD_DIALOG_EVENT = "handleDownloadDialog";
    public static final String DOWNLOAD_TIPS_DIALOG_SHOW_EVENT = "onDownloadTipsDialogShow";
    public static final String DOWNLOAD_TIPS_DIALOG_CANCEL_EVENT = "onDownloadTipsDialogCancel";
    public static final String DOWNLOAD_TIPS_DIALOG_DISMISS_EVENT = "onDownloadTipsDialogDismiss";

    /**
     * These names cover the download state callbacks from KsAppDownloadListener.
     */
    public static final String IDLE_EVENT = "onIdle";
    public static final String DOWNLOAD_STARTED_EVENT = "onDownloadStarted";
    public static final String PROGRESS_UPDATE_EVENT = "onProgressUpdate";
    public static final String DOWNLOAD_FINISHED_EVENT = "onDownloadFinished";
    public static final String INSTALLED_EVENT = "onInstalled";
    public static final String DOWNLOAD_FAILED_EVENT = "onDownloadFailed";

    public static final String VIDEO_PLAY_READY_EVENT = "onVideoPlayReady";
    public static final String VIDEO_SKIP_TO_END_EVENT = "onVideoSkipToEnd";
    public static final String EXTRA_REWARD_VERIFY_EVENT = "onExtraRewardVerify";
    public static final String AD_SHOW_START_EVENT = "onAdShowStart";
    public static final String AD_SHOW_END_EVENT = "onAdShowEnd";
    public static final String AD_SHOW_ERROR_EVENT = "onAdShowError";

    public static final String VIDEO_PLAY_COMPLETE_EVENT = "onVideoPlayComplete";
    public static final String FULL_SCREEN_VIDEO_RESULT_EVENT = "onFullScreenVideoResult";
    public static final String REWARD_VIDEO_RESULT_EVENT = "onRewardVideoResult";
    public static final String PAGE_DISMISS_EVENT = "onPageDismiss";
    public static final String SKIPPED_VIDEO_EVENT = "onSkippedVideo";
    public static final String REWARD_STEP_VERIFY_EVENT = "onRewardStepVerify";

    /*callbacks end */

    public final AbstractAd proxy;

    public KsAdCallbackAdapter(AbstractAd proxy) {
        this.proxy = proxy;
    }

    /**
     * Creates the callback adapter and lets the ad wrap it; falls back to the plain adapter on failure.
     *
     * @param proxy ad instance
     * @return the callback adapter to register
     */
    public static KsAdCallbackAdapter create(AbstractAd proxy) {
        KsAdCallbackAdapter adapter = new KsAdCallbackAdapter(proxy);
        try {
            // wrapCallback may return a different adapter to register. If it throws, the error is
            // logged with its stack trace and the plain adapter is used instead.
            return proxy.wrapCallback(adapter);
        } catch (Throwable e) {
            AdLogger.error("KS-Callback", "newInstance -> \n" + AdLogger.getStackTraceString(e));
        }
        return adapter;
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener continueDownloadListener) {
        // Returns false after every dispatch; the handler's outcome is never fed back to the SDK.
        dispatchEvent(HANDLE_DOWNLOAD_DIALOG_EVENT, continueDownloadListener);
        return false;
    }

    @Override
    public void onAdClicked(View warningView, KsNativeAd ad) {
        dispatchEvent(AD_CLICKED_EVENT, warningView, ad);
    }

    @Override
    public void onAdClosed() {
        dispatchEvent(AD_CLOSED_EVENT);
    }

    @Override
    public void onAdShow(KsNativeAd ad) {
        dispatchEvent(AD_SHOW_EVENT, ad);
    }

    @Override
    public void onAdShowEnd() {
        dispatchEvent(AD_SHOW_END_EVENT);
    }

    @Override
    public void onAdShowError(int i, String s) {
        // The code and the message are forwarded in that order as boxed Integer and String.
        dispatchEvent(AD_SHOW_ERROR_EVENT, i, s);
    }

    @Override
    public void onAdShowStart() {
        dispatchEvent(AD_SHOW_START_EVENT);
    }

    @Override
    public void onDownloadFailed() {
        dispatchEvent(DOWNLOAD_FAILED_EVENT);
    }

    @Override
    public void onDownloadFinished() {
        dispatchEvent(DOWNLOAD_FINISHED_EVENT);
    }

    @Override
    public void onDownloadStarted() {
        dispatchEvent(DOWNLOAD_STARTED_EVENT);
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        dispatchEvent(DOWNLOAD_TIPS_DIALOG_CANCEL_EVENT);
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        dispatchEvent(DOWNLOAD_TIPS_DIALOG_DISMISS_EVENT);
    }

    @Override
    public void onDownloadTipsDialogShow() {
        dispatchEvent(DOWNLOAD_TIPS_DIALOG_SHOW_EVENT);
    }

    @Override
    public void onError(int i, String s) {
        dispatchEvent(ERROR_EVENT, i, s);
    }

    @Override
    public void onExtraRewardVerify(int i) {
        dispatchEvent(EXTRA_REWARD_VERIFY_EVENT, i);
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        // The list is forwarded as received, possibly null, so handlers of every load event must
        // accept a null list or ad.
        dispatchEvent(FULL_SCREEN_VIDEO_AD_LOAD_EVENT, list);
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
        dispatchEvent(FULL_SCREEN_VIDEO_RESULT_EVENT, list);
    }

    @Override
    public void onIdle() {
        dispatchEvent(IDLE_EVENT);
    }

    @Override
    public void onInstalled() {
        dispatchEvent(INSTALLED_EVENT);
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        dispatchEvent(INTERSTITIAL_AD_LOAD_EVENT, list);
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        dispatchEvent(NATIVE_AD_LOAD_EVENT, list);
    }

    @Override
    public void onPageDismiss() {
        dispatchEvent(PAGE_DISMISS_EVENT);
    }

    @Override
    public void onProgressUpdate(int i) {
        // The progress value is boxed into an Integer before dispatch.
        dispatchEvent(PROGRESS_UPDATE_EVENT, i);
    }

    @Override
    public void onRequestResult(int i) {
        dispatchEvent(REQUEST_RESULT_EVENT, i);
    }

    @Override
    public void onRewardStepVerify(int i, int i1) {
        // Both ints are forwarded in the order the SDK passes them.
        dispatchEvent(REWARD_STEP_VERIFY_EVENT, i, i1);
    }

    @Override
    public void onRewardVerify() {
        dispatchEvent(REWARD_VERIFY_EVENT);
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        dispatchEvent(REWARD_VIDEO_AD_LOAD_EVENT, list);
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
        dispatchEvent(REWARD_VIDEO_RESULT_EVENT, list);
    }

    @Override
    public void onSkippedAd() {
        dispatchEvent(SKIPPED_AD_EVENT);
    }

    @Override
    public void onSkippedVideo() {
        dispatchEvent(SKIPPED_VIDEO_EVENT);
    }

    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
        dispatchEvent(SPLASH_SCREEN_AD_LOAD_EVENT, ad);
    }

    @Override
    public void onVideoPlayComplete() {
        dispatchEvent(VIDEO_PLAY_COMPLETE_EVENT);
    }

    @Override
    public void onVideoPlayEnd() {
        dispatchEvent(VIDEO_PLAY_END_EVENT);
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
        // Both ints are forwarded unchanged, in the SDK's order.
        dispatchEvent(VIDEO_PLAY_ERROR_EVENT, i, i1);
    }

    @Override
    public void onVideoPlayPause() {
        dispatchEvent(VIDEO_PLAY_PAUSE_EVENT);
    }

    @Override
    public void onVideoPlayReady() {
        dispatchEvent(VIDEO_PLAY_READY_EVENT);
    }

    @Override
    public void onVideoPlayResume() {
        dispatchEvent(VIDEO_PLAY_RESUME_EVENT);
    }

    @Override
    public void onVideoPlayStart() {
        dispatchEvent(VIDEO_PLAY_START_EVENT);
    }

    @Override
    public void onVideoSkipToEnd(long l) {
        // The long is autoboxed to a Long in the varargs array.
        dispatchEvent(VIDEO_SKIP_TO_END_EVENT, l);
    }

    @Override
    public void onAdClicked() {
        dispatchEvent(AD_CLICKED_EVENT);
    }

    @Override
    public void onAdShow() {
        dispatchEvent(AD_SHOW_EVENT);
    }

    /**
     * Primitive arguments arrive here autoboxed. With a null proxy the event is silently dropped.
     */
    public void dispatchEvent(String eventType, Object... args) {
        AbstractAd ad = this.proxy;
        if (null != ad) {
            ad.dispatch(eventType, args);
        }
    }

}
