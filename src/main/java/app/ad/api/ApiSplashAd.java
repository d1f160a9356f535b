/*
 * Splash ad served from a plain ad API: loadAd sends a JSON request built from the slot config,
 * keeps the first ad and its first creative, and dispatches 100 when ready. For creatives with
 * interaction type 3 and skip 1, it also prefetches a download link in the background, which
 * replaces the interaction URL if it has arrived. showAd inflates the layout into the container,
 * loads the first image and starts a five-second countdown that dispatches 106 when it ends.
 * Touches on the cover or button capture raw MotionEvents, and the click path then reports stats
 * and either downloads, opens a deep link or opens a web page. EventBus registration ties download
 * completion back to this ad through the stored download id.
 */
package app.ad.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.web.BSWebActivity;

import ad.base.AbstractSplashAd;

import app.callback.AdCallback;

import adconfig.AdConfig;

import device.DeviceInfo;
import device.RequestInfo;

import app.download2.DownloadHelper;

import app.event.AdEventType;
import app.event.Event;
import app.event.EventBus;
import app.event.EventListener;

import ads.model.AdRequest;
import ads.model.AdResponse;

import ads.report.DisplayLimiter;

import ad.request.AdApiClient;

import app.resource.ResourceIds;

import stats.AdStatsUtil;

