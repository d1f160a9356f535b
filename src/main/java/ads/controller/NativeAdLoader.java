/*
 * Loads native express ads from every allowed config item and hands all returned views to the
 * listener in one call. loadAll creates the adapters, sizes a CountDownLatch to their count, and
 * asks each adapter for one ad. It then waits on a separate thread for up to timeoutMs. Each 100
 * or 101 event counts the latch down, and 100 also collects the views it carries. When the wait
 * ends, results are reported and the listener gets either the views sorted by ECPM or an AdError.
 */
package ads.controller;

import android.content.Context;

import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.nativ.BSNativeAdListener;
import com.braranor.ads.sdk.nativ.NativeExpressAdView;

import ads.nativeexpress.AdSize;
import nativeads.NativeLoader;

import ad.base.AbstractExpressAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import ad.request.AdReporter;

import app.model.AdItem;

import stats.AdReportData;

import ads.provider.AdFactory2;

import event.AdEvent;
import event.AdEventListener;

import device.RequestInfo;

/**
 * 信息流广告加载器。
 * 与插屏/开屏不同，信息流支持单次返回多条广告，
 * 因此使用CountDownLatch同步等待所有请求完成后再统一投递。
 */
public class NativeAdLoader implements NativeLoader, AdEventListener {

    public final Context context;
    public final String placementId;
    public final AdSize adConfig;
    public final BSNativeAdListener listener;
    public final List<AdConfig.AdConfigItem> adList;
    public final ArrayList<AbstractExpressAd> adapters = new ArrayList<>();
    public final ArrayList<NativeExpressAdView> adViews = new ArrayList<>();
    /**
     * Stays null until loadAll or startAwait creates it; events that arrive before then count
     * nothing down.
     */
    public CountDownLatch latch;
    public long timeoutMs;
    public int pending = 0;
    public boolean cancelled = false;

    public NativeAdLoader(Context context, String placementId, AdSize adSize, List<AdConfig.AdConfigItem> list, BSNativeAdListener bSNativeAdListener) {
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adSize;
        this.listener = bSNativeAdListener;
        this.adList = list;
        // pending starts as the number of config items; loadAll resets it to the adapter count for the latch.
        this.pending = list.size();
        // A non-positive value from RequestInfo falls back to 3000 ms.
        this.timeoutMs = RequestInfo.getInstance().getTimestamp();
        if (this.timeoutMs <= 0) {
            this.timeoutMs = 3000L;
        }
    }


