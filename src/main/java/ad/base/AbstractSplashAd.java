/*
 * Splash-ad base built on AbstractAdRequest that adds the context and an ad-source string, and
 * declares the load, show, platform-name and destroy hooks each network implements. Win and eCPM
 * notices are ignored, and a loss reports bid result code 8 with getBestPrice.
 */
package ad.base;

import android.content.Context;
import android.view.ViewGroup;

import adconfig.AdConfig.AdConfigItem;

public abstract class AbstractSplashAd extends AbstractAdRequest {
    public Context context;
    public String adSource;

    public AbstractSplashAd(Context context, AdConfigItem adSlot, String adSource) {
        super(adSlot);
        this.context = context;
        this.adSource = adSource;
    }

    @Override
    public AdConfigItem getAdSlot() {
        return adSlot;
    }

    abstract public void loadAd();

    abstract public void showAd(ViewGroup adContainer);

    abstract public String getPlatformName();

    abstract public void onDestroy();

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String adnId) {
        reportBidResult(8);
    }

    @Override
    public void setBidECPM(int price) {

    }
}
