package ads.pj.banner;

import android.content.Context;
import android.view.ViewGroup;

import ad.base.AbstractAd;

import adconfig.AdConfig;

import event.AdEventListener;

/**
 * PJ feed (banner) slot made by AdFactory2.createFeedAd. The PIJ client (PijAdLoader) offers no
 * banner load, so, like the KS feed slot (EmptySplashAdapter), it loads and shows nothing and bids 0.
 */
public class PjBannerAdapter extends AbstractAd {

    public PjBannerAdapter(Context context, AdConfig.AdConfigItem adSlot) {
        super(context, adSlot);
    }

    @Override
    public void startLoad() {
    }

    @Override
    public void setAdListener(AdEventListener adListener) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public int getLocalPrice() {
        return 0;
    }

    @Override
    public void showAd(ViewGroup container) {
    }
}
