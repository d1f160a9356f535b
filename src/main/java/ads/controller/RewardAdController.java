/*
 * Loads every configured reward ad at once and picks the best one after all of them have answered.
 * The constructor sets pendingCount to the number of configs and creates an ad for each config.
 * Every success or failure event, and every config that yields no ad, lowers pendingCount and
 * calls dispatchResult. Intermediate results post updateBestAd to the main thread; the last result
 * posts notifyLoadResult, which ranks the collected ads and reports either a load or a failure to
 * the listener. bestAd, loaded and finished are shared between these posted tasks and the getters,
 * and playback events are forwarded to the listener.
 */
package ads.controller;

import android.content.Context;

import com.braranor.ads.common.util.AdError;
import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.sdk.reward.BSRewardAdListener;

import ads.RewardAd;

import event.AdEvent;

import event.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.MainThreadUtils;

import app.model.AdItem;

import ad.base.AbstractRewardAd;

import ads.report.DisplayLimiter;

import adconfig.AdConfig.AdConfigItem;

import ad.request.AdReporter;

import ads.provider.AdFactory2;

import stats.AdReportData;

public class RewardAdController implements AdEventListener, RewardAd {
    public final Context context;
    public final String posId;
    public final List<AdConfigItem> configs;
    /**
     * Every ad created so far; a copy-on-write list, so iteration does not fail when ads are added
     * meanwhile, and findBestAd reorders it in place.
     */
    public final CopyOnWriteArrayList<AbstractRewardAd> ads = new CopyOnWriteArrayList<>();
    /**
     * Configs still waiting for an outcome; it starts at the config count, and reaching zero or
     * below triggers the final notify and the bid report.
     */
    public int pendingCount;
    public final boolean bidEnabled;
    public BSRewardAdListener listener;
    public boolean destroyed = false;
    /**
     * The ready ad with the highest ranking value at the last evaluation; null until some ad is
     * ready.
     */
    public AbstractRewardAd bestAd;
    public boolean loaded = false;
    public boolean finished = false;

    public RewardAdController(Context context, String posId,boolean biddingEnabled, List<AdConfigItem> configs, BSRewardAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.configs = configs;
        // Set before loading starts because loadAdConfig can already decrement it for configs it
        // skips. With an empty config list it stays 0 and the listener gets no load or failure
        // callback.
        this.pendingCount = configs.size();
        this.bidEnabled = biddingEnabled;
        this.listener = listener;
        loadAllConfigs();
    }

    // Orders ads by descending ECPM, using the floor value when no ECPM is set.
    public static int compareEcpm(AbstractRewardAd first, AbstractRewardAd second) {
        // Example: ECPM 0 with reward count 200, against ECPM 300, gives 300 - 200 = 100, so the
        // second ad sorts first.
        int firstValue = first.getEcpmValue();
        if (firstValue <= 0) {
            firstValue = first.getRewardCount();
        }

        int secondValue = second.getEcpmValue();
        if (secondValue <= 0) {
            secondValue = second.getRewardCount();
        }

        return secondValue - firstValue;
    }

    /**
     * Runs on the main thread after the last pending config. bestAd is refreshed even when the
     * listener is null, but loaded and the callbacks are only touched when a listener is present.
     */
    private void notifyLoadResult() {
        AbstractRewardAd best =  findBestAd();
        this.bestAd = best;
        if (this.listener != null) {
            if (best != null) {
                this.loaded = true;
                this.listener.onAdLoad();
            } else {
                this.loaded = false;
                BSLogger.i("reward notify Load complete but not find best ad adapter.");
                this.listener.onAdFailed(new AdError(13000, "无广告返回"));
            }
        }
    }
    /**
     * Intermediate refresh: a ready ad marks the controller loaded and finished before every
     * config has answered, so isAvailable can turn true early.
     */
    private void updateBestAd() {
        AbstractRewardAd best = this.findBestAd();
        this.bestAd = best;
        if (best != null) {
            this.loaded = true;
            this.finished = true;
        } else {
            this.loaded = false;
        }
    }
    @Override
    public void discard() {
        // Sends the best ad a loss notification with its getVideoDuration value, -1 and its reqId.
        if (this.bestAd != null) {
            this.bestAd.sendLossNotification(this.bestAd.getVideoDuration(), -1, this.bestAd.reqId);
        }
    }

