/*
 * Loads interstitial ads from every config item at once and picks the adapter with the highest
 * ECPM once all requests have answered. The constructor creates one adapter per allowed config
 * item through AdFactory2 and passes itself as each adapter's event listener. Each 100 or 107
 * event, and each item that adds no adapter, lowers pending and posts a selection step to the main
 * thread. While pending is above zero, that step only refreshes bestAdapter. At zero, it picks the
 * final adapter and sends one 100 or 107 event to the outer listener. Codes 103, 105, 106 and 110
 * are passed on unchanged.
 */
package ads.controller;

import android.app.Activity;

import com.braranor.ads.common.util.BSLogger;

import event.AdEvent;
import event.AdEventListener;

import ads.interstitial.InterstitialAdItem;

import ad.base.AbstractFullscreenAd;

import app.model.AdItem;

import app.download.MainThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import ad.request.AdReporter;

import stats.AdReportData;

import ads.provider.AdFactory2;

/**
 * 插屏广告加载器。
 * 负责并发地从多个广告渠道加载广告，等待所有请求完成后按ECPM排序择优展示。
 * 实现 InterstitialAdItem，作为对外暴露的插屏对象。
 * 实现 AdEventListener，接收各广告adapter的事件回调。
 */
public class InterstitialAdLoader implements AdEventListener, InterstitialAdItem {

    public final Activity activity;
    public final String placementId;
    public final AdEventListener listener;
    public final List<AdConfig.AdConfigItem> adList;
    /**
     * selectBestAdapter sorts this list in place. Reporting methods iterate it directly or iterate
     * a copy.
     */
    public final CopyOnWriteArrayList<AbstractFullscreenAd> adapters = new CopyOnWriteArrayList<>();
    /**
     * Recomputed by every posted selection step, so it can change until the last request has
     * answered.
     */
    public AbstractFullscreenAd bestAdapter;
    public int pending;
    public boolean destroyed = false;
    /**
     * Set true only when a selection step finds a ready adapter. Read by isValid().
     */
    public boolean ready = false;
    /**
     * Can become true before pending reaches zero, because notifyNoAd sets it as soon as a ready
     * adapter exists.
     */
    public boolean finishedLoading = false;

    public InterstitialAdLoader(Activity activity, String placementId, List<AdConfig.AdConfigItem> adList, AdEventListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.adList = adList;
        // pending counts config items, not created adapters. Each 100 or 107 event, or each item
        // that adds no adapter, lowers it by one.
        this.pending = adList.size();
        this.listener = listener;
        // Runs last, after every field is assigned, because loadAdapter passes this to the factory
        // and may call listener.
        loadAll();
    }

