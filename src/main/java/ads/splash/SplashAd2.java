/*
 * Contract for one splash ad source: fetch it, check readiness, validity and ECPM, then show,
 * release or destroy it.
 */
package ads.splash;

import android.view.ViewGroup;

public interface SplashAd2 {
    String getAdName();

    void fetchAdOnly();

    void show(ViewGroup container);

    void destroy();

    boolean isReady();

    boolean isValid();

    int getECPM();

    void release();

    boolean isExpired();
}
