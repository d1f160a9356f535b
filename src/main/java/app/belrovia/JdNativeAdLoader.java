/*
 * Loads a single feed ad for one slot and adapts its callbacks to the mediation base class. The
 * constructor initializes the SDK and builds the JdFeedAd. loadAds then requests it and reports a
 * failure as event 101. Once a view renders, it wraps the view in a JdNativeAd and dispatches it
 * inside subAds as event 100. Later exposure, click, close and render-failure callbacks go to that
 * wrapped ad, and win or loss notifications fan out over subAds.
 */
package app.belrovia;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.braranor.ads.common.util.BSLogger;

import ad.base.AbstractExpressAd;
import adconfig.AdConfig;
import ads.nativeexpress.AdSize;
import app.constant.AdErrorCodes;
import app.constant.AdRequestInfo;
import app.download.MainThreadUtils;
import com.braranor.bose.commontools.utils.ScreenUtils;
import feedback.AdFeedback;
import jdfeed.JdFeedAd;
import jdfeed.JdFeedAdListener;
import util.math.JdInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JdNativeAdLoader extends AbstractExpressAd {
    public JdNativeAdLoader(Context context, AdSize adSize,
                            AdConfig.AdConfigItem adData, String adScene) {
        super(context, adSize, adData, adScene);
        // The SDK is initialized before the feed ad object is built, with the config item's app
        // id; adSlotId comes from the base class.
        JdInitializer.init(context, adData.getThirdAppId());
        // initJdAd reads the inherited context and adSlotId, so it runs only after super.
        initJdAd();
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    public void setFloorPrice(int floorCpm) {

    }

    public void setLoadTimeout(int timeout) {

    }

    @Override
    public void sendWinNotification(int price) {
        // Before the first render success subAds is null, and nothing is sent.
        if (subAds != null) {
            for (JdNativeAd subAd : subAds) {
                subAd.sendWinNotification(price);
            }
        }
    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String winner) {
        if (subAds == null || subAds.isEmpty()) {
            return;
        }
        for (JdNativeAd subAd : subAds) {
            subAd.sendLossNotification(winPrice, lossReason, winner);
        }
    }

    @Override
    public void setInteractionListener(AdFeedback adFeedbackCallback) {

    }

    @Override
    public AdConfig.AdConfigItem getAdSlot() {
        return adSlot;
    }

    /**
     * Recreated on every render success with exactly one element, feedAd, and null until then.
     */
    public List<JdNativeAd> subAds;
    public JdFeedAd jdAd;

    public JdNativeAd feedAd;

    public final void initJdAd() {
        try {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int screenWidthDp = ScreenUtils.px2dp(context, screenWidth);
            // The slot width in dp is the screen width passed through ScreenUtils.px2dp, minus 16;
            // if that yields 360, the slot is 344 wide and 240 tall.
            int adWidth = screenWidthDp - 16;
            JADSlot slot = new JADSlot.Builder()
                    .setSlotID(adSlotId).setSize(adWidth, 240.0F)
                    .q(false).build();
            jdAd = new JdFeedAd(context, slot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAds(int timeout) {
        // An empty or null slot id fails at once: stats record code -1, and event 101 carries
        // CODE_400101.
        if (TextUtils.isEmpty(adSlotId)) {
            fillAdStats(0, -1, "adId is empty.");
            dispatchEventAsync(101, AdErrorCodes.CODE_400101, "jd 广告ID为空");
            BSLogger.e("jd posId is empty.");
            return;
        }

        if (jdAd != null) {
            jdAd.loadAd(new JdFeedAdListener() {
                @Override
                public void onLoadFailure(int code, String msg) {
                    fillAdStats(0, code, msg);
                    dispatchEventAsync(101, code, msg);
                    BSLogger.e("jd load failed." + "errorCode=" + code + ", errMsg=" + msg);
                }

                @Override
                public void onRenderSuccess(View view) {
                    // A new list is built each time, so a list already handed out by an earlier
                    // event 100 is not changed.
                    subAds = new ArrayList<>();
                    feedAd = new JdNativeAd(context, adSlot, jdAd, view);
                    subAds.add(feedAd);
                    // The ad goes out before its own onRenderSuccess, which is posted after it. A
                    // listener set while handling event 100 still gets the render callback.
                    dispatchEventAsync(100, subAds);
                    if (feedAd != null) {
                        MainThreadUtils.post(feedAd::onRenderSuccess);
                    }
                }

                @Override
                public void onRenderFailure(int errorCode, String errMsg) {
                    // Reaches only an ad that an earlier render already wrapped; while feedAd is
                    // null the failure stops here.
                    if (feedAd != null) {
                        feedAd.handleRenderFailure(errorCode, errMsg);
                    }
                }

                @Override
                public void onExposure() {
                    if (feedAd != null) {
                        feedAd.handleExposure();
                    }
                }

                @Override
                public void onLoadSuccess() {
                    // Load success only reports and records stats; the ad is not dispatched until
                    // its view renders.
                    reportCloseEvent();
                    fillAdStats(1, -2, "");
                    BSLogger.d("jd load success.");
                }

                @Override
                public void onClose() {
                    if (feedAd != null) {
                        feedAd.handleClose();
                    }
                }

                @Override
                public void onClick() {
                    if (feedAd != null) {
                        feedAd.handleClick();
                    }
                }
            });
            // Called right after the request starts, not when it succeeds, and not at all when
            // jdAd is null.
            reportShowEvent();
        }
    }

    @Override
    public void loadAds(int timeout, AdRequestInfo requestInfo) {
        loadAds(timeout);
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        // Returns a fresh empty map on each call.
        return new HashMap<>();
    }
}
