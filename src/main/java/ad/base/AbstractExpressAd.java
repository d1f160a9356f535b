package ad.base;

import android.content.Context;

import adconfig.AdConfig.AdConfigItem;

import app.constant.AdRequestInfo;

import download.AdDownloadListener;

import feedback.AdFeedback;

import ads.nativeexpress.AdSize;

/**
 * Express ads inherit main-thread event dispatch and the 30-minute expiry from AbstractAdRequest.
 */
abstract public class AbstractExpressAd extends AbstractAdRequest {
    public static final int INVALID_PRICE = -1;
    public Context context;
    public AdSize nativeAdData;
    public String adSceneId;

    /**
     * The last argument is stored as adSceneId; the inherited adSlotId still comes from the slot.
     */
    public AbstractExpressAd(Context context, AdSize nativeAdData, AdConfigItem adSlot, String adSlotId) {
        super(adSlot);
        this.context = context;
        this.nativeAdData = nativeAdData;
        this.adSceneId = adSlotId;
    }

    abstract public void setInteractionListener(AdFeedback listener);

    /** Asks the network for up to count ads; the result comes back as event 100 (the items) or 101. */
    abstract public void loadAds(int count);

    abstract public void loadAds(int count, AdRequestInfo requestInfo);

    /** No network's loader takes a download listener, layout, position or count apart from loadAds. */
    public void bindDownloadListener(int position, AdDownloadListener listener) {
    }

    public void setLayout(int layoutType) {
    }

    public void setPosition(int position) {
    }

    public void setCount(int count) {
    }

    @Override
    public void sendWinNotification(int price) {

    }

    /**
     * Re-declared abstract, so express subclasses must override the base's loss handling.
     */
    @Override
    abstract public void sendLossNotification(int winPrice, int lossReason, String adnId);

    @Override
    public void setBidECPM(int price) {

    }

    /**
     * Always -1 unless overridden; the -1 sentinel means no price.
     */
    public int getExpressPrice() {
        return INVALID_PRICE;
    }
}
