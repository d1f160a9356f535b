/*
 * Abstract contract for feed ads: subclasses supply click handling, the listener, the
 * download-confirm policy, images, title, position and count. The three bidding callbacks do
 * nothing here, and getFeedPrice returns the INVALID_PRICE value -1 unless overridden.
 */
package ad.base;

import android.content.Context;

import com.braranor.ads.common.config.DownAppConfirmPolicy;

import java.util.List;

import event.AdEventListener;

abstract public class AbstractFeedAd implements AdInterface {
    /**
     * getFeedPrice returns -1 by default, which differs from a price of 0.
     */
    public static final int INVALID_PRICE = -1;

    public AbstractFeedAd(Context context, String adsenseName, String adSlotId, String reqId) {

    }

    abstract public void onClick(int position);

    abstract public void setAdListener(AdEventListener listener);

    abstract public void setDownAppPolicy(DownAppConfirmPolicy downAppEventListener);

    abstract public void setImageUrls(List<String> imageUrl);

    abstract public void setTitle(String title);

    public abstract void setPosition(int position);

    public abstract void setCount(int count);

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String adnId) {

    }

    @Override
    public void setBidECPM(int price) {

    }

    public int getFeedPrice() {
        return INVALID_PRICE;
    }
}
