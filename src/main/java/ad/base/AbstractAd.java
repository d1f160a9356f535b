/*
 * Base for ads that load and then show inside a ViewGroup: it keeps the slot's config item, its
 * slot and request ids, and one AdReportData, while subclasses supply loading, showing, destroying
 * and a local price. Bid prices and reports built here go through the AdReporter singleton. The
 * loaded, expired and clicked flags and expireTime are public fields left for subclasses and
 * callers to set.
 */
package ad.base;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import ad.request.AdReporter;

import adconfig.AdConfig.AdConfigItem;

import event.AdEventListener;

import stats.AdReportData;

public abstract class AbstractAd implements AdInterface {

    public AdConfigItem adSlot;
    public Context context;
    public AdReportData adStats;
    public String adSlotId;
    public String reqId;
    public long expireTime;
    public boolean loaded = false;
    public boolean expired = false;
    /** Set by the subclasses' exposure and first-click callbacks. */
    public boolean exposed = false;
    public boolean clicked = false;

    /**
     * adSlot must be non-null, since its slot and request ids are read once here.
     */
    public AbstractAd(Context context, AdConfigItem adSlot) {
        this.context = context;
        this.adSlot = adSlot;
        adSlotId = adSlot.getSlotId();
        reqId = adSlot.getReqId();
        adStats = new AdReportData();
    }

    public abstract void startLoad();

    public abstract void destroy();

    public void reportCloseEvent() {
        AdReporter.getInstance().reportRequestFromAd(adSlot, 3);
    }

    public void reportShowEvent() {
        AdReporter.getInstance().reportRequestFromAd(adSlot, 2);
    }

    public void reportBidResult(int eventCode) {
        AdReporter.getInstance().reportEventFromAd(adSlot, eventCode, getBidPrice());
    }

    /**
     * Overwrites every field it sets on the single adStats, so only the latest stage, error and
     * hint remain.
     */
    public void fillAdStats(int stage, int error, String hint) {
        adStats.setAdnId(adSlot.getAdnId());
        adStats.setStage(stage);
        adStats.setErrorCode(error);
        adStats.setHint(hint);
        adStats.setGroupId(adSlot.getGroupId());
    }

    public abstract void showAd(ViewGroup container);

    public abstract int getLocalPrice();

    abstract public void setAdListener(AdEventListener adListener);

    @Override
    public void sendWinNotification(int price) {

    }

    /**
     * Reports code 8 with getBidPrice; the winning price, reason and network id passed in are
     * ignored.
     */
    @Override
    public void sendLossNotification(int winPrice, int lossReason, String adnId) {
        reportBidResult(8);
    }

    @Override
    public void setBidECPM(int price) {

    }

    public int getPrice() {
        if (adSlot == null || adSlot.getPrice() <= 0)
            return 0;
        return (int) adSlot.getPrice();
    }

    public AdConfigItem getAdSlot() {
        return adSlot;
    }

    public AdReportData getAdStats() {
        return adStats;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("slot_name", "CSJ");
        extra.put("slot_id", reqId);
        return extra;
    }

    public String getReqId() {
        return reqId;
    }

    /**
     * A positive local price wins, else the config price is used: local 0 with config 15 bids 15,
     * and local 20 bids 20.
     */
    public int getBidPrice() {
        int local = getLocalPrice();
        int price = getPrice();
        return (local <= 0) ? price : local;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing in this class sets expireTime, so until something does it stays 0 and this returns
     * false.
     */
    public boolean isUnexpired() {
        return SystemClock.elapsedRealtime() <= expireTime;
    }

}
