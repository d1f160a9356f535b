/*
 * Shared base for slot-driven ad requests: it keeps the slot's config item, one reusable
 * AdReportData and a single listener, and turns SDK callbacks into AdEvent codes posted through
 * MainThreadUtils.post. Pricing prefers the subclass's eCPM and falls back to the configured
 * price, and that same price goes with bid-result reports. A loaded ad counts as valid until the
 * deadline set by refreshExpireTime.
 */
package ad.base;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import ad.request.AdReporter;

import app.download.MainThreadUtils;

import adconfig.AdConfig.AdConfigItem;

import event.AdEvent;
import event.AdEventListener;

import stats.AdReportData;

public abstract class AbstractAdRequest implements AdInterface {
    public final AdConfigItem adSlot;
    public final AdReportData adStats;
    public String adSlotId;
    /**
     * Holds the request id from the config item; getReqId returns it, and subclasses may parse it.
     */
    public String dispatchEventCode;
    public long expireTime;
    public AdEventListener adListener;

    public AbstractAdRequest(AdConfigItem adSlot) {
        this.adSlot = adSlot;
        adSlotId = adSlot.getSlotId();
        dispatchEventCode = adSlot.getReqId();
        adStats = new AdReportData();
    }

    /**
     * The listener is read when the posted task runs, not when it is posted, so a listener set or
     * cleared in between decides delivery; with no listener the event is dropped.
     */
    private void dispatchEvent(int eventCode, Object[] obj) {
        AdEventListener listener = this.adListener;
        if (listener != null) {
            listener.onAdEvent(new AdEvent(eventCode, obj));
        }
    }

    abstract public int getEcpm();

    public AdReportData getAdStats() {
        return adStats;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("request_id", getReqId());
        return extra;
    }

    public String getReqId() {
        return dispatchEventCode;
    }

    public int getConfigPrice() {
        if (adSlot == null || adSlot.getPrice() <= 0)
            return 0;
        return (int) adSlot.getPrice();
    }

    /**
     * Example: an eCPM of -1 with a config price of 30 gives 30, while an eCPM of 45 gives 45
     * whatever the config says.
     */
    public int getBestPrice() {
        int ecpmPrice = getEcpm();
        int configPrice = getConfigPrice();
        return ecpmPrice <= 0 ? configPrice : ecpmPrice;
    }

    public boolean isUnexpired() {
        return SystemClock.elapsedRealtime() <= expireTime;
    }

    public void reportBidResult(int eventCode) {
        AdReporter.getInstance().reportEventFromAd(adSlot, eventCode, getBestPrice());
    }

    public void reportCloseEvent() {
        AdReporter.getInstance().reportRequestFromAd(adSlot, 3);
    }

    public void reportShowEvent() {
        AdReporter.getInstance().reportRequestFromAd(adSlot, 2);
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void fillAdStats(int stage, int error, String hint) {
        adStats.setAdnId(adSlot.getAdnId());
        adStats.setStage(stage);
        adStats.setErrorCode(error);
        adStats.setHint(hint);
        adStats.setGroupId(adSlot.getGroupId());
    }

    /**
     * Posts the same way as dispatchEventAsync, with an empty payload, so the listener runs later
     * rather than inside this call.
     */
    public void dispatchEventSync(int eventCode) {
        dispatchEventAsync(eventCode);
    }

    public void dispatchEventAsync(int eventCode, Object... obj) {
        // The lock covers only the post call, not the listener's later handling of the event.
        synchronized (this) {
            MainThreadUtils.post(() -> this.dispatchEvent(eventCode, obj));
        }
    }

    /**
     * Sets the deadline to now plus 1,800,000 ms on the elapsedRealtime clock, which isUnexpired
     * compares against; before any call expireTime is 0 and isUnexpired returns false.
     */
    public void refreshExpireTime() {
        //30分钟过期时间
        expireTime = SystemClock.elapsedRealtime() + (30 * 60 * 1000);
    }
}