import app.download.DeepLinkUtil;
import com.braranor.bose.commontools.utils.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiSplashAd extends AbstractSplashAd
        implements View.OnClickListener, View.OnTouchListener, EventListener {

    public boolean finished;
    /**
     * Wall-clock millis of the last ACTION_UP on the cover or button, or 0 before any touch; every
     * time-based stats map reads it.
     */
    public long touchUpTime = 0;
    /**
     * Starts at -1 until setClickType is called; reportStats maps -1 to action 2 and any other
     * value to action 1, and also passes it as the second time parameter.
     */
    public int clickType;
    public View rootView;
    public AppCompatImageView coverView;
    public TextView skipView;
    public AppCompatTextView goView;
    public Activity activity;
    public CountDownTimer countDownTimer;
    /**
     * Copies made with MotionEvent.obtain, so they outlive the framework's own event. Both are set
     * back to null on ACTION_CANCEL and read by click and download stats.
     */
    public MotionEvent downEvent;
    public MotionEvent upEvent;
    /**
     * First ad of the last response that had at least one ad; showAd renders nothing while this or
     * its creative list is null.
     */
    public AdResponse.Ads adData;
    /**
     * Event-track entries of the first creative; every AdStatsUtil.report call targets these, and
     * reportStats skips sending when the list is null or empty.
     */
    public List<AdResponse.EventTrack> adItems;
    /**
     * Filled asynchronously by requestDownloadInfo. downloadUrl holds the response's click id, not
     * a link, and goes out with touch params.
     */
    public AdResponse.DownloadInfo downloadInfo;
    public String downloadUrl;
    /**
     * Price and bid price of the first creative; getEcpm prefers the bid price whenever it is
     * non-zero.
     */
    public int primaryEcpm;
    public int secondaryEcpm;
    /**
     * Stays -1 until DownloadHelper passes an id to setDownloadId; DOWNLOAD_COMPLETE events whose
     * id differs are ignored.
     */
    public long downloadId = -1;
    /**
     * Limits reportBidResult(2) to the first click, while the click event and stats repeat on
     * every click.
     */
    public boolean clicked = false;

    /**
     * Registers on the EventBus before the views exist, so onDestroy has to run to unregister.
     * Views are built only when the context is an Activity.
     */
    public ApiSplashAd(Context context, AdConfig.AdConfigItem item, String adSlotId) {
        super(context, item, adSlotId);
        clickType = -1;
        EventBus.getInstance().register(this);
        initViews();
    }

    /**
     * Nulls the timer after cancelling, so later calls from skip, timer end or onDestroy do
     * nothing.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Cancels the countdown before dispatching 106, so the timer cannot reach onFinish and
     * dispatch 106 again.
     */
    public final void dismissInternal(boolean force) {
        cancelTimer();
        dispatchEventSync(106);

    }

    /**
     * Sends the original interaction URL with the captured touch events, touch time and ecpm
     * through reportClick, and on success stores the returned info. Nothing waits for the reply,
     * so a click that comes before it still uses the original URL. Empty input returns without a
     * request, and failures are only logged.
     */
    public void requestDownloadInfo(String apkUrl) {
        BSLogger.i("API下载链接url原始值=" + apkUrl);

        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        AdApiClient.getInstance().reportClick(apkUrl, downEvent, upEvent, "", touchUpTime,
                getEcpm(), new AdCallback<AdResponse.DownloadInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        BSLogger.i("api real download on failure code:" + code + ", msg:" + msg);
                    }

                    @Override
                    public void onSuccess(AdResponse.DownloadInfo info) {
                        BSLogger.i("api real download info :" + info.toString());
                        downloadInfo = info;
                        // The click id, not the destination link, becomes downloadUrl for touch
                        // stats; the destination link is read from downloadInfo when needed.
                        downloadUrl = downloadInfo.getClickId();
                    }
                });
    }

    /**
     * Handles a click using the first creative. Type 3 with a non-empty link starts a download and
     * leaves the splash on screen. Any other case tries the deep link, falls back to a web page,
     * and then dismisses. Price and event-track fields are re-read from adData first. Any
     * exception, such as a null interaction, is caught and printed.
     */
    public final void startDownload() {
        try {

            List<AdResponse.Creative> creatives = adData.getCreative();
            if (creatives == null || creatives.size() == 0) {
                return;
            }

            AdResponse.Creative creative = creatives.get(0);
            this.adItems = creative.getEventTrack();
            primaryEcpm = creative.getPrice();
            secondaryEcpm = creative.getBidPrice();
            AdResponse.Interaction interaction = creative.getInteraction();
            int skip = creative.getSkip();
            int type = creative.getInteractionType();
            String link = interaction.getUrl();
            // The link becomes the destination link only when the prefetch rule applies and its
            // reply has arrived. For example, type 3 with skip 0 always downloads the interaction
            // URL.
            if (type == 3 && skip == 1) {
                if (downloadInfo != null) {
                    link = downloadInfo.getDstLink();
                }
            }
            if (type == 3 && !TextUtils.isEmpty(link)) {
                // 是下载，且有下载链接，发起下载
                DownloadHelper.getInstance().startDownloadAsync(
                        context, link, this::setDownloadId);
                reportDownloadStart();
                reportBidResult(4);

                Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show();
            } else {
                // 不是下载，或者下载地址为空。先看看是否有dp
                String dpUrl = interaction.getDplinkUrl();
                if (!TextUtils.isEmpty(dpUrl)) {
                    // The deep link is parsed as an intent URI and checked against installed
                    // activities, so a link no app resolves opens the web page with result 31
                    // instead of 3. A malformed URI throws into the catch and skips the dismiss
                    // below.
                    Intent intent = Intent.parseUri(dpUrl, Intent.URI_INTENT_SCHEME);
                    PackageManager manager = activity.getPackageManager();
                    ResolveInfo info = manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info != null) {
                        DeepLinkUtil.openDeepLink(activity, dpUrl);
                        reportResult(3);
                        reportBidResult(3);
                    } else {
                        openWebPage(link);
                        reportResult(31);
                        reportBidResult(31);
                    }
                } else {
                    // With no deep link, the web page opens without any result or bid report.
                    openWebPage(link);
                }
                dismissInternal(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the request from slot config, with the slot id used as both app id and position id,
     * and hands it to AdApiClient. The callback dispatches 100 only when the response, first ad
     * and first creative are all present; any gap goes through reportError instead.
     */
    public final void requestSplashAd() {
        if (TextUtils.isEmpty(adSlot.getApiUrl())) {
            reportError(-1, "api url is empty.");
            return;
        }

        RequestInfo requestInfo = RequestInfo.getInstance();
        AdRequest.AdSource source = new AdRequest.AdSource();
        source.setAppId(adSlot.getSlotId());
        source.setAppKey(requestInfo.getAppKey());
        source.setPosId(adSlot.getSlotId());
        source.setApiName(adSlot.getApiName());
        source.setExt1(adSlot.getApiExt1());
        source.setExt2(adSlot.getApiExt2());
        int networkType = DeviceInfo.getNetworkType(context);
        String adRequest = new AdRequest.Builder(3)
                .setNetworkType(networkType)
                .setSource(source)
                .setAdWidth(adSlot.getWidth())
                .setAdHeight(adSlot.getHeight())
                .setBidFloor((int) adSlot.getFloorCpmPrice())
                .build().toJson();

        AdApiClient.getInstance().requestAd(adSlot.getApiUrl(), adRequest,
                new AdCallback<AdResponse>() {
                    @Override
                    public void onError(int code, String msg) {
                        reportError(code, msg);
                    }

                    @Override
                    public void onSuccess(AdResponse splashAdResponse) {
                        if (splashAdResponse == null) {
                            reportError(-1, "ad response is empty.");
                            return;
                        }
                        List<AdResponse.Ads> splashList = splashAdResponse.getAds();
                        if (splashList == null || splashList.isEmpty() || splashList.get(0) == null) {
                            reportError(-1, "ad list is empty.");
                            return;
                        }
                        AdResponse.Ads adsData = splashList.get(0);
                        if (adsData != null) {
                            // 获取到splash广告内容。
                            BSLogger.i("api 请求到的splash广告内容：" + splashList);
                            // Assigned before the creative check, so adData is kept even when that
                            // check then reports an error.
                            adData = adsData;
                            List<AdResponse.Creative> creatives = adsData.getCreative();
                            if (creatives == null || creatives.size() == 0) {
                                reportError(-1, "ad creative is empty.");
                                return;
                            }

                            AdResponse.Creative creative = creatives.get(0);
                            // 事件
                            adItems = creative.getEventTrack();
                            primaryEcpm = creative.getPrice();
                            secondaryEcpm = creative.getBidPrice();
                            AdResponse.Interaction interaction = creative.getInteraction();
                            int skip = creative.getSkip();
                            int type = creative.getInteractionType();
                            // 去预先获取下载链接
                            if (skip == 1 && type == 3) {
                                BSLogger.i("api 获取正式下载链接。当前url:" + interaction.getUrl());
                                requestDownloadInfo(interaction.getUrl());
                            }
                            // 完成加载
                            fillAdStats(1, -2, "");

                            refreshExpireTime();
                            dispatchEventSync(100);
                        }
                    }
                });

        // Called once the request has been handed off, whatever the outcome, so it also runs when
        // the callback reports an error.
        reportShowEvent();
    }

    /**
     * With a non-Activity context, rootView stays null and loadAd fails instead of requesting.
     * Touch listeners sit only on the cover and button, so the skip text receives clicks without
     * touch capture.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        if (context instanceof Activity) {
            activity = (Activity) context;
            LayoutInflater inflater = LayoutInflater.from(activity);
            rootView = inflater.inflate(ResourceIds.Layout.ume_splash_ad_layout, null);
            coverView = rootView.findViewById(ResourceIds.Id.ume_ad_cover);
            skipView = rootView.findViewById(ResourceIds.Id.ume_ad_skip);
            goView = rootView.findViewById(ResourceIds.Id.ume_ad_go);
            coverView.setOnClickListener(this);
            skipView.setOnClickListener(this);
            goView.setOnClickListener(this);
            coverView.setOnTouchListener(this);
            goView.setOnTouchListener(this);
        }
    }

    /**
     * Records the failure in stats first, then dispatches 107 asynchronously with the code,
     * message and the "PJ" tag.
     */
    public final void reportError(int errorCode, String errorMessage) {
        fillAdStats(0, errorCode, errorMessage);
        dispatchEventAsync(107, errorCode, errorMessage, "PJ");
    }

    public final void openWebPage(String url) {
        BSWebActivity.start(activity, url);
    }

    /**
     * Merges touch, time and click-area maps in that order, with later maps overwriting equal
     * keys, and reports type 2 to the event tracks. Both time arguments get the same instant.
     */
    public final void reportClickStats(int action) {
        long clickTime = System.currentTimeMillis();
        long nowTime = clickTime;
        final Map<String, Object> srcParams = new HashMap<>(AdStatsUtil.buildTouchParams(downEvent, upEvent, downloadUrl));
        Map<String, Object> commParams = AdStatsUtil.buildTimeParams(touchUpTime, getEcpm(), clickTime, nowTime);
        srcParams.putAll(commParams);
        Map<String, Object> actionParams = AdStatsUtil.buildClickAreaParams(action);
        srcParams.putAll(actionParams);
        AdStatsUtil.report(2, adItems, srcParams);
    }

    /**
     * Builds the same touch and time maps as a click, reported as type 4, with both time values
     * taken at the same instant.
     */
    public final void reportDownloadStart() {
        long clickTime = System.currentTimeMillis();
        long downloadTime = clickTime;
        final Map<String, Object> srcParams = new HashMap<>(AdStatsUtil.buildTouchParams(downEvent, upEvent, downloadUrl));
        Map<String, Object> commParams = AdStatsUtil.buildTimeParams(touchUpTime, getEcpm(), clickTime, downloadTime);
        srcParams.putAll(commParams);
        AdStatsUtil.report(4, adItems, srcParams);
    }

    /**
     * Builds time params from touchUpTime and clickType. Every type except 1 also gets an action:
     * 2 while clickType is still -1, otherwise 1. Nothing is sent when there are no event tracks.
     */
    public void reportStats(long downTime, long upTime, int type) {
        Map<String, Object> commParams = AdStatsUtil.buildTimeParams(touchUpTime, clickType, downTime, upTime);
        Map<String, Object> params = new HashMap<>(commParams);
        if (type != 1) {
            int action = clickType == -1 ? 2 : 1;
            Map<String, Object> actionParams = AdStatsUtil.buildActionParams(action);
            params.putAll(actionParams);
        }
        if (adItems != null && adItems.size() > 0) {
            AdStatsUtil.report(type, adItems, params);
        }
    }

    /**
     * Type 3 marks the deep link param with 0 and every other type with 1; for example, the web
     * fallback 31 gets 1.
     */
    public final void reportResult(int type) {
        long clickTime = System.currentTimeMillis();
        long downloadTime = clickTime;
        final Map<String, Object> srcParams = new HashMap<>(AdStatsUtil.buildTimeParams(touchUpTime, getEcpm(), clickTime, downloadTime));
        if (type == 3) {
            Map<String, Object> actionParams = AdStatsUtil.buildDeepLinkParams(0);
            srcParams.putAll(actionParams);
        } else {
            Map<String, Object> actionParams = AdStatsUtil.buildDeepLinkParams(1);
            srcParams.putAll(actionParams);
        }
        AdStatsUtil.report(type, adItems, srcParams);
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    /**
     * Shows only the first image of the first creative. The countdown and exposure reports sit in
     * a separate try, so a missing image, ad body or interaction does not stop them from running.
     */
    public final void showSplash() {
        AdResponse.Creative creative = adData.getCreative().get(0);
        if (creative != null) {
            try {
                // 只用了第一张 Image来作为开屏广告展示
                AdResponse.ImageInfo image = creative.getAdm().getNativeAd().getCtimg().get(0);
                String imageUrl = image.getUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoader.loadImage(activity, imageUrl, coverView);
                }

                AdResponse.Interaction interaction = creative.getInteraction();
                int skip = creative.getSkip();
                int type = creative.getInteractionType();
                String link = interaction.getUrl();
                if (type == 3 && skip == 1) {
                    if (downloadInfo != null) {
                        link = downloadInfo.getDstLink();
                    }
                }

                // Hides the action button for download creatives that have a link, so only the
                // cover can start the download there.
                if (type == 3 && !TextUtils.isEmpty(link)) {
                    goView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // 5 秒后关闭开屏
                countDownTimer = new CountDownTimer(5000L, 1000) {
                    @Override
                    public void onTick(long time) {
                        String text = String.format(activity
                                .getString(ResourceIds.String.ume_splash_skip), time / 1000);
                        skipView.setText(text);
                    }

                    @Override
                    public void onFinish() {
                        // The countdown ending dismisses the ad the same way a skip tap does.
                        dismissInternal(false);
                    }
                };
                countDownTimer.start();

                // Exposure is reported once the timer starts, before showAd has added rootView to
                // the container.
                dispatchEventSync(103);
                reportBidResult(1);
                DisplayLimiter.getInstance().recordShow(adSlot, 2);
                BSLogger.w("api splash exposed.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * CLOSE_AD from any sender dispatches 106. DOWNLOAD_COMPLETE reports bid result 41 only when
     * its Long payload equals this ad's downloadId, so other downloads are ignored.
     */
    @Override
    public void onEvent(Event event) {
        int eventType = event.getId();
        if (eventType == AdEventType.CLOSE_AD) {
            dispatchEventSync(106);
        } else if (eventType == AdEventType.DOWNLOAD_COMPLETE) {
            Object data = event.getData();
            if (data instanceof Long) {
                long id = (long) data;
                if (id == downloadId) {
                    reportBidResult(41);
                }
            }
        }
    }

    /**
     * A non-zero bid price wins, otherwise the plain price is used: price 50 with bid 0 gives 50,
     * and price 50 with bid 80 gives 80.
     */
    @Override
    public int getEcpm() {
        int p = primaryEcpm == 0 ? 0 : primaryEcpm;
        int s = secondaryEcpm == 0 ? 0 : secondaryEcpm;
        return s == 0 ? p : s;
    }

    /**
     * Every cover or button click dispatches 105, records a click with DisplayLimiter and sends
     * click stats before acting. Click area 1 means the cover and 2 the button.
     */
    @Override
    public void onClick(View v) {
        if (v == coverView || v == goView) {

            dispatchEventSync(105);
            if(!clicked){
                clicked = true;
                reportBidResult(2);
            }
            DisplayLimiter.getInstance().recordShow(adSlot, 3);

            int where = v == coverView ? 1 : 2;
            reportClickStats(where);

            // 发起下载
            startDownload();

        } else if (v == skipView) {
            dismissInternal(false);
        }
    }

    /**
     * Returns true to consume every event, so the view's own click detection never runs. Clicks
     * come only from performClick on ACTION_UP, after the up event and time are captured, so the
     * click stats see the current touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downEvent = MotionEvent.obtain(event);
        } else if (action == MotionEvent.ACTION_UP) {
            upEvent = MotionEvent.obtain(event);
            touchUpTime = System.currentTimeMillis();
            v.performClick();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            downEvent = null;
            upEvent = null;
        }
        return true;
    }

    /**
     * Stops the countdown and leaves the EventBus, so CLOSE_AD and download events stop reaching
     * this ad.
     */
    @Override
    public void onDestroy() {
        cancelTimer();
        EventBus.getInstance().unregister(this);
        BSLogger.w("api splash destroy.");
    }

    /**
     * A null rootView means initViews had no Activity, so the load fails at once with 107 and
     * sends no request. DisplayLimiter records kind 1 here, kind 2 on exposure and kind 3 on
     * click.
     */
    @Override
    public void loadAd() {
        if (rootView == null) {
            reportError(-1, "界面渲染失败。");
            return;
        }
        requestSplashAd();

        DisplayLimiter.getInstance().recordShow(adSlot, 1);
    }

    /**
     * Does nothing until a response has set adData. It retries initViews if the views were not
     * built, then replaces the container's children with the splash. Rendering errors are printed,
     * not reported.
     */
    @Override
    public void showAd(ViewGroup container) {
        if (container == null) {
            BSLogger.e("api splash showAd:container == null");
            return;
        }

        if (adData == null || adData.getCreative() == null) {
            BSLogger.i("api 未请求到API splash 广告。");
            return;
        }

        try {
            if (rootView == null) {
                initViews();
            }
            if (rootView != null) {
                showSplash();
                container.removeAllViews();
                // -1 for both width and height is MATCH_PARENT, so the splash fills the container.
                container.addView(rootView, new RelativeLayout.LayoutParams(-1, -1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPlatformName() {
        return "API";
    }

    /**
     * Target of the DownloadHelper callback; onEvent matches DOWNLOAD_COMPLETE payloads against
     * the stored id.
     */
    private void setDownloadId(Long id) {
        downloadId = id;
    }
}
