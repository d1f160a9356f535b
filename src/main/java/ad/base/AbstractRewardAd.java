/*
 * Abstract base for rewarded ads: it keeps the context, the config item, the slot and request ids
 * and an optional download listener, and leaves reward details, showing, muting and teardown to
 * each network subclass. Close and show reports use the AdReporter singleton with fixed codes 3
 * and 2. getRewardPrice defaults to -1 and getLocalPrice to 0, and the win and eCPM bidding hooks
 * do nothing.
 */
package ad.base;

import android.app.Activity;
import android.content.Context;

import ad.request.AdReporter;

import adconfig.AdConfig.AdConfigItem;

import download.AdDownloadListener;

import event.AdEventListener;

public abstract class AbstractRewardAd implements AdInterface {
    public final static int INVALID_PRICE = -1;
    public AdConfigItem adSlot;
    public Context context;
    public String adSlotId;
    public String reqId;
    /**
     * Starts null, is set through setDownloadListener and is read back by getDownloadListener,
     * with no null check in either.
     */
    public AdDownloadListener downloadListener = null;

    /**
     * adSlot must be non-null, since its slot and request ids are read once here.
     */
    public AbstractRewardAd(Context context, AdConfigItem adSlot) {
        this.context = context;
        this.adSlot = adSlot;
        adSlotId = adSlot.getSlotId();
        reqId = adSlot.getReqId();
    }

    abstract public void destroy();

    abstract public int getEcpmValue();

    abstract public String getRewardName();

    abstract public int getRewardCount();

    abstract public int getVideoDuration();

    abstract public int getPlayableLength();

    abstract public boolean isRewardVerified();

    abstract public boolean isRewardReady();

    abstract public void show();

    abstract public void setAdListener(AdEventListener listener);

    abstract public void setMute(boolean muted);

    abstract public void onActivityDestroyed();

    abstract public void sendLossNotification(int winPrice, int lossReason, String adnId);

    public void reportCloseEvent() {
        AdReporter.getInstance().reportRequestFromAd(adSlot, 3);
    }

    public void reportShowEvent() {
        AdReporter.getInstance().reportRequestFromAd(adSlot, 2);
    }

    /**
     * This default differs from getLocalPrice: -1 here and 0 there, so a check for values at or
     * below zero treats both as having no price.
     */
    public int getRewardPrice() {
        return INVALID_PRICE;
    }

    public int getLocalPrice() {
        return 0;
    }

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void setBidECPM(int price) {

    }

    public AdDownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(AdDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void onActivityResumed(Activity resumedActivity) {
        this.onActivityDestroyed();
    }
}
