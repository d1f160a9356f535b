/*
 * Starts a request for every configured banner candidate of one slot in a single pass, then picks
 * the highest-priced unexpired ad as the one to show. The constructor creates one adapter per
 * candidate through AdFactory2 and counts each candidate in remaining. Each load answer that
 * reaches onAdEvent, and each skipped candidate, lowers that count and calls scheduleNotify. While
 * answers are still pending, a provisional winner is chosen on the main thread without any
 * callback. After the last answer, the final winner is chosen, the losing ads get loss notices,
 * and the listener hears onAdLoad or onAdFailed. Later expose, click and close events go to the
 * listener until destroy clears it.
 */
package ads.controller;

import android.content.Context;
import android.view.ViewGroup;

import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.banner.BSBannerAdListener;

import ads.BannerAd;

import event.AdEvent;
import event.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.base.AbstractAd;

import ads.report.DisplayLimiter;

import adconfig.AdConfig;

import ad.request.AdReporter;

import app.download.MainThreadUtils;

import app.model.AdItem;

import stats.AdReportData;

import ads.provider.AdFactory2;

public class BannerAdLoader implements AdEventListener, BannerAd {
    /**
     * Set by destroy. Once it is true, loadCandidate fails at once instead of creating adapters.
     */
    public boolean destroyed = false;
    /**
     * True while a winner is selected; markReady and notifyLoadResult set it.
     */
    public boolean loaded = false;
    /**
     * Returned by isValid. It is set when a provisional winner exists, or as soon as the last
     * answer arrives.
     */
    public boolean ready = false;
    public final Context context;
    public final String slotId;
    public final List<AdConfig.AdConfigItem> candidates;
    /**
     * Holds every adapter that was created, whether or not its load later succeeded; selectBestAd
     * filters them by isUnexpired. Copy-on-write iteration works on a snapshot, so iterating never
     * throws ConcurrentModificationException when the list is re-sorted or grows meanwhile.
     */
    public final CopyOnWriteArrayList<AbstractAd> loadedAds = new CopyOnWriteArrayList<>();
    /**
     * The selected winner. show, getAdName and sendBidLoss all act on it.
     */
    public AbstractAd currentAd;
    public BSBannerAdListener listener;
    /**
     * Number of candidates still to answer. The final selection runs when it reaches zero or
     * below.
     */
    public int remaining;

    public BannerAdLoader(Context context, String slotId, List<AdConfig.AdConfigItem> candidates, BSBannerAdListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.candidates = candidates;
        // Set from the full candidate list; candidates that are skipped or not created are
        // deducted in loadCandidate.
        this.remaining = candidates.size();
        this.listener = listener;

        loadAllCandidates();
    }

    /**
     * Orders ads by effective price, highest first: the local price when it is positive, else
     * getPrice. Example: a1 with local 0 and price 50, a2 with local 80, gives 80 - 50 = 30, so a2
     * sorts ahead. GdtBannerAdapter always reports a local price of 0, so its getPrice decides.
     */
    public static int compareEcpm(AbstractAd a1, AbstractAd a2) {
        int ecpm1 = a1.getLocalPrice();
        if (ecpm1 <= 0) {
            ecpm1 = a1.getPrice();
        }
        int ecpm2 = a2.getLocalPrice();
        if (ecpm2 <= 0) {
            ecpm2 = a2.getPrice();
        }

        return ecpm2 - ecpm1;
    }

    /**
     * Final step, posted to the main thread once remaining reaches zero. It picks the winner and
     * sends loss notices to the rest. If destroy has already cleared the listener, the winner is
     * still stored but no callback fires.
     */
    private void notifyLoadResult() {
        currentAd = selectBestAd(true);
        if (listener != null) {
            if (currentAd != null) {
                loaded = true;
                listener.onAdLoad();
            } else {
                loaded = false;
                BSLogger.i("banner notify load complete but not find best ad adapter.");
                listener.onAdFailed(new AdError(13000, "无广告返回"));
            }
        }
    }