    //## 使用CountDownLatch同步等待所有广告请求完成
    private void awaitAndDeliver() {
        try {
            BSLogger.i("native await start. timeout=" + this.timeoutMs);
            // await is true when every adapter has answered and false when the timeout expired
            // first.
            boolean await = this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS);
            BSLogger.i("native await end.");
            // Source results are reported before delivery, whatever the outcome.
            reportResults();
            if (!this.adViews.isEmpty()) {
                BSLogger.i("native ad is not empty.");
                BSLogger.pub_w("native 广告加载成功。");
                sortAndCollect();
                this.listener.onAdLoaded(this.adViews);
                return;
            }
            BSLogger.i("native ad is empty.");
            // With zero adapters the latch starts at 0, so await returns true at once and the
            // listener gets error 13000 rather than the timeout error.
            if (await) {
                BSLogger.pub_w("native 没有广告填充。");
                this.listener.onAdFailed(new AdError(13000, "没有广告填充"));
                return;
            }
            BSLogger.pub_w("native 请求广告超时，未获取到广告。");
            this.listener.onAdFailed(new AdError(13001, "请求广告超时，未获取到广告"));
        } catch (InterruptedException e) {
            // Only an interrupted wait reaches here; it is reported as error 10002.
            e.printStackTrace();
            BSLogger.e("native ad occur exception. e=" + e.getMessage());
            BSLogger.pub_e("内部错误：" + e.getMessage());
            this.listener.onAdFailed(new AdError(10002, "内部错误，请将错误码和信息反馈给星河运营。"));
        }
    }

    @Override
    public void reportLoss() {
        if (!this.adapters.isEmpty()) {
            for (AbstractExpressAd adapter : this.adapters) {
                // Every adapter gets the same arguments (0, 0, ""), with no winner excluded.
                adapter.sendLossNotification(0, 0, "");
            }
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        if (this.listener == null) {
            return;
        }
        // A 100 event with a null or empty list still counts down, so it counts as an answer
        // without adding views.
        if (adEvent.getCode() == 100) {
            List list = adEvent.getTarget(ArrayList.class);
            if (list != null && !list.isEmpty()) {
                this.adViews.addAll(list);
            }
            if (this.latch != null) {
                this.latch.countDown();
            }
            BSLogger.d("native count down & mAdViews size =" + this.adViews.size());
        } else if (adEvent.getCode() == 101) {
            BSLogger.d("native count down & no ad.");
            CountDownLatch countDownLatch = this.latch;
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        }
    }

    public final void notifyLoss() {
        for (AbstractExpressAd adapter : this.adapters) {
            // Despite its name, this is the step that starts every request, each asking for one
            // ad.
            adapter.loadAds(1);
        }
    }

    public final void loadAdapter(AdConfig.AdConfigItem adConfigItem) {
        // An item adds no adapter when the context or item is null, the loader is cancelled,
        // DisplayLimiter refuses it, or the factory returns null.
        if (this.context != null && adConfigItem != null && !this.cancelled && DisplayLimiter.getInstance().shouldShow(adConfigItem)) {
            AbstractExpressAd adapter = AdFactory2.createBannerAd(this.context, adConfigItem, this.adConfig, this);
            if (adapter != null) {
                this.adapters.add(adapter);
            }
        }
    }

    public void cancel() {
        // cancelled is read only by loadAll and loadAdapter, so a wait already running still
        // delivers its result.
        this.cancelled = true;
    }

    public final void reportResults() {
        List<AdItem> list = new ArrayList<>();
        for (AbstractExpressAd adapter : this.adapters) {
            AdItem item = adapter.getAdStats();
            // Only stats with state 0 or higher are sent. The call still goes out with an empty
            // list when no entry passes but adapters exist.
            if (item.getState() >= 0) {
                list.add(item);
            }
        }
        if (!this.adapters.isEmpty()) {
            AdReporter.getInstance().reportAdSources(this.placementId, list, null);
        }
    }

    public final void reportEmptyResults() {
        List<AdItem> list = new ArrayList<>();
        for (AbstractExpressAd adapter : this.adapters) {
            AbstractExpressAd adapter2 = adapter;
            AdItem adReportData = new AdReportData();
            adReportData.setState(2);
            adReportData.setAdTitle(adapter2.getAdSlot().getAdTitle());
            adReportData.setSlotId(adapter2.getAdSlot().getSlotId());
            adReportData.setEcpm(-2);
            adReportData.setSlotName("");
            list.add(adReportData);
        }
        // Nothing is reported when no adapter was created.
        if (!this.adapters.isEmpty()) {
            AdReporter.getInstance().reportAdSources(this.placementId, list, null);
        }
    }

    /**
     * Orders high to low. Example: ECPM 20 versus 35 gives 35 - 20 = 15 > 0, so the 35 view comes
     * first.
     */
    public static int compareEcpm(NativeExpressAdView nativeExpressAdView, NativeExpressAdView nativeExpressAdView2) {
        int ecpm = nativeExpressAdView.getECPM();
        int ecpm2 = nativeExpressAdView2.getECPM();
        return ecpm2 - ecpm;
    }

    public final void sortAndCollect() {
        Collections.sort(this.adViews, (o1, o2) -> compareEcpm(o1, o2));
        for (NativeExpressAdView nativeExpressAdView : new ArrayList<>(this.adViews)) {
        }
    }

    public void loadAll() {
        if (this.cancelled) {
            return;
        }
        if (this.adList != null) {
            int length = this.adList.size();
            for (int i = 0; i < length; i++) {
                loadAdapter(this.adList.get(i));
            }
            // Every created adapter is asked for one ad with loadAds(1) before the wait starts.
            this.pending = this.adapters.size();
            // The latch is sized before notifyLoss starts the requests, so every answer lands on
            // it.
            this.latch = new CountDownLatch(this.pending);
            notifyLoss();
            startAwait();
        }
    }

    //## 将等待逻辑提交到独立线程执行，避免阻塞加载线程
    public final void startAwait() {
        // The latch is created here unless loadAll already created it.
        if (this.latch == null) {
            this.latch = new CountDownLatch(this.pending);
        }
        // Each call submits to a new single-thread executor, so the listener's onAdLoaded or
        // onAdFailed runs on that worker thread.
        Executors.newSingleThreadExecutor().submit(NativeAdLoader.this::awaitAndDeliver);
    }

}
