/*
 * Banner contract for ranking by validity, load state and eCPM, reporting a lost bid, showing and
 * destroying; pause defaults to doing nothing.
 */
package ads;

import android.view.ViewGroup;

/**
 * A banner controller as banner/BannerLoader ranks and drives it.
 */
public interface BannerAd {
    String getAdName();

    boolean isValid();

    boolean isLoaded();

    int getECPM();

    void sendBidLoss();

    void show(ViewGroup parent);

    void destroy();

    /** Banner adapters hold nothing to pause. */
    default void pause() {
    }
}