    //## 从所有成功加载的适配器中，选出ECPM最高且仍然可用的那一个作为最终展示。
    public final AbstractFullscreenAd selectBestAdapter() {
        try {
            // Sorts into descending ECPM order, so the first ready adapter in the loop is the best
            // one still usable.
            Collections.sort(adapters, (a, b) -> compareEcpm(a, b));
            // A snapshot is iterated, and the first adapter whose isReady() is true wins.
            for (AbstractFullscreenAd ad : new ArrayList<>(adapters)) {
                if (ad.isReady()) {
                    return ad;
                }
            }
        } catch (Exception e) {
            // Any exception from sorting or isReady() falls through to null, which callers treat
            // as "no ad".
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each side uses getAdType() when it is positive and getVideoDuration() otherwise, and the
     * result orders high to low. Example: a has adType 0 and videoDuration 50, so it scores 50; b
     * has adType 80. The result is 80 - 50 = 30 > 0, so b sorts ahead of a.
     */
    public static int compareEcpm(AbstractFullscreenAd a, AbstractFullscreenAd b) {
        int ecpmA = a.getAdType();
        int ea = ecpmA <= 0 ? a.getVideoDuration() : ecpmA;
        int ecpmB = b.getAdType();
        return (ecpmB <= 0 ? b.getVideoDuration() : ecpmB) - ea;
    }

    //## pending=0才做notifyBestAdapter()
    private void notifyBestAdapter() {
        bestAdapter = selectBestAdapter();
        // With a null listener, bestAdapter is still updated, but ready keeps its old value and no
        // event is sent.
        if (listener != null) {
            if (bestAdapter != null) {
                ready = true;
                listener.onAdEvent(new AdEvent(100));
            } else {
                ready = false;
                BSLogger.i("interstitial notify Load complete but not find best ad adapter.");
                listener.onAdEvent(new AdEvent(107, 13000, "无广告返回"));
            }
        }
    }

    //## 刷新当前最优适配器
    private void notifyNoAd() {
        // Sends no event, so the outer listener hears only the final result from
        // notifyBestAdapter.
        bestAdapter = selectBestAdapter();
        if (bestAdapter != null){
            ready = true;
            finishedLoading = true;

        }else{
            ready = false;
        }
    }

    @Override
    public void release() {
        if (bestAdapter != null) {
            bestAdapter.sendLossNotification(bestAdapter.getInteractionType(), -1, bestAdapter.adSlotId);
        }
    }

    @Override
    public String getAdName() {
        // Gives "platform, posID=reqId" for the chosen adapter, or "" before any selection has
        // found one.
        return bestAdapter != null ? bestAdapter.getPlatform() + ", posID=" + bestAdapter.getReqId() : "";
    }

    @Override
    public boolean isAvailable() {
        return finishedLoading;
    }

    @Override
    public boolean isValid() {
        return ready;
    }

    @Override
    public void destroy() {
        destroyed = true;
        for (AbstractFullscreenAd ad : adapters) {
            ad.show();
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        // Events are dropped when there is nobody to forward them to; pending is then also left
        // unchanged.
        if (adEvent == null || listener == null) {
            return;
        }
        // Each 100 or 107 from an adapter counts as one finished request, whether it brought an ad
        // or not.
        if (adEvent.getCode() == 100) {
            pending--;
            //## 加载完成,尝试回调给业务方可用状态
            scheduleNotify();
            //## 检查是否可以触发统一上报
            reportBidResults();
        } else if (adEvent.getCode() == 107) {
            // The finally block lowers pending and schedules selection even if reading the event's
            // target or args throws, so a malformed 107 still counts as one finished request.
            try {
                int intValue = adEvent.getTarget(Integer.class).intValue();
                String str = adEvent.getArg(1, String.class);
                String str2 = adEvent.getArg(2, String.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                //## 无广告返回也要检查上报
                pending--;
                //## 仅当pending=0时,统一调用回调.否则只更新最优适配器
                scheduleNotify();
                //## 检查是否可以触发统一上报
                reportBidResults();
            }
        } else if (adEvent.getCode() == 103) {
            // Other codes are forwarded as new events without the original arguments; codes not
            // listed here are dropped.
            listener.onAdEvent(new AdEvent(103));
        } else if (adEvent.getCode() == 105) {
            listener.onAdEvent(new AdEvent(105));
        } else if (adEvent.getCode() == 106) {
            listener.onAdEvent(new AdEvent(106));
        } else if (adEvent.getCode() == 110) {
            listener.onAdEvent(new AdEvent(110));
        }
    }

    @Override
    public void prepare(Activity activity) {
        if (bestAdapter != null) {
            bestAdapter.onPause(activity);
        }
    }

    @Override
    public void show(Activity activity) {
        if (bestAdapter != null) {
            bestAdapter.bindActivity(activity);
        }
    }

    @Override
    public int getECPM() {
        // The ECPM is 0 unless the chosen adapter still reports isReady() as true.
        if (bestAdapter != null && bestAdapter.isReady()) {
            int adType = bestAdapter.getAdType();
            int videoDuration = bestAdapter.getVideoDuration();
            return adType <= 0 ? videoDuration : adType;
        }
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return bestAdapter != null && bestAdapter.isReady() ? bestAdapter.getTitle() : "";
    }

    /**
     * 尝试为一条广告配置创建适配器。
     * 若activity为空、正在结束或加载器已销毁，立即通知失败。
     *
     * @param adConfigItem 待加载的广告位信息。
     * @return true=已通知失败，应停止加载；false=可以继续加载下一条。
     */
    public final boolean loadAdapter(AdConfig.AdConfigItem adConfigItem) {
        // Here the 107 goes straight to the listener and pending is left unchanged. Returning true
        // makes loadAll skip every remaining item.
        if (activity == null || activity.isFinishing() || destroyed) {
            ready = false;
            finishedLoading = true;
            BSLogger.i("interstitial found activity is finishing.");
            listener.onAdEvent(new AdEvent(107, 13000, "无广告返回"));
            return true;
        }
        // Items blocked by DisplayLimiter or the factory add no adapter and lower pending at once;
        // loading continues.
        boolean added = false;
        if (DisplayLimiter.getInstance().shouldShow(adConfigItem)) {
            AbstractFullscreenAd adapter = AdFactory2.createInterstitialAd(activity, adConfigItem, this);
            if (adapter != null) {
                adapters.add(adapter);
                added = true;
            }
        }
        // Example: with 3 items and 1 blocked by DisplayLimiter, pending is 2 after loading, so
        // two adapter events are needed to reach zero.
        if (!added) {
            pending--;
            scheduleNotify();
            reportBidResults();
        }
        return false;
    }

    //## pending=0时返回可用最优的bestAdapter,剩余时只负责刷新最优适配器
    public final void scheduleNotify() {
        // Example: pending goes 2 → 1 on the first result, which posts notifyNoAd; 1 → 0 on the
        // second, which posts notifyBestAdapter. Values below zero also count as finished.
        if (pending <= 0) {
            //## 加载完成
            finishedLoading = true;
            // finishedLoading is set before the post, so isAvailable() can turn true while
            // notifyBestAdapter is still queued.
            MainThreadUtils.post(this::notifyBestAdapter);
        } else {
            //## 仍有请求未完成,只需要更新bestAdapter.
            MainThreadUtils.post(this::notifyNoAd);
        }
    }

    //## 输出各适配器的排序结果日志
    public void logAdapterRanks() {
        for (AbstractFullscreenAd ad : new ArrayList<>(adapters)) {
            BSLogger.i("INTERSTITIAL异步请求结果排序：adName=" + ad.getPlatform() + ", adPos:" + ad.getReqId() + ", ECPM=" + ad.getAdType() + ", FloorEcpm=" + ad.getVideoDuration());
        }
    }

    /**
     * 所有请求完成后（pending<=0）触发。
     * 遍历已收集的全部适配器对象，取出各自的广告源信息（AdItem），
     * 然后一次性上报。
     */
    public final void reportBidResults() {
        List<AdItem> list = new ArrayList<>();
        // Does nothing while requests are outstanding. Once pending is at or below zero, every
        // call reports the getAdStats() entry of every adapter.
        if (pending <= 0) {
            for (AbstractFullscreenAd adapter  : adapters) {
                list.add(adapter.getAdStats());
            }
            if (!adapters.isEmpty()) {
                AdReporter.getInstance().reportAdSources(this.placementId, list, null);
            }
        }
    }

    /**
     * 上报ECPM竞价失败回执。
     * 遍历剩余适配器,排除胜出的最优适配器，
     * 通过其 sendLossNotification 通知竞价失败。
     * 若没有胜出适配器（bestAdapter == null），则不上报。
     */
    public void reportBidLosses() {
        for (AbstractFullscreenAd ad : new ArrayList<>(adapters)) {
            // Adapters are matched by equal adSlotId values. When bestAdapter is null, no
            // loss is reported.
            if (bestAdapter != null && !bestAdapter.adSlotId.equals(ad.adSlotId)) {
                BSLogger.d("上报竞价失败适配器对象，adName:" + ad.getPlatform() + ", adID:" + ad.getReqId());
                // The -1 argument is passed for every losing adapter; the chosen one is skipped by
                // the slot-id check.
                ad.sendLossNotification(ad.getInteractionType(), -1, ad.adSlotId);
            }
        }
    }

    /**
     * 上报"空广告结果"。
     * 为每个适配器构建一条状态为2、ecpm为-2的广告源信息并一次性上报。
     */
    public final void reportEmptyBids() {
        List<AdItem> list = new ArrayList<>();
        // Title and slot id are taken from each adapter's getAdSlot(); only the fixed state and
        // ecpm differ from real stats.
        for (AbstractFullscreenAd adapter : adapters) {
            AbstractFullscreenAd adapter2 = adapter;
            AdItem adReportData = new AdReportData();
            adReportData.setState(2);
            adReportData.setAdTitle(adapter2.getAdSlot().getAdTitle());
            adReportData.setSlotId(adapter2.getAdSlot().getSlotId());
            adReportData.setEcpm(-2);
            adReportData.setSlotName("");
            list.add(adReportData);
        }
        // Nothing is sent when no adapter was created, even though an empty list was built.
        if (!adapters.isEmpty()) {
            AdReporter.getInstance().reportAdSources(this.placementId, list, null);
        }
    }

    /**
     * 显示广告
     */
    @Override
    public void show() {
        if (bestAdapter != null) {
            bestAdapter.recycle();
        }
    }

    /**
     * 并发加载所有广告配置。
     * loadAdapter()返回true（已通知失败）时停止。
     */
    public void loadAll() {
        // Items are handled in list order; the first true result ends the loop, and the items
        // after it are never tried.
        for (int i = 0; i < adList.size(); i++) {
            if (loadAdapter(adList.get(i))) {
                return;
            }
        }
    }
}
