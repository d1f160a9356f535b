/*
 * Requests express native ads from the ad SDK for one configured slot and wraps each returned view
 * in a GdtNativeAdItem. The constructor works out the slot type from the configured width and
 * starts the SDK with the slot's third-party app id. It then builds the NativeExpressAD, whose
 * listener turns SDK callbacks into dispatched event codes, fill stats, display-limiter records
 * and calls on eventListener. loadAds sends a request, and the result arrives in onADLoaded or
 * onNoAD. Win and loss notices go to every item in adList, and video options and durations are
 * passed to the SDK object when it exists.
 */
package app.nativead;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.nativ.BSNativeEventListener;

import ad.base.AbstractExpressAd;

import adconfig.AdConfig;

import ads.nativeexpress.AdSize;
import ads.nativeexpress.NativeAdBase;

import ads.report.DisplayLimiter;

import adutil.AdTypeHelper;

import app.constant.AdRequestInfo;

import feedback.AdFeedback;

import helper.AdSdkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtNativeAdLoader extends AbstractExpressAd {
    /**
     * Computed once from the width and also handed to each item as its position.
     */
    public final int adSlotType;
    /**
     * Overwritten by each GdtNativeAdItem constructor, so after a load it holds the item built
     * last; it is null before any load.
     */
    public BSNativeEventListener eventListener;
    /**
     * 原生广告列表
     */
    public List<GdtNativeAdItem> adList;
    /**
     * Stays null if initNativeExpressAd throws; every method that uses it checks for null first.
     */
    public NativeExpressAD nativeExpressAd;

    public GdtNativeAdLoader(Context context, AdSize slotSize, AdConfig.AdConfigItem adSlot, String from) {
        super(context, slotSize, adSlot, from);
        // nativeAdData comes from the base class, so this must run after super.
        adSlotType = AdTypeHelper.resolveAdSlotType(context, nativeAdData.getWidth());
        // The SDK is initialised before the NativeExpressAD is created.
        AdSdkHelper.init(context, adSlot.getThirdAppId());
        initNativeExpressAd();
    }

    public final void initNativeExpressAd() {
        try {
            // A negative height means automatic height, e.g. -1 becomes ADSize.AUTO_HEIGHT, while
            // 0 or 250 pass through unchanged.
            int height = nativeAdData.getHeight() >= 0 ? nativeAdData.getHeight() : ADSize.AUTO_HEIGHT;
            ADSize adSize = new ADSize(nativeAdData.getWidth(), height);
            nativeExpressAd = new NativeExpressAD(context, adSize, dispatchEventCode, new NativeExpressAD.NativeExpressADListener() {
                /**
                 * 点击回调
                 */
                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    BSLogger.i("gdt clicked.");
                    // Clicks dispatch 105 with this loader, forward to eventListener, then record
                    // a limiter entry with 3; exposure follows the same steps with 103 and 2.
                    dispatchEventAsync(105, new Object[]{GdtNativeAdLoader.this});
                    if (null != eventListener) {
                        eventListener.onClicked();
                    }
                    DisplayLimiter.getInstance().recordShow(adSlot, 3);
                }

                /**
                 * 关闭回调
                 */
                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    BSLogger.i("gdt closed.");
                    dispatchEventAsync(106, new Object[]{GdtNativeAdLoader.this});
                    if (null != eventListener) {
                        eventListener.onDismiss();
                    }
                }

                /**
                 * 曝光回调
                 */
                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    BSLogger.i("gdt exposure.");
                    dispatchEventAsync(103, new Object[]{GdtNativeAdLoader.this});
                    if (null != eventListener) {
                        eventListener.onExposed();
                    }
                    DisplayLimiter.getInstance().recordShow(adSlot, 2);
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    // ignore;
                }

                /**
                 * 广告加载回调
                 **/
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    // Runs before the list is checked, so reportCloseEvent fires on every load
                    // result; adList itself is only replaced on a non-empty result.
                    clearAds(GdtNativeAdLoader.this);
                    if (null == list || list.isEmpty()) {
                        // A null or empty result counts as an unfilled load with code -1 and is
                        // dispatched as event 101, the same event onNoAD uses, with error code
                        // 13000.
                        fillAdStats(0, -1, "no ads.");
                        dispatchEventAsync(101, new Object[]{13000, "无广告返回"});
                        return;
                    }
                    // Success is recorded before null entries are skipped, so a list holding only
                    // nulls still counts as filled and dispatches an empty adList.
                    fillAdStats(1, -2, "");
                    adList = new ArrayList<>();
                    NativeAdBase nativeAd;
                    for (NativeExpressADView nativeAdView : list) {
                        if (null == nativeAdView) {
                            continue;
                        }
                        // The slot type is passed as the item's position, and each construction
                        // registers that item as this loader's eventListener.
                        nativeAd = new GdtNativeAdItem(context, GdtNativeAdLoader.this, adSlot, nativeAdView, getAdSlotType(GdtNativeAdLoader.this));
                        nativeAd.setListener(adListener);
                        // getAds returns a raw List, which is what lets a NativeAdBase-typed value
                        // be added.
                        getAds(GdtNativeAdLoader.this).add(nativeAd);
                    }
                    // Logs the SDK list size including null entries: three views with one null log
                    // 3 while adList holds 2.
                    BSLogger.i("gdt loaded.list size=" + list.size());
                    dispatchEventAsync(100, new Object[]{getAds(GdtNativeAdLoader.this)});
                }

                /**
                 * 加载失败
                 */
                @Override
                public void onNoAD(AdError adError) {
                    BSLogger.i("gdt no ad. errCode=" + adError.getErrorCode() + ", errMsg=" + adError.getErrorMsg());
                    // SDK failures record the SDK's own code and message, then dispatch event 101
                    // with them.
                    fillAdStats(0, adError.getErrorCode(), adError.getErrorMsg());
                    dispatchEventAsync(101, new Object[]{adError.getErrorCode(), adError.getErrorMsg()});
                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    BSLogger.i("gdt render fail.");
                    // Render failure and success dispatch 110 and 109 and are forwarded to
                    // eventListener.
                    dispatchEventAsync(110, new Object[]{GdtNativeAdLoader.this});
                    if (null != eventListener) {
                        eventListener.onRenderFailed();
                    }
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    BSLogger.i("gdt render success.");
                    dispatchEventAsync(109, new Object[]{GdtNativeAdLoader.this});
                    if (null != eventListener) {
                        eventListener.onRenderSuccess();
                    }
                }
            });
        } catch (Exception e) {
            // An exception leaves nativeExpressAd null, so loading, duration setters and video
            // options become no-ops.
            e.printStackTrace();
        }
    }

    public void setEventListener(BSNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    @Override
    public int getEcpm() {
        // Always 0, whatever prices the items hold.
        return 0;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        // A new empty map on each call.
        return new HashMap<>();
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        // Does nothing before the first successful load; each item then notifies both its base
        // class and its SDK view.
        if (null != adList && !adList.isEmpty()) {
            for (GdtNativeAdItem item : adList) {
                item.sendLossNotification(price, reason, adnId);
            }
        }
    }

    @Override
    public void sendWinNotification(int ecpm) {
        // Does nothing before the first successful load; each item passes the eCPM to its own
        // view.
        if (null != adList) {
            for (GdtNativeAdItem item : adList) {
                item.sendWinNotification(ecpm);
            }
        }
    }

    @Override
    public void loadAds(int count) {
        if (null != nativeExpressAd) {
            nativeExpressAd.loadAD(count);
            // The show event and the limiter entry with 1 are recorded when the request is sent,
            // before any ad arrives.
            reportShowEvent();
            DisplayLimiter.getInstance().recordShow(adSlot, 1);
        }
    }

    @Override
    public void loadAds(int count, AdRequestInfo requestInfo) {
        // The request info is ignored; this is the same as a plain load.
        loadAds(count);
    }

    public void setMaxVideoDuration(int seconds) {
        if (null != nativeExpressAd) {
            nativeExpressAd.setMaxVideoDuration(seconds);
        }
    }

    public void setMinVideoDuration(int seconds) {
        if (null != nativeExpressAd) {
            nativeExpressAd.setMinVideoDuration(seconds);
        }
    }

    @Override
    public void setInteractionListener(AdFeedback adFeedback) {
        // A null feedback leaves any video option set earlier in place; otherwise every option
        // field is copied from the feedback.
        VideoOption option = null;
        if (null != adFeedback) {
            option = new VideoOption.Builder()
                    .setAutoPlayMuted(adFeedback.isAutoPlayMuted())
                    .setAutoPlayPolicy(adFeedback.getAutoPlayPolicy())
                    .setDetailPageMuted(adFeedback.isDetailPageMuted())
                    .setMaxVideoDuration(adFeedback.getMaxVideoDuration())
                    .setMinVideoDuration(adFeedback.getMinVideoDuration())
                    .setEnableDetailPage(adFeedback.isEnableDetailPage())
                    .setEnableUserControl(adFeedback.isEnableUserControl())
                    .setNeedCoverImage(adFeedback.isNeedCoverImage())
                    .setNeedProgressBar(adFeedback.isNeedProgressBar())
                    .build();
        }
        if (null != nativeExpressAd && null != option) {
            nativeExpressAd.setVideoOption(option);
        }
    }

    public static List getAds(GdtNativeAdLoader nativeAdLoader) {
        return nativeAdLoader.adList;
    }

    /**
     * Only calls reportCloseEvent; adList is left as it is.
     */
    public static void clearAds(GdtNativeAdLoader nativeAdLoader) {
        nativeAdLoader.reportCloseEvent();
    }

    public static int getAdSlotType(GdtNativeAdLoader nativeAdLoader) {
        return nativeAdLoader.adSlotType;
    }

} // end class
