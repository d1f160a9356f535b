/*
 * Shows a native ad from the JD ad SDK as a full-screen splash. loadAd builds a slot, creates a
 * NativeAdController and loads it with listener. On success, renderAd reads the price and calls
 * createAdView, which inflates the layout and binds the click views, countdown views and splash
 * callbacks to the controller. renderAd then arranges the result inside the internal container
 * according to layoutType. showAd moves that container into the caller's group. createAdView sets
 * layoutType, coverView and bottomView before renderAd reads them. Exceptions in either step
 * dispatch event 110 at most once, guarded by errorReported.
 */
package app.ads.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.braranor.ads.common.util.BSLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.braranor.bose.commontools.utils.ScreenUtils;
import app.download.ImageLoader2;

import com.braranor.bose.ai.R;

import ad.base.AbstractSplashAd;

import ads.report.DisplayLimiter;

import util.ActivityUtil;

import adconfig.AdConfig;

import util.math.JdInitializer;

import nativead.AdLoadCallback;
import nativead.AdSplashListener;

public class JdsSplashAd extends AbstractSplashAd {

    /**
     * Created in loadAd, reassigned in createAdView when one is passed, and set back to null by
     * onDestroy.
     */
    public nativead.NativeAdController adObject;
    /**
     * Its image width and height size the ad view in renderAd, so loadAd must run before any
     * rendering.
     */
    public JADSlot adSlot2;
    /**
     * Stays 0 unless the first ad info sets it; 1 adds coverView and 2 adds bottomView as extra
     * click targets and overlays.
     */
    public int layoutType = 0;
    public View coverView;
    public View bottomView;
    public int price = 0;
    /**
     * One FrameLayout per instance that renderAd fills and showAd hands to the caller's group.
     */
    public FrameLayout container;
    public boolean clicked = false;
    /**
     * Shared by createAdView and renderAd, so a failure in both still dispatches event 110 only
     * once per instance.
     */
    public boolean errorReported = false;
    public final AdLoadCallback listener = new AdLoadCallback() {

        @Override
        public void onSuccess() {
            // renderAd runs before fillAdStats so the container already holds the ad when
            // loading is reported.
            JdsSplashAd.this.refreshExpireTime();
            JdsSplashAd.this.renderAd();
            JdsSplashAd.this.fillAdStats(1, -2, "");
            JdsSplashAd.this.dispatchEventSync(100);
            BSLogger.d("jds splash loaded.");
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            JdsSplashAd.this.fillAdStats(0, errorCode, errorMsg);
            dispatchEventAsync(107, new Object[]{errorCode, errorMsg, "JDS"});
            BSLogger.d("jds splash load failed. errorCode=" + errorCode + ",errorMsg=" + errorMsg);
        }
    };

