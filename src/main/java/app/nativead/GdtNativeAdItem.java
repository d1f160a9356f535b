/*
 * Wraps one express native ad view from the ad SDK as a NativeAdBase. Price, win and loss notices,
 * rendering and destroy calls go to that view, and its exposure, click, render and video callbacks
 * go on to listeners the caller sets. The constructor registers the item with its loader, so the
 * loader's SDK callbacks reach this item, and then installs video and view-status callbacks on the
 * view. Exposures, first clicks and several video events also call reportBidResult. After destroy
 * the view reference is null, so view-backed methods return defaults or skip the SDK call.
 */
package app.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.braranor.ads.sdk.nativ.BSNativeEventListener;

import adconfig.AdConfig;

import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;
import ads.nativeexpress.VideoAdListener;

import ads.mediation.DownloadStateListener;

import event.AdLifecycle;

public class GdtNativeAdItem extends NativeAdBase implements AdLifecycle, BSNativeEventListener {
    /**
     * Set through setNativeEventListener; while null, exposure, click, dismiss and render events
     * still run their own reporting but are not forwarded.
     */
    public BSNativeEventListener eventListener;
    public NativeExpressADView adView;
    /**
     * Guards getView so render() runs at most once for this view.
     */
    public boolean rendered;
    public final int position;
    /**
     * Read again at each video callback, so a listener set after construction still receives
     * events.
     */
    public VideoAdListener mediaListener;
    /**
     * Makes sure only the first click reports a bid result; later clicks are still forwarded.
     */
    public boolean clicked = false;

    public GdtNativeAdItem(Context context, GdtNativeAdLoader adLoader, AdConfig.AdConfigItem adSlot,
                           NativeExpressADView view, int position) {
        super(adSlot);
        // Negative positions collapse to -1, e.g. -5 becomes -1, while 0 and 3 stay as given.
        this.position = position >= 0 ? position : -1;
        this.adView = view;
        // Replaces whatever listener the loader held, so in a batch of several items only the one
        // built last receives the loader's click, exposure, dismiss and render callbacks.
        adLoader.setEventListener(this);
        // Runs after adView is assigned; both binders skip their work when the view is null.
        bindVideoListener();
        bindViewStatusListener();
    }

    @Override
    public String getApkInfoUrl() {
        if (null != adView) {
            return adView.getApkInfoUrl();
        }
        return "";
    }

    @Override
    public int getECPM() {
        // Slot price is cast to int, and is 0 when there is no slot data.
        int slotPrice = adData != null ? (int) adData.getPrice() : 0;
        if (null != adView) {
            int adPrice = adView.getECPM();
            // The SDK price wins when positive: SDK 30 with slot 12 gives 30, while SDK 0 with
            // slot 12 gives 12.
            return adPrice > 0 ? adPrice : slotPrice;
        }
        // Without a view, -1 is returned even if a slot price exists, which is what a destroyed
        // item reports.
        return -1;
    }

    @Override
    public View getView(Activity activity) {
        if (null != adView && !rendered) {
            adView.render();
            rendered = true;
        }
        // Fires on every getView call, including repeat calls and calls with no view, in which
        // case null is returned.
        onRenderSuccess();
        return adView;
    }

    @Override
    public boolean isValid() {
        if (null != adView) {
            return adView.isValid();
        }
        return false;
    }

    /**
     * Ignored; the size is fixed when the loader builds its SDK request.
     */
    @Override
    public void setAdSize(AdSize adSize) {

    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        // The base class is told first, then the SDK view if it still exists.
        super.sendLossNotification(price, reason, adnId);
        if (null != adView) {
            adView.sendLossNotification(price, reason, adnId);
        }
    }

    /**
     * Unlike the loss notice, the base class is not called here.
     */
    @Override
    public void sendWinNotification(int ecpm) {
        if (null != adView) {
            adView.sendWinNotification(ecpm);
        }
    }

    @Override
    public void setBidECPM(int ecpm) {
        if (null != adView) {
            adView.setBidECPM(ecpm);
        }
    }

    /**
     * The listener is not stored, so download state is never reported through it.
     */
    @Override
    public void setDownloadListener(DownloadStateListener downloadStateListener) {
    }

    @Override
    public void destroy() {
        if (null != adView) {
            adView.destroy();
            // Nulling the view makes a second destroy and all later view-backed calls skip the
            // SDK.
            adView = null;
        }
    }

