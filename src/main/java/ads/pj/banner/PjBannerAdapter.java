/*
 * A feed slot for the PJ network with no behavior of its own: the constructor passes the context
 * and slot to EmptySplashAdapter unchanged, and every other method comes from that class.
 */
package ads.pj.banner;

import android.content.Context;

import adconfig.AdConfig;

import app.splash.empty.EmptySplashAdapter;

/**
 * PJ feed (banner) slot made by AdFactory2.createFeedAd. The PIJ client (PijAdLoader) offers no
 * banner load, so, like the KS feed slot, it is the no-op EmptySplashAdapter: it loads and shows
 * nothing and bids 0.
 */
public class PjBannerAdapter extends EmptySplashAdapter {

    public PjBannerAdapter(Context context, AdConfig.AdConfigItem adSlot) {
        super(context, adSlot);
    }
}