    public JdsSplashAd(Context context, AdConfig.AdConfigItem adItem, String adSlotId) {
        super(context, adItem, adSlotId);
        JdInitializer.init(context, adItem.getThirdAppId());
        // The field has no initializer, so this test is always true during construction and every
        // instance builds its own match-parent FrameLayout.
        if (container == null) {
            container = new FrameLayout(context);
            container.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public final View createAdView(nativead.NativeAdController adObject) {
        // Inflating with a null root leaves the returned view without layout params, which is why
        // renderAd then builds new ones.
        ViewGroup adView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ume_splash_ad_layout, null);
        try {
            AppCompatTextView goView = adView.findViewById(R.id.ume_ad_go);
            AppCompatImageView iv = adView.findViewById(R.id.ume_ad_cover);
            // Only the first ad info entry is used; its image list is not checked, so an empty
            // list throws and ends in the catch below.
            if (adObject != null && adObject.getAdInfoList() != null && !adObject.getAdInfoList().isEmpty() && adObject.getAdInfoList().get(0) != null) {
                layoutType = adObject.getAdInfoList().get(0).getLayoutType();
                ImageLoader2.loadCentered(context, adObject.getAdInfoList().get(0).getImageUrls().get(0), iv);
            }
            final ImageView logoView = adView.findViewById(R.id.jad_logo);
            logoView.setImageResource(R.mipmap.ume_jd_ad_logo_width_txt);
            final TextView skipView = adView.findViewById(R.id.ume_ad_skip);
            List<View> clickViews = new ArrayList<>();
            // The go view is always clickable; the layout-specific overlay views created below are
            // added alongside it.
            clickViews.add(goView);
            if (layoutType == 1) {
                coverView = nativead.AdResources.createFsView(context);
                clickViews.add(coverView);
            }
            if (layoutType == 2) {
                bottomView = nativead.AdResources.createJtView(context);
                clickViews.add(bottomView);
            }
            List<View> countDownViews = new ArrayList<>();
            countDownViews.add(skipView);
            if (adObject != null) {
                this.adObject = adObject;
                // Binding needs an Activity found from the context; without one the view is
                // returned unbound and no expose, click or countdown callbacks fire.
                Activity act = ActivityUtil.findActivity(context);
                if (act != null) {
                    adObject.bindView(act, adView, clickViews, countDownViews, new AdSplashListener() {
                        @SuppressLint("StringFormatMatches")
                        @Override
                        public void onProgress(int time) {
                            // The skip label formats the resource string with time, then formats
                            // the result again with time for any placeholder left in it.
                            skipView.setText(String.format(Locale.getDefault(), context.getString(R.string.ume_splash_skip, time), time));
                        }

                        @Override
                        public void onExpose(View view) {
                            dispatchEventSync(102);
                            dispatchEventSync(103);
                            // Same reporting as the other splash wrapper: impression events, bid
                            // result 1 and a display record with 2.
                            reportBidResult(1);
                            DisplayLimiter.getInstance().recordShow(adSlot, 2);
                            BSLogger.d("jds splash exposed.");
                        }

                        @Override
                        public void onClose() {
                            dispatchEventSync(106);
                        }

                        @Override
                        public void onClick(View view) {
                            dispatchEventSync(105);
                            if (!clicked) {
                                clicked = true;
                                reportBidResult(2);
                            }
                            DisplayLimiter.getInstance().recordShow(adSlot, 3);
                            BSLogger.d("jds splash clicked.");
                        }
                    });
                }
            }
        } catch (Exception e) {
            // The partly built adView is still returned, so renderAd goes on to lay it out.
            e.printStackTrace();
            if (!errorReported) {
                errorReported = true;
                this.dispatchEventSync(110);
            }
        }
        return adView;
    }

    public final void renderAd() {
        try {
            if (adObject != null && adObject.getStrategy() != null) {
                // Price is read only here, so getEcpm stays 0 until rendering succeeds.
                price = adObject.getStrategy().getPrice();
            }
            View adView = createAdView(adObject);
            ViewGroup.LayoutParams adLayoutParams = adView.getLayoutParams();
            // This is the path taken after inflating with a null root; in both branches the size
            // is the slot's image size in dp, converted to pixels.
            if (adLayoutParams == null) {
                adLayoutParams = new ViewGroup.LayoutParams(ScreenUtils.dp2px(context, adSlot2.getAdImageWidth()),
                        ScreenUtils.dp2px(context, adSlot2.getAdImageHeight()));
            } else {
                adLayoutParams.width = ScreenUtils.dp2px(context, adSlot2.getAdImageWidth());
                adLayoutParams.height = ScreenUtils.dp2px(context, adSlot2.getAdImageHeight());
            }
            // Layout 0 shows the ad view alone; each branch clears the container first so that
            // earlier renders do not stack.
            if (layoutType == 0) {
                container.removeAllViews();
                adView.setLayoutParams(adLayoutParams);
                container.addView(adView);
            } else if (layoutType == 1) {
                container.removeAllViews();
                adView.setLayoutParams(adLayoutParams);
                // Layout 1 puts a 100 by 100 dp cover centered at the bottom, with a 210 pixel
                // bottom margin since setMargins takes pixels.
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ScreenUtils.dp2px(context, 100.0f), ScreenUtils.dp2px(context, 100.0f));
                flp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                flp.setMargins(0, 0, 0, 210);
                coverView.setLayoutParams(flp);
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                frameLayout.addView(adView);
                frameLayout.addView(coverView);
                container.addView(frameLayout);
            } else {
                container.removeAllViews();
                adView.setLayoutParams(adLayoutParams);
                // Every other layout value lands here, and the overlay becomes a full-width 120 dp
                // band at the bottom with the same 210 pixel margin.
                FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 120f));
                blp.gravity = Gravity.BOTTOM;
                blp.setMargins(0, 0, 0, 210);
                bottomView.setLayoutParams(blp);
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                frameLayout.addView(adView);
                frameLayout.addView(bottomView);
                container.addView(frameLayout);
            }
            reportShowEvent();
            // Event 109 is sent only when a branch actually added a child to the container.
            if (container.getChildCount() > 0) {
                dispatchEventSync(109);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!errorReported) {
                errorReported = true;
                this.dispatchEventSync(110);
            }
        }
    }

    @Override
    public int getEcpm() {
        // Returns price unchanged; it is 0 until renderAd reads a strategy.
        return price == 0 ? 0 : price;
    }

    @Override
    public void onDestroy() {
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
        BSLogger.d("jds splash destroy.");
    }

    @Override
    public void loadAd() {
        int screenWidthDp = ScreenUtils.px2dp(context, ScreenUtils.getScreenWidth(context));
        int screenHeightDp = getScreenHeightDp(context);
        adSlot2 = new JADSlot
                .d_2()
                .x(adSlotId)
                .s(screenWidthDp, screenHeightDp)
                .p(1)
                .w(5)
                .o();
        adObject = new nativead.NativeAdController(adSlot2);
        adObject.loadAd(listener);
        // This runs right after the load starts, not from a callback, so it happens whatever the
        // load result is.
        reportCloseEvent();
    }

    @Override
    public String getPlatformName() {
        return "JDS";
    }

    @Override
    public void showAd(ViewGroup customContainer) {
        if (customContainer == null) {
            BSLogger.e("jds splash showAd:container == null.");
            return;
        }
        // Checks the controller rather than a rendered view, so the attached container may still
        // be empty if rendering has not finished.
        if (adObject == null) {
            BSLogger.e("jds splash showAd:ad object view == null.");
            return;
        }
        customContainer.removeAllViews();
        // container can have only one parent; a second showAd into a different group throws unless
        // it was removed from the first.
        customContainer.addView(container);
    }

    /**
     * Uses real display metrics, so the height includes the system bar areas before converting to
     * dp.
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