    @Override
    public void onExposed() {
        if (null != eventListener) {
            eventListener.onExposed();
        }
        // Reported on every exposure, with no deduplication as clicks have.
        reportBidResult(1);
    }

    @Override
    public void onClicked() {
        if (null != eventListener) {
            eventListener.onClicked();
        }
        if (!clicked) {
            clicked = true;
            reportBidResult(2);
        }
    }

    @Override
    public void onDismiss() {
        if (null != eventListener) {
            eventListener.onDismiss();
        }
    }

    @Override
    public void setMediaListener(VideoAdListener videoAdListener) {
        this.mediaListener = videoAdListener;
    }

    @Override
    public void setNativeEventListener(BSNativeEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void onRenderSuccess() {
        if (null != eventListener) {
            eventListener.onRenderSuccess();
        }
    }

    @Override
    public void onRenderFailed() {
        if (null != eventListener) {
            eventListener.onRenderFailed();
        }
    }

    /**
     * Installs a listener whose four callbacks are empty, so attach and detach events have no
     * effect.
     */
    public final void bindViewStatusListener() {
        if (null != adView) {
            adView.setViewBindStatusListener(new NativeExpressADView.ViewBindStatusListener() {
                @Override
                public void onStartTemporaryDetach() {

                }

                @Override
                public void onFinishTemporaryDetach() {

                }

                @Override
                public void onAttachedToWindow() {

                }

                @Override
                public void onDetachedFromWindow() {

                }
            });
        }
    }

    /**
     * Each callback looks up mediaListener at call time and passes this item, not the SDK view, to
     * it.
     */
    public final void bindVideoListener() {
        if (null != adView) {
            adView.setMediaListener(new NativeExpressMediaListener() {

                @Override
                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        getMediaListener(GdtNativeAdItem.this).onVideoInit(GdtNativeAdItem.this);
                    }
                    // 创建播放器完成
                }

                @Override
                public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        getMediaListener(GdtNativeAdItem.this).onVideoLoading(GdtNativeAdItem.this);
                    }
                    // 视频加载中
                }

                @Override
                public void onVideoCached(NativeExpressADView nativeExpressADView) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        getMediaListener(GdtNativeAdItem.this).onVideoCached(GdtNativeAdItem.this);
                    }

                    // 视频缓存完成
                }

                @Override
                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        getMediaListener(GdtNativeAdItem.this).onVideoReady(GdtNativeAdItem.this, l);
                    }
                    // 视频加载完成
                }


                // Start, pause, completion and page close each report a bid-result code after
                // notifying the listener, whether a listener is set or not.
                @Override
                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        // The SDK's start and completion map to onAdVideoStart and onAdVideoEnd on
                        // the caller's listener.
                        getMediaListener(GdtNativeAdItem.this).onAdVideoStart(GdtNativeAdItem.this);
                    }
                    // 视频开始播放
                    reportBidResult(7);
                }

                @Override
                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        getMediaListener(GdtNativeAdItem.this).onVideoPause(GdtNativeAdItem.this);
                    }
                    // 视频暂停播放
                    reportBidResult(71);
                }

                @Override
                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        getMediaListener(GdtNativeAdItem.this).onAdVideoEnd(GdtNativeAdItem.this);
                    }
                    // 视频播放完成
                    reportBidResult(73);
                }

                @Override
                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        // The SDK error is rebuilt as the caller-side AdError, keeping its code
                        // and message.
                        getMediaListener(GdtNativeAdItem.this).onAdFailed(
                                GdtNativeAdItem.this,
                                new com.braranor.ads.common.util.AdError(adError.getErrorCode(), adError.getErrorMsg()));
                    }
                    // 视频播放错误
                }

                @Override
                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        getMediaListener(GdtNativeAdItem.this).onVideoPageOpen(GdtNativeAdItem.this);
                    }
                    // 视频落地页打开
                }

                @Override
                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                    if (null != getMediaListener(GdtNativeAdItem.this)) {
                        getMediaListener(GdtNativeAdItem.this).onVideoPageClose(GdtNativeAdItem.this);
                    }
                    // 视频落地页关闭
                    reportBidResult(76);
                }
            });
        }
    }

    /**
     * Static accessor used by the anonymous video callbacks to read the current listener.
     */
    public static VideoAdListener getMediaListener(GdtNativeAdItem gdtNativeAdItem) {
        return gdtNativeAdItem.mediaListener;
    }

} // end class
