/*
 * Loads all configured splash ads for one activity in parallel and, once every config has
 * answered, selects the highest-priced ad whose isUnexpired is true. The constructor sets
 * pendingCount to the config count and creates an ad for each config. Success events (100),
 * failure events (107) and skipped configs each lower the count and call scheduleResultNotify.
 * That method posts updateBestAd for intermediate results and notifyLoadResult for the last one.
 * Results and display events reach the parent AdEventListener as new AdEvent codes. After each
 * selection updateApiPrice passes the winning price to the ad named API, and on close
 * reportTimesToApi sends that ad the expose and close times.
 */
package ads.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.braranor.ads.common.util.BSLogger;

import event.AdEvent;

import event.AdEventListener;

import app.ad.api.ApiSplashAd;

import ads.splash.SplashAd2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.MainThreadUtils;

import app.model.AdItem;

import ad.base.AbstractSplashAd;

import ads.report.DisplayLimiter;

import adconfig.AdConfig.AdConfigItem;

import ad.request.AdReporter;

import ads.provider.AdFactory2;

import stats.AdReportData;

public class SplashAdController implements AdEventListener ,SplashAd2{

    public final Activity activity;
    public final String posId;
    public final List<AdConfigItem> configs;
    /**
     * All created ads; a copy-on-write list, so iteration is not disturbed by ads added meanwhile,
     * and findBestAd reorders it in place.
     */
    public final CopyOnWriteArrayList<AbstractSplashAd> ads = new CopyOnWriteArrayList<>();
    /**
     * Configs without an outcome yet; zero or below means loading has ended.
     */
    public int pendingCount = 0;
    public boolean destroyed = false;
    public final AdEventListener listener;
    public AbstractSplashAd bestAd;
    public boolean loaded = false;
    public boolean finished = false;
    /**
     * Set on the expose event and read by reportTimesToApi; stays 0 if no expose event arrived.
     */
    public long exposeTime = 0L;
    public long closeTime = 0L;

    public SplashAdController(Activity activity, String posId, List<AdConfigItem> configs, AdEventListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.configs = configs;
        // Initialised before loading because skipped configs decrement it during loadAllConfigs;
        // an empty config list leaves it at 0 and the parent is never notified.
        this.pendingCount = configs.size();
        this.listener = listener;
        loadAllConfigs();
    }


    // Orders ads by descending price, using the bid price when no price is set.
    public static int compareEcpm(AbstractSplashAd first, AbstractSplashAd second) {
        // Example: price 0 with bid 300, against price 250, gives 250 - 300 = -50, so the first ad
        // sorts first.
        int firstValue = first.getEcpm();
        if (firstValue <= 0) {
            firstValue = first.getConfigPrice();
        }

        int secondValue = second.getEcpm();
        if (secondValue <= 0) {
            secondValue = second.getConfigPrice();
        }

        return secondValue - firstValue;
    }

    /**
     * Final result: sends code 100 to the parent when an unexpired ad exists, otherwise code 107
     * with 13000; the API price is updated before the parent hears the result.
     */
    private void notifyLoadResult() {
        this.bestAd =  this.findBestAd();
        this.updateApiPrice();
        if (this.listener != null) {
            if (this.bestAd != null) {
                this.loaded = true;
                this.listener.onAdEvent(new AdEvent(100));
            } else {
                this.loaded = false;
                this.listener.onAdEvent(new AdEvent(107, 13000, "无广告返回"));
            }

        }
    }

    /**
     * Intermediate refresh: finding an unexpired ad marks the controller loaded and finished
     * early, so isReady can be true while configs are still pending.
     */
    private void updateBestAd() {
        this.bestAd = this.findBestAd();
        this.updateApiPrice();
        if (this.bestAd != null) {
            this.loaded = true;
            this.finished = true;
        } else {
            this.loaded = false;
        }
    }

    /**
     * After logging, sends the best ad a loss notification with its best price, -1 and its
     * adSlotId.
     */
    @Override
    public void release() {
        if (this.bestAd != null ) {
            StringBuilder builder = new StringBuilder();
            builder.append("上报竞价失败适配器对象,被同步获取的竞价成功了，adName:");
            builder.append(this.bestAd.getPlatformName());
            builder.append(", adID:");
            builder.append(this.bestAd.getReqId());
            BSLogger.d(builder.toString());
            this.bestAd.sendLossNotification(this.bestAd.getBestPrice(), -1, this.bestAd.adSlotId);
        }
    }