    /**
     * Provisional pick while answers are still pending, with no loss notices, so an ad can become
     * valid before every request has answered.
     */
    private void markReady() {
        currentAd = selectBestAd(false);
        if (currentAd != null) {
            loaded = ready = true;
        } else {
            loaded = false;
        }
    }

    @Override
    public void sendBidLoss() {
        // Reports the current winner as lost at its own bid price. Nothing happens before a winner
        // is chosen.
        if (currentAd != null) {
            currentAd.sendLossNotification(currentAd.getBidPrice(), -1, currentAd.reqId);
        }
    }

    @Override
    public String getAdName() {
        // Formats the winner's slot_name and slot_id from its extra info. It returns an empty
        // string when no winner is selected.
        if (currentAd != null) {
            Map<String, Object> extraInfo = currentAd.getExtraInfo();
            return extraInfo.get("slot_name") + ", posId=" + extraInfo.get("slot_id");
        }

        return "";
    }

    @Override
    public boolean isValid() {
        return ready;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        // Clearing the listener makes onAdEvent drop every later event, late load answers
        // included, so remaining stops counting down.
        destroyed = true;
        listener = null;
        for (AbstractAd adapter : loadedAds) {
            adapter.destroy();
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        if (adEvent == null || listener == null) {
            return;
        }

        AbstractAd adapter = adEvent.getTarget(AbstractAd.class);
        switch (adEvent.getCode()) {
            // Codes 100 and 101 are load answers, success or failure; GdtBannerAdapter sends them
            // from onADReceive and onNoAD. Both count down remaining and re-run selection and
            // reporting.
            case 100:
                remaining--;
                scheduleNotify();
                reportAdList();
                break;

            // Codes 103, 105 and 106 come from the exposure, click and close callbacks and go
            // straight to the listener.
            case 103:
                listener.onAdExpose();
                break;

            case 105:
                listener.onAdClick();
                break;

            case 106:
                listener.onAdClose();
                break;

            case 101:
                try {
                    // The arguments are read only for logging. The count-down sits in finally, so
                    // the event still counts as answered if reading them throws.
                    int errorCode = adEvent.getArg(1, Integer.class);
                    String errMsg = adEvent.getArg(2, String.class);
                    String adName = adEvent.getArg(3, String.class);
                    BSLogger.e("banner ad does not load,errCode:" + errorCode + ", errMsg:" + errMsg + ", adName:" + adName);
                } catch (Exception e) {
                    // 统一异常处理
                    e.printStackTrace();
                } finally {
                    remaining--;
                    scheduleNotify();
                    reportAdList();
                }
                break;
        }
    }

    @Override
    public void show(ViewGroup parent) {
        // Adds the winner's view to parent. It does nothing until a winner is chosen.
        if (currentAd != null) {
            currentAd.showAd(parent);
        }
    }

    @Override
    public int getECPM() {
        // Always 0 for this loader; the winner's price is not passed on.
        return 0;
    }

    /**
     * Sorts loadedAds in place by compareEcpm, then walks a copy. The first unexpired adapter
     * wins, and when notifyLosers is set, every later unexpired one gets a loss notice at its own
     * bid price. Example: prices 80, 50 (expired) and 30 give winner 80 and a notice only to 30.
     * Any exception returns the winner found so far, possibly null.
     */
    public final AbstractAd selectBestAd(boolean notifyLosers) {
        AbstractAd maxAdapter = null;
        try {
            Collections.sort(loadedAds, (o1, o2) -> compareEcpm(o1, o2));
            List<AbstractAd> copyList = new ArrayList<>(loadedAds);
            // 选出排序最高的可用广告，其余可用广告发送竞价失败通知
            for (AbstractAd adapter : copyList) {
                if (!adapter.isUnexpired()) {
                    continue;
                }
                if (maxAdapter == null) {
                    maxAdapter = adapter;
                    continue;
                }
                // Once all requests have answered, every available ad below the winner receives a loss notice.
                if (notifyLosers) {
                    adapter.sendLossNotification(adapter.getBidPrice(), -1, adapter.reqId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxAdapter;
    }

    public final boolean loadCandidate(AdConfig.AdConfigItem config) {
        // Returns true only on this path, which makes loadAllCandidates stop after onAdFailed has
        // been reported.
        if (context == null || destroyed) {
            loaded = false;
            ready = false;
            listener.onAdFailed(new AdError(10101, "加载广告时Context或配置为空。"));
            return true;
        }

        // A candidate the display limiter rejects sends no request and is counted as answered.
        if (!DisplayLimiter.getInstance().shouldShow(config)) {
            skipCandidate();
            return false;
        }

        // Every created adapter is tracked at once. A null result is counted as answered.
        AbstractAd adapter = AdFactory2.createFeedAd(context, config, this);
        if (adapter != null) {
            loadedAds.add(adapter);
        } else {
            skipCandidate();
        }
        return false;
    }

    /** A candidate that sends no request counts as answered, so the final notify still runs. */
    private void skipCandidate() {
        // Example: with three candidates and the first rejected, remaining goes from 3 to 2, and
        // the two loads then bring it to 0.
        remaining--;
        if (remaining <= 0) {
            scheduleNotify();
        }
    }

    /**
     * 一个广告请求结束(成功或失败)后调用。
     * 如果所有广告请求完成，通知广告竞价结果。
     */
    public final void scheduleNotify() {
        // Both branches post to the main thread, so selection and listener calls run there
        // whichever thread delivered the answer.
        if (remaining > 0) {
            MainThreadUtils.post(() -> markReady());
        } else {
            // ready is set before the post, so isValid turns true on the last answer, even before
            // the posted selection runs.
            this.ready = true;
            MainThreadUtils.post(() -> notifyLoadResult());
        }
    }

    /**
     * Logs the ads in the list's current order, which is sorted only after selectBestAd has run.
     * Adapters with null extra info are skipped.
     */
    public void logSortedAds() {
        List<AbstractAd> cacheList = new ArrayList<>(loadedAds);
        for (AbstractAd adapter : cacheList) {
            Map<String, Object> extraInfo = adapter.getExtraInfo();
            if (extraInfo != null) {
                BSLogger.i("Banner 异步请求结果排序：adName=" + extraInfo.get("slot_name") + ", adPos:" + extraInfo.get("slot_id") + ", ECPM=" + adapter.getLocalPrice() + ", FloorEcpm=" + adapter.getPrice());
            }
        }
    }

    /**
     * Reports nothing while answers are pending. Any answer that leaves remaining at zero or below
     * sends the stats of every created adapter for this slot.
     */
    public final void reportAdList() {
        List<AdItem> adList = new ArrayList<>();
        if (remaining <= 0) {
            AdItem item;
            for (AbstractAd adapter : loadedAds) {
                item = adapter.getAdStats();
                adList.add(item);
            }
            if (!loadedAds.isEmpty()) {
                AdReporter.getInstance().reportAdSources(slotId, adList, null);
            }
        }
    }

    /**
     * Builds a fixed-form AdReportData entry for each tracked adapter. Each entry carries only the
     * adapter's title and slot id, with state 2 and ecpm -2. The entries are reported for this
     * slot when any exist.
     */
    public final void reportSortedAdList() {
        List<AdItem> adList = new ArrayList<>();
        AdItem item;
        for (AbstractAd adapter : loadedAds) {
            item = new AdReportData();
            item.setState(2);
            item.setAdTitle(adapter.getAdSlot().getAdTitle());
            item.setSlotId(adapter.getAdSlot().getSlotId());
            item.setEcpm(-2);
            item.setSlotName("");
            adList.add(item);
        }

        if (!loadedAds.isEmpty()) {
            AdReporter.getInstance().reportAdSources(slotId, adList, null);
        }
    }

    public void loadAllCandidates() {
        // Tries the candidates in list order and stops early only when loadCandidate returns true.
        for (int i = 0; i < candidates.size(); i++) {
            AdConfig.AdConfigItem config = candidates.get(i);
            boolean stop = loadCandidate(config);
            if (stop) {
                break;
            }
        }
    }
}
