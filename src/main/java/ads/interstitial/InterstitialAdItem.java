/*
 * Defines one interstitial ad source that reports availability and eCPM, and can be prepared,
 * shown, released and destroyed.
 */
package ads.interstitial;

import android.app.Activity;

/**
 * 插屏广告接口
 */
public interface InterstitialAdItem {

    boolean isValid();

    boolean isAvailable();

    String getAdName();

    int getECPM();

    String getECPMLevel();

    void show(Activity activity);

    void show();

    void release();

    void destroy();

    void prepare(Activity activity);
}
