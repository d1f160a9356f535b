/*
 * Abstract base for full-screen ads tied to an Activity: it holds the slot's config item, its ids
 * and an extra-info string, and declares the lifecycle, display, metadata and listener hooks that
 * each network implements. Close and show reports go through the AdReporter singleton with fixed
 * codes. The bidding win and eCPM hooks are no-ops, while loss notification must be implemented.
 * getPrice returns -1 unless overridden, and expireTime changes only through refreshExpireTime.
 */
package ad.base;

import android.app.Activity;
import android.os.SystemClock;

import com.braranor.ads.common.config.DownAppConfirmPolicy;

import ad.request.AdReporter;

import adconfig.AdConfig.AdConfigItem;

import event.AdEventListener;

import feedback.AdFeedback;

public abstract class AbstractFullscreenAd implements AdInterface {
    public static final int INVALID_PRICE = -1;

    public final AdConfigItem adSlot;
    public Activity activity;
    public String adSlotId;
    public String extraInfo;
    public String reqId;

    /**
     * adSlot must be non-null, since its slot and request ids are read once here.
     */
    public AbstractFullscreenAd(Activity activity, AdConfigItem adSlot, String extraInfo) {
        this.activity = activity;
        this.adSlot = adSlot;
        adSlotId = adSlot.getSlotId();
        reqId = adSlot.getReqId();
        this.extraInfo = extraInfo;
    }

    public abstract void load();

    public abstract void release();

    public abstract void dismiss();

    public abstract void recycle();

    public abstract void bindActivity(Activity activity);

    abstract public void reset();

    public abstract void setOrientation(int orientation);

    public abstract void setAdListener(AdEventListener listener);

    public abstract void setDownloadListener(AdFeedback downloadListener);

    public abstract String getTitle();

    public abstract String getPlatform();

    public abstract int getInteractionType();

    public abstract int getVideoDuration();

    public abstract int getPriceLevel();

    public abstract int getAdType();

    public abstract int getAdStyle();

    public abstract boolean isReady();

    public abstract void show();

    public abstract void onResume(Activity foreground);

    public abstract void onPause(Activity activity);

    public abstract void setDownAppPolicy(DownAppConfirmPolicy policy);

    public abstract void setVolume(int volume);

    @Override
    public abstract void sendLossNotification(int winPrice, int lossReason, String adnId);

    public void reportCloseEvent() {
        AdReporter.getInstance().reportRequestFromAd(adSlot, 3);
    }

    public void reportShowEvent() {
        AdReporter.getInstance().reportRequestFromAd(adSlot, 2);
    }

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void setBidECPM(int price) {

    }

    public int getPrice() {
        return INVALID_PRICE;
    }

    /**
     * Loaded ads expire 30 minutes after they arrive, as in AbstractAdRequest.
     */
    public long expireTime;

    /**
     * The deadline is elapsedRealtime plus 1,800,000 ms; nothing in this class reads it, so
     * whatever checks expiry must compare against this field.
     */
    public void refreshExpireTime() {
        expireTime = SystemClock.elapsedRealtime() + (30 * 60 * 1000);
    }
}
