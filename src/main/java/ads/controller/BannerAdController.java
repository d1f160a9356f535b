/*
 * Runs a one-at-a-time waterfall for a single banner placement. The constructor sorts the ad
 * configs by ascending sort order and starts loading the first config whose ad can be created.
 * Each created ad reports back through onAdEvent. A success marks the controller loaded and
 * notifies the banner listener. A failure reports the result and schedules loadNextConfig for the
 * next config, until the list is used up. The fields configIndex, currentAd, loaded and finished
 * are shared by these paths, and show, getECPM and getAdName all act on whichever ad was created
 * last.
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

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.download.MainThreadUtils;

import ad.base.AbstractAd;

import ads.report.DisplayLimiter;

import adconfig.AdConfig.AdConfigItem;

import ad.request.AdReporter;

import ads.provider.AdFactory2;

public class BannerAdController implements AdEventListener, BannerAd {
    public final Context context;
    public final String posId;
    public BSBannerAdListener listener;
    public List<AdConfigItem> configs;
    public AdEventListener parentListener;
    /**
     * Index of the next config to try; loadNextConfig advances it after every attempt, so a retry
     * resumes just after the config that failed.
     */
    public int configIndex = 0;
    /**
     * The ad created from the most recent config; each new attempt replaces it, and show, getECPM,
     * getAdName and reporting all use it.
     */
    public AbstractAd currentAd;
    public boolean destroyed = false;
    public boolean loaded = false;
    /**
     * Set once loading has ended either way; loadNextConfig checks it so that its own 13000
     * failure is sent only if no earlier path already ended loading.
     */
    public boolean finished = false;

    public BannerAdController(Context context, String posId, List<AdConfigItem> configs, BSBannerAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        // Sorting comes before loadNextConfig because the waterfall walks the list by index; the
        // caller's list is sorted in place.
        Collections.sort(configs, (o1, o2) -> {
            return compareSortOrder((AdConfigItem)o1, (AdConfigItem)o2);
        });
        this.configs = configs;
        this.loadNextConfig();
    }

    /**
     * Ascending by sort order: orders 3 and 1 give 3 - 1 = 2, so the item with order 1 comes
     * first.
     */
    public static int compareSortOrder(AdConfigItem first, AdConfigItem second) {
        return first.getSortOrder() -
        second.getSortOrder();
    }

    /**
     * Sends the current ad a loss notification carrying its own bid price, -1 and its request id;
     * does nothing before any ad was created.
     */
    @Override
    public void sendBidLoss() {
        if (this.currentAd != null) {
            AbstractAd ad = this.currentAd;
            int price = ad.getBidPrice();
            ad.sendLossNotification(price, -1, this.currentAd.reqId);
        }

    }

    @Override
    public String getAdName() {
        if (this.currentAd != null && this.currentAd.isUnexpired()) {
            Map extraInfo = this.currentAd.getExtraInfo();
            StringBuilder builder = new StringBuilder();
            builder.append((String)extraInfo.get("slot_name"));
            builder.append(", pos_id:");
            builder.append((String)extraInfo.get("slot_id"));
            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * True only after a success event, since that is the only place where loaded becomes true, and
     * finished is set at the same time.
     */
    @Override
    public boolean isValid() {
        return this.finished && this.loaded;
    }

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public void destroy() {
        this.destroyed = true;
        if (this.currentAd != null) {
            this.currentAd.destroy();
        }

    }

    @Override
    public void onAdEvent(AdEvent event) {
        if (event != null) {
            if (this.currentAd != null) {
                AbstractAd target = event.getTarget(AbstractAd.class);
                int code = event.getCode();
                if (code == 100) {
                    this.finished = true;
                    this.loaded = true;
                    // Status 1 with error code 0 marks a successful load in the source report.
                    this.reportLoadResult(1, 0);
                    this.listener.onAdLoad();
                } else if (code == 103) {
                    this.listener.onAdExpose();
                } else if (code == 105) {
                    this.listener.onAdClick();
                } else if (code == 106) {
                    this.listener.onAdClose();
                } else if (code == 101) {
                    try {
                        int errorCode = event.getArg(1, Integer.class);
                        String errorMessage = event.getArg(2, String.class);
                        String errorDetail = event.getArg(3, String.class);
                        // The failure is reported before deciding whether to continue, so every
                        // failed config is recorded.
                        this.reportLoadResult(0, errorCode);
                        // Fails once the current ad is invalid and every config was tried, or after destroy.
                        if (this.currentAd != null && !this.currentAd.isUnexpired() && this.configIndex >= this.configs.size() || this.destroyed) {
                            this.finished = true;
                            this.loaded = false;
                            StringBuilder failedMessage = new StringBuilder();
                            failedMessage.append("banner 广告加载失败，所有广告同步加载结束。");
                            BSLogger.d(failedMessage.toString());
                            this.listener.onAdFailed(new AdError(13000, "未加载到广告。"));
                        } else {
                            StringBuilder nextMessage = new StringBuilder();
                            nextMessage.append("banner 同步请求广告加载失败，接着下一个请求。");
                            BSLogger.i(nextMessage.toString());
                            // The next attempt is posted to the main thread 10 ms later rather
                            // than called from inside this event callback.
                            MainThreadUtils.postDelayed(this::loadNextConfig, 10L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    @Override
    public void show(ViewGroup parent) {
        if (this.currentAd != null) {
            this.currentAd.showAd(parent);
        }

    }

    /**
     * Prefers the local price when it is positive: local 0 with price 500 returns 500, while local
     * 320 returns 320.
     */
    @Override
    public int getECPM() {
        if (this.currentAd != null) {
            int localPrice = this.currentAd.getLocalPrice();
            int price = this.currentAd.getPrice();
            return localPrice <= 0 ? price : localPrice;
        } else {
            return 0;
        }
    }

    /**
     * Returns true only when an ad object was created; a config rejected by DisplayLimiter returns
     * false, so loadNextConfig moves on to the next index.
     */
    public final boolean loadAdConfig(AdConfigItem config) {
        if (this.context != null && config != null && !this.destroyed) {
            if (!DisplayLimiter.getInstance().shouldShow(config)) {
                return false;
            } else  {
                this.currentAd = AdFactory2.createFeedAd(context, config, this);
                return this.currentAd != null;
            }
        } else {
            // A missing context or config, or a destroyed controller, ends loading here with error
            // 10101.
            this.loaded = false;
            this.finished = true;
            this.listener.onAdFailed(new AdError(10101, "加载广告时Context或配置为空。"));
            return false;
        }
    }

    /**
     * Exceptions from reading extra info or sending the report are caught and printed, so
     * reporting does not interrupt the event flow.
     */
    public final void reportLoadResult(int status, int errorCode) {
        if (this.currentAd != null) {
            try {
                Map extraInfo = this.currentAd.getExtraInfo();
                String slotName = (String)extraInfo.get("slot_name");
                AdReporter.getInstance().reportAdSource(this.posId, slotName, this.currentAd.getAdSlot().getId(), status, errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Tries configs from configIndex onward until one yields an ad; with a null or empty list it
     * returns without calling the listener.
     */
    public void loadNextConfig() {
        if (this.configs != null && !this.configs.isEmpty()) {
            boolean started;
            do {
                // Past the end with nothing started: fail with 13000 unless another path already
                // finished loading.
                if (this.configIndex >= this.configs.size()) {
                    if (!this.finished) {
                        this.finished = true;
                        this.loaded = false;
                        this.listener.onAdFailed(new AdError(13000, "未加载到广告。"));
                    }
                    return;
                }

                started = this.loadAdConfig((AdConfigItem)this.configs.get(this.configIndex));
                ++this.configIndex;
            } while(!started);

        }
    }

}