    @Override
    public String getAdName() {
        if (this.bestAd != null ) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.bestAd.getPlatformName());
            builder.append(", posID=");
            builder.append(this.bestAd.getReqId());
            return builder.toString();
        } else {
            return "";
        }
    }

    @Override
    public boolean isReady() {
        return this.finished;
    }

    @Override
    public boolean isValid() {
        return this.loaded;
    }

    @Override
    public boolean isExpired() {
        return true;
    }

    /**
     * Marks the controller destroyed, so any later loadAdConfig call only skips its config, and
     * calls onDestroy on every created ad; the parent listener is kept.
     */
    @Override
    public void destroy() {
        this.destroyed = true;
        Iterator<AbstractSplashAd> iterator = this.ads.iterator();

        while (iterator.hasNext()) {
            AbstractSplashAd ad = iterator.next();
            ad.onDestroy();
        }

    }

    @Override
    public void show(ViewGroup group) {
        if (this.bestAd != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("splash show ,current adName=");
            builder.append(this.bestAd.getPlatformName());
            BSLogger.i(builder.toString());
            this.bestAd.showAd(group);
        }

    }

    @Override
    public void onAdEvent(AdEvent event) {
        if (event != null) {
            if (this.listener != null) {
                if (event.getCode() == 100) {
                    --this.pendingCount;
                    // Success and failure events both count as answered; reportBidResults sends
                    // nothing until the count reaches zero.
                    this.scheduleResultNotify();
                    this.reportBidResults();
                } else if (event.getCode() == 107) {
                    try {
                        int errorCode = event.getTarget(Integer.class);
                        String errorMessage = event.getArg(1, String.class);
                        String errorDetail = event.getArg(2, String.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        --this.pendingCount;
                        this.scheduleResultNotify();
                        this.reportBidResults();
                    }
                } else if (event.getCode() == 103) {
                    this.exposeTime = System.currentTimeMillis();
                    this.listener.onAdEvent(new AdEvent(103));
                } else if (event.getCode() == 105) {
                    this.listener.onAdEvent(new AdEvent(105));
                } else if (event.getCode() == 106) {
                    this.closeTime = System.currentTimeMillis();
                    // The times are passed to the API ad before the parent hears the close event.
                    this.reportTimesToApi();
                    this.listener.onAdEvent(new AdEvent(106));
                } else if (event.getCode() == 110) {
                    this.listener.onAdEvent(new AdEvent(110));
                }
            }
        }
    }

    /**
     * Calls loadAd on every created ad; pendingCount is not reset here.
     */
    @Override
    public void fetchAdOnly() {
        if (!this.ads.isEmpty()) {
            Iterator<AbstractSplashAd> iterator = this.ads.iterator();

            while (iterator.hasNext()) {
                iterator.next().loadAd();
            }
        }

    }

    @Override
    public int getECPM() {
        // Returns a price only while the best ad reports isUnexpired true; if price is zero or
        // below, the bid price is used, e.g. price 0 with bid 300 gives 300.
        if (this.bestAd != null&& this.bestAd.isUnexpired()) {
            int price = this.bestAd.getEcpm();
            int bidPrice = this.bestAd.getConfigPrice();
            return price <= 0 ? bidPrice : price;
        } else {
            return 0;
        }
    }

    /**
     * Returns the last ad whose platform name equals name, so with duplicate names the later ad
     * wins; name must be non-null because equals is called on it.
     */
    public final AbstractSplashAd findAdByName(String name) {
        AbstractSplashAd found = null;
        Iterator<AbstractSplashAd> iterator = this.ads.iterator();

        while(iterator.hasNext()) {
            AbstractSplashAd ad = iterator.next();
            if (name.equals(ad.getPlatformName())) {
                found = ad;
            }
        }

        return found;
    }

    /**
     * Sorts the shared list in place, then returns the first ad whose isUnexpired is true, or null
     * when none qualify or sorting throws.
     */
    public final AbstractSplashAd findBestAd() {
        try {
            Comparator<AbstractSplashAd> comparator = (first, second) -> {
                return compareEcpm(first, second);
            };

            Collections.sort(this.ads, comparator);
            List<AbstractSplashAd> snapshot = new ArrayList(this.ads);
            Iterator<AbstractSplashAd> iterator = snapshot.iterator();

            while(iterator.hasNext()) {
                AbstractSplashAd ad = iterator.next();
                if (ad.isUnexpired()) {
                    return ad;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Each config either waits for its created ad's events to lower pendingCount or is counted as
     * answered through skipConfig.
     */
    public final void loadAdConfig(AdConfigItem config) {
        if (this.activity != null && !this.destroyed) {
            if (!DisplayLimiter.getInstance().shouldShow(config)) {
                // An ad skipped here is counted as finished, so the final notify still runs.
                this.skipConfig();
                return;
            }
            BSLogger.i("splash can load ad ,source = "+config.getSource());
            AbstractSplashAd ad = AdFactory2.createSplashAd(activity, config, this);
            if (ad != null) {
                this.ads.add(ad);
            } else {
                this.skipConfig();
            }
        } else {
            // A null activity or a destroyed controller also only skips the config, without
            // sending an error.
            this.skipConfig();
        }
    }

    /**
     * Counts one config as answered and runs the same notify and report steps that a result event
     * runs.
     */
    private void skipConfig() {
        --this.pendingCount;
        this.scheduleResultNotify();
        this.reportBidResults();
    }

    /**
     * Example with two configs: the first answer leaves 1 and posts updateBestAd; the second
     * leaves 0, sets finished immediately and posts notifyLoadResult.
     */
    public final void scheduleResultNotify() {
        if (pendingCount <= 0) {
            this.finished = true;
            MainThreadUtils.post(() -> notifyLoadResult());
        } else {
            MainThreadUtils.post(() -> updateBestAd());
        }
    }

    /**
     * Logs each ad in the current list order, which matches the ranking only after findBestAd has
     * sorted the list.
     */
    public void logSortedResults() {
        Iterator<AbstractSplashAd> iterator = (new ArrayList(this.ads)).iterator();

        while (iterator.hasNext()) {
            AbstractSplashAd ad = iterator.next();
            StringBuilder builder = new StringBuilder();
            builder.append("SPLASH异步请求结果排序：adName=");
            builder.append(ad.getPlatformName());
            builder.append(", adPos:");
            builder.append(ad.getReqId());
            builder.append(", ECPM=");
            builder.append(ad.getEcpm());
            builder.append(", FloorEcpm=");
            builder.append(ad.getConfigPrice());
            builder.append("，isValid:");
            builder.append(ad.isUnexpired());
            BSLogger.i(builder.toString());
        }

    }
    // Passes expose and close times to the API ad: code 1 when it was shown itself, 8 otherwise.
    public final void reportTimesToApi() {
        // Nothing is sent when there is no best ad, or when the best ad is not the API ad and no
        // API ad was created; either time is still 0 if its event never arrived.
        if (this.bestAd != null) {
            AbstractSplashAd shownAd = this.findAdByName(this.bestAd.getPlatformName());
            AbstractSplashAd apiAd = this.findAdByName("API");
            if (shownAd != null) {
                if (shownAd instanceof ApiSplashAd && TextUtils.equals(shownAd.getPlatformName(), "API")) {
                    ((ApiSplashAd)shownAd).reportStats(this.exposeTime, this.closeTime, 1);
                } else if (apiAd instanceof ApiSplashAd) {
                    ((ApiSplashAd)apiAd).reportStats(this.exposeTime, this.closeTime, 8);
                }
            }

        }
    }
    /**
     * Reports the stats of every created ad once nothing is pending; earlier calls send nothing,
     * and so does a load that created no ad.
     */
    public final void reportBidResults() {
        List<AdItem> items = new ArrayList();
        if (pendingCount <= 0) {
            Iterator<AbstractSplashAd> iterator = this.ads.iterator();

            while(iterator.hasNext()) {
                AbstractSplashAd ad = iterator.next();
                AdReportData stats = ad.getAdStats();
                ad.getAdSlot().getId();
                items.add(stats);
            }

            if (!this.ads.isEmpty()) {
                AdReporter.getInstance().reportAdSources(this.posId, items, null);
            }

        }
    }


    /**
     * Sends a loss notification, with that ad's best price, to every ad whose adSlotId differs
     * from the best ad's; does nothing without a best ad.
     */
    public void reportLossToLosers() {
        Iterator<AbstractSplashAd> iterator = (new ArrayList(this.ads)).iterator();

        while (iterator.hasNext()) {
            AbstractSplashAd next = iterator.next();

            if (this.bestAd != null  && !this.bestAd.adSlotId.equals(next.adSlotId)) {
                StringBuilder builder = new StringBuilder();
                builder.append("上报竞价失败适配器对象，adName:");
                builder.append(next.getPlatformName());
                builder.append(", adID:");
                builder.append(next.getReqId());
                BSLogger.d(builder.toString());
                next.sendLossNotification(next.getBestPrice(), -1, next.adSlotId);
            }
        }

    }

    /**
     * Reports each ad with fixed state 2, ECPM -2 and an empty slot name, plus its slot title and
     * id; nothing is sent when no ad was created.
     */
    public final void reportFallbackList() {
        List<AdItem> items = new ArrayList();
        Iterator<AbstractSplashAd> iterator = this.ads.iterator();

        while(iterator.hasNext()) {
            AbstractSplashAd ad = iterator.next();
            AdItem reportData = new AdReportData();
            reportData.setState(2);
            reportData.setAdTitle(ad.getAdSlot().getTitle());
            reportData.setSlotId(ad.getAdSlot().getId());
            reportData.setEcpm(-2);
            reportData.setSlotName("");
            items.add(reportData);
        }

        if (!this.ads.isEmpty()) {
            AdReporter.getInstance().reportAdSources(this.posId, items, null);
        }

    }


    /**
     * Gives the ad named API the winning price: its own ECPM if it won with a positive value,
     * otherwise the best ad's ECPM, so another platform winning at 450 passes 450. Does nothing
     * when no API ad exists or no best ad is chosen.
     */
    public final void updateApiPrice() {
        AbstractSplashAd ad = this.findAdByName("API");
        if (ad instanceof ApiSplashAd) {
            ApiSplashAd apiAd = (ApiSplashAd)ad;
            if (this.bestAd != null) {
                apiAd.setClickType(this.bestAd == apiAd && apiAd.getEcpm() > 0 ? apiAd.getEcpm() : this.bestAd.getEcpm());
            }
        }

    }

    /**
     * Every config is attempted in turn, whatever the outcome of the earlier ones.
     */
    public void loadAllConfigs() {
        int size = this.configs.size();
        for(int index = 0; index < size; ++index) {
            this.loadAdConfig(this.configs.get(index));
        }

    }

}
