/*
 * A splash adapter whose loading, listener registration, destroy and show methods all do nothing,
 * so it never fills, never reports events and shows no view.
 */
package app.splash.empty;

import android.content.Context;
import android.view.ViewGroup;

import ad.base.AbstractAd;

import event.AdEventListener;

import adconfig.AdConfig;

public class EmptySplashAdapter extends AbstractAd {

    public EmptySplashAdapter(Context context, AdConfig.AdConfigItem ad) {
        super(context, ad);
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
        // A local price of 0 is always reported.
        return 0;
    }

    @Override
    public void showAd(ViewGroup view) {

    }

}
