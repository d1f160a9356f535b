/*
 * Tries to satisfy a preload for one slot from a cached gateway response instead of the network,
 * running as a task. It reads the cached string stored under the configured prefix plus the slot
 * ID and stops quietly on a miss. On a hit it feeds the string to the slot's template helper,
 * parses it, copies rendering settings from the first bid group onto the slot, and hands the
 * string to PreloadManager. Only after those steps does it post the listener callback through
 * TaskExecutor. Any exception along the way is logged and swallowed.
 */
package ad.preload;

import android.text.TextUtils;
import android.util.Log;

import com.jd.ad.sdk.dl.model.JADSlot;

import ad.bid.BidGroup;
import ad.bid.GatewayResponse;
import ad.bid.SeatBid;
import cache.AdCacheReader;
import config.CacheConfig;
import executor.TaskExecutor;
import listener.AdLoadListener;
import logging.AdLogger;
import text.LogMessageBuilder;

/**
 * 从缓存加载广告的任务类
 */
public class CachedAdPreloader implements Runnable {

    public final PreloadManager loader;
    public final JADSlot adSlot;
    public final String cacheKey;
    public final AdLoadListener callback;

    public CachedAdPreloader(PreloadManager loader, JADSlot adSlot, String cacheKey, AdLoadListener callback) {
        this.loader = loader;
        this.adSlot = adSlot;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Reported before the read, so the manager hears of the lookup on misses as well as
            // hits.
            PreloadManager.onCacheLookup(loader, adSlot);
            String slotKey = (CacheConfig.keyPrefix() +
                    adSlot.getSlotID());
            String slotAd = AdCacheReader.Holder.INSTANCE.read(slotKey);
            // A null or empty entry ends the task without calling the listener, so on a miss
            // nobody is notified from here.
            if (TextUtils.isEmpty(slotAd)) {
                return;
            }
            PreloadManager.onCacheHit(loader, adSlot);
            if (adSlot.getDynamicRenderTemplateHelper() != null) {
                adSlot.getDynamicRenderTemplateHelper().a(slotAd);
            }
            GatewayResponse gatewayResponse = GatewayResponse.parse(slotAd);
            // Only the first bid group is used; if the seat bid, its groups or the nested seat bid
            // is absent, the slot keeps its current settings but the cached ad is still handed on
            // below.
            if (gatewayResponse.seatBid != null
                    && gatewayResponse.seatBid.bidGroups != null
                    && gatewayResponse.seatBid.bidGroups.size() > 0) {
                BidGroup bidGroup = gatewayResponse.seatBid.bidGroups.get(0);
                if (bidGroup != null) {
                    SeatBid data = bidGroup.seatBid;
                    if (data != null) {
                        adSlot.setTemplateId(data.templateId);
                        adSlot.setMediaSpecSetType(bidGroup.seatBid.mediaSpecSetType);
                        adSlot.setEventInteractionType(bidGroup.seatBid.eventInteractionType);
                        adSlot.setModelClickAreaType(bidGroup.seatBid.modelClickAreaType);
                    }
                }
            }
            PreloadManager.handleCachedAd(loader, cacheKey, slotAd);
            // The callback is queued only after handleCachedAd returns, and a null listener is
            // checked at run time on the executor, not here.
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    PreloadManager.dispatchCallback(loader, callback, adSlot.getAdDataRequestSourceType());
                }
            });
        } catch (Exception e) {
            AdLogger.error(LogMessageBuilder.builderOf("Exception while preload ad load from cache failed:")
                    .append(Log.getStackTraceString(e)).toString());
        }
    }
}