    @Override
    public String getAdName() {
        if (this.bestAd != null) {
            Map extraInfo = this.bestAd.getExtraInfo();
            StringBuilder builder = new StringBuilder();
            builder.append((String)extraInfo.get("slot_name"));
            builder.append(", posID=");
            builder.append((String)extraInfo.get("slot_id"));
            return builder.toString();
        } else {
            return "";
        }
    }

    @Override
    public boolean isAvailable() {
        return this.finished;
    }
    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public void destroy() {
        // Clearing the listener makes onAdEvent ignore all later events, so no callback fires
        // after destroy; every created ad is then destroyed.
        this.destroyed = true;
        this.listener = null;
        Iterator<AbstractRewardAd> iterator = this.ads.iterator();
        while (iterator.hasNext()) {
            AbstractRewardAd ad = iterator.next();
            ad.destroy();
        }
    }

    @Override
    public void onAdEvent(AdEvent event) {
        if (event != null) {
            if (this.listener != null) {
                AbstractRewardAd target = event.getTarget(AbstractRewardAd.class);
                int code = event.getCode();
                if (code == 100) {
                    // Both success and failure (code 101) count toward pendingCount, so the final
                    // notify waits for every created ad to report.
                    this.pendingCount--;
                    this.dispatchResult();
                    this.reportBidResults();
                } else if (code == 102) {
                    this.listener.onAdShow();
                } else if (code == 103) {
                    this.listener.onAdExpose();
                } else if (code == 104) {
                    this.listener.onReward();
                } else if (code == 105) {
                    this.listener.onAdClick();
                } else if (code == 106) {
                    this.listener.onAdClose();
                } else if (code == 101) {
                    try {
                        int errorCode = event.getArg(1, Integer.class);
                        String errorMessage = event.getArg(2, String.class);
                        String errorDetail = event.getArg(3, String.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        --this.pendingCount;
                        this.dispatchResult();
                        this.reportBidResults();
                    }
                } else if (code == 107) {
                    try {
                        String message  = event.getArg(2, String.class);
                        // Error 13002 carries the message from argument 2 and leaves pendingCount
                        // unchanged.
                        this.listener.onError(new AdError(13002, message));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (code == 207) {
                    this.listener.onError(new AdError(13003, "视频发生错误"));
                } else if (code == 201) {
                    this.listener.onVideoCache();
                } else if (code == 206) {
                    this.listener.onVideoComplete();
                }
            }
        }
    }

    @Override
    public int getECPM() {
        // Returns the raw ECPM value without the reward count fallback used for ranking, so an ad
        // that was ranked on its fallback value returns its raw value of 0 or below here.
        return this.bestAd != null ? this.bestAd.getEcpmValue() : 0;
    }

    /**
     * Sorts the shared list in place with compareEcpm, then scans a copy and returns the first ad
     * whose isRewardReady is true; returns null when no ad is ready or sorting throws.
     */
    public final AbstractRewardAd findBestAd() {
        try {
            Comparator comparator = (first,second) -> {
                return compareEcpm((AbstractRewardAd) first, (AbstractRewardAd) second);
            };
            Collections.sort(this.ads, comparator);
            List<AbstractRewardAd> snapshot = new ArrayList<>(this.ads);
            Iterator<AbstractRewardAd> iterator = snapshot.iterator();

            while(iterator.hasNext()) {
                AbstractRewardAd ad = iterator.next();
                if (ad.isRewardReady()) {
                    return ad;
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only when the context is null or the controller is destroyed, which stops
     * loadAllConfigs; every other path returns false, so the loop goes on to the next config.
     */
    public final boolean loadAdConfig(AdConfigItem config) {
        if (this.context != null && !this.destroyed) {
            if (!DisplayLimiter.getInstance().shouldShow(config)) {
                // A config rejected by DisplayLimiter counts as answered right away.
                --this.pendingCount;
                this.dispatchResult();
                return false;
            } else {
                AbstractRewardAd ad = AdFactory2.createRewardAd(context,config, this.bidEnabled, this);
                if (ad != null) {
                    // pendingCount was set from the config count, so a config that is skipped or
                    // yields no ad is decremented here so the final notify still runs.
                    this.ads.add(ad);
                } else {
                    --this.pendingCount;
                    this.dispatchResult();
                }
                return false;
            }
        } else {
            this.loaded = false;
            this.finished = false;
            this.listener.onError(new AdError(10101, "加载广告时Context或配置为空。"));
            return true;
        }
    }

    /**
     * Example with three configs: the first two answers post updateBestAd, and the third brings
     * pendingCount to 0, sets finished at once and posts notifyLoadResult.
     */
    public final void dispatchResult() {
        if (pendingCount <= 0) {
            finished = true;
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
        Iterator<AbstractRewardAd> iterator = (new ArrayList(this.ads)).iterator();

        while (iterator.hasNext()) {
            AbstractRewardAd ad = iterator.next();
            Map extraInfo = ad.getExtraInfo();
            if (extraInfo != null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Reward异步请求结果排序：adName=");
                builder.append((String)extraInfo.get("slot_name"));
                builder.append(", adPos:");
                builder.append((String)extraInfo.get("slot_id"));
                builder.append(", ECPM=");
                builder.append(ad.getEcpmValue());
                builder.append(", FloorEcpm=");
                builder.append(ad.getRewardCount());
                BSLogger.i(builder.toString());

            }
        }
    }

    /**
     * Reports the stats of every created ad once no config is pending. Earlier calls build an
     * empty list and send nothing, and nothing is sent when no ad was created.
     */
    public final void reportBidResults() {
        List<AdItem> items = new ArrayList();
        if (pendingCount <= 0) {
            Iterator<AbstractRewardAd> iterator = this.ads.iterator();

            while(iterator.hasNext()) {
                AbstractRewardAd ad = iterator.next();
                items.add(ad.getAdStats());
            }
            if (!this.ads.isEmpty()) {
                AdReporter.getInstance().reportAdSources(this.posId, items, null);
            }
        }
    }

    /**
     * Sends a loss notification to every ad whose reqId differs from the best ad's; does nothing
     * when there is no best ad.
     */
    public void reportLossToLosers() {
        Iterator<AbstractRewardAd> iterator = (new ArrayList(this.ads)).iterator();

        while (iterator.hasNext()) {
            AbstractRewardAd next = iterator.next();
            if (this.bestAd != null && !this.bestAd.reqId.equals(next.reqId)) {
                Map extraInfo = next.getExtraInfo();
                if (extraInfo != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("上报竞价失败适配器对象，adName:");
                    builder.append((String)extraInfo.get("slot_name"));
                    builder.append(", adID:");
                    builder.append(next.getReqId());
                    BSLogger.d(builder.toString());
                }

                next.sendLossNotification(next.getVideoDuration(), -1, next.reqId);
            }
        }
    }

    /**
     * Reports each created ad with state 2, ECPM -2, an empty slot name, and its slot title and
     * id; nothing is sent when no ad was created.
     */
    public final void reportFallbackList() {
        List<AdItem> items = new ArrayList();
        Iterator<AbstractRewardAd> iterator = this.ads.iterator();

        while(iterator.hasNext()) {
            AbstractRewardAd ad = iterator.next();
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

    public void loadAllConfigs() {
        // The loop body is empty: the condition itself calls loadAdConfig and stops at the first
        // call that returns true.
        for(int index = 0; index < this.configs.size() && !this.loadAdConfig((AdConfigItem)this.configs.get(index)); ++index) {
        }
    }

    @Override
    public void showAD() {
        if (this.bestAd != null) {
            this.bestAd.onActivityDestroyed();
        }
    }
}
