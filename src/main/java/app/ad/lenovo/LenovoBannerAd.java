/*
 * Adapts an LXBanner to the AbstractAd contract. Construction resolves the host Activity,
 * initializes the SDK with the slot's third-party app id, builds a container and starts loading at
 * once. SDK callbacks become AdEvent codes for the listener, drive bid and stats reporting in the
 * base class, and add DisplayLimiter counts for clicks and exposures. showAd only attaches the
 * container that the SDK renders into.
 */
package app.ad.lenovo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lenovo.sdk.ads.LXError;
import com.lenovo.sdk.ads.banner.LXBanner;
import com.lenovo.sdk.ads.banner.LXBannerEventListener;
import com.braranor.ads.common.util.BSLogger;

import event.AdEvent;
import event.AdEventListener;

import ad.base.AbstractAd;

import util.ActivityUtil;

import ads.report.DisplayLimiter;

import ad.lenovo2.LenovoAdInitializer;

import adconfig.AdConfig;

/**
 * 联想广告联盟Banner广告加载管理器
 */
public class LenovoBannerAd extends AbstractAd {
    public LXBanner banner;
    public FrameLayout container;
    public AdEventListener listener;
    public Activity activity;

    public LenovoBannerAd(Context context, AdConfig.AdConfigItem adSlot) {
        super(context, adSlot);
        activity = ActivityUtil.findActivity(context);
        LenovoAdInitializer.init(context, adSlot.getThirdAppId());
        // The container must exist before startLoad, because loadBanner hands it to the LXBanner
        // constructor.
        createContainer();
        startLoad();
    }

    public final void loadBanner() {
        // A null reqId reports a failure with code -1 and never creates a banner, so getLocalPrice
        // then stays 0.
        if (null == reqId) {
            if (null != listener) {
                listener.onAdEvent(new AdEvent(101, this, -1,"广告位ID为null，配置错误。", "LX"));
            }
            return;
        }
        // The banner is built at most once per instance, so later startLoad calls do nothing and a
        // reload needs a new object.
        if (null == banner) {
            banner = new LXBanner(activity, reqId, container, new LXBannerEventListener() {
                @Override
                public void onADClicked() {
                    // Every click callback adds a DisplayLimiter count under eventType 3, while
                    // the bid report below fires once.
                    DisplayLimiter.getInstance().recordShow(adSlot, 3);
                    // 防止多次上报点击
                    if (!clicked) {
                        clicked = true;
                        reportBidResult(2);
                    }
                    if (null != listener) {
                        listener.onAdEvent(new AdEvent(105, LenovoBannerAd.this));
                    }
                }

                @Override
                public void onADExposed() {
                    // Every exposure callback reports bid result 1 and adds a DisplayLimiter count
                    // under eventType 2.
                    exposed = true;
                    reportBidResult(1);
                    DisplayLimiter.getInstance().recordShow(adSlot, 2);
                    if (null != listener) {
                        listener.onAdEvent(new AdEvent(103, LenovoBannerAd.this));
                    }
                }

                @Override
                public void onADFailed(LXError error) {
                    // Failure stats take the SDK's code and message, and the same pair goes out in
                    // the event.
                    fillAdStats(0, error.getErrorCode(), error.getErrorMsg());
                    if (null != listener) {
                        listener.onAdEvent(new AdEvent(101, LenovoBannerAd.this,
                                error.getErrorCode(), error.getErrorMsg(), "LX"));
                    }
                    BSLogger.e("lx banner load failed, errorCode:" + error.getErrorCode()
                            + ", errorMsg:" + error.getErrorMsg());
                }

                @Override
                public void onADReceive() {
                    LenovoBannerAd.this.reportCloseEvent();
                    // The loaded ad expires 30 × 60 × 1000 = 1,800,000 ms later, on the monotonic
                    // elapsedRealtime clock that wall-clock changes do not shift.
                    expireTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
                    fillAdStats(1, -2, "");
                    if (null != listener) {
                        listener.onAdEvent(new AdEvent(100, LenovoBannerAd.this));
                    }
                    BSLogger.i("lx banner loaded.");
                }

                @Override
                public void onClosed() {
                    if (null != listener) {
                        listener.onAdEvent(new AdEvent(106, LenovoBannerAd.this));
                    }
                }
            });
            banner.loadAD();
            reportShowEvent();
            banner.setDownloadConfirmListener((context, confirmCallBack) -> {
                banner.fetchApkDownloadInfo(apkInfo -> {
                    // 回调返回apk信息
                });
            });
        }
    }

    @Override
    public void destroy() {
        // With the listener cleared, SDK callbacks arriving after destroy emit no AdEvents; the
        // banner field keeps its reference.
        listener = null;
        if(null != banner) {
            banner.destroy();
        }
    }

    @Override
    public int getLocalPrice() {
        if(null != banner) {
            return banner.getECPM();
        }
        return 0;
    }

    @Override
    public void startLoad() {
        loadBanner();
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd(ViewGroup parent) {
        if (null != parent) {
            // A null parent is ignored; Android's addView throws when the container already has a
            // parent, so it can sit in only one parent at a time.
            parent.addView(container);
        }
    }

    public final void createContainer() {
        container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
