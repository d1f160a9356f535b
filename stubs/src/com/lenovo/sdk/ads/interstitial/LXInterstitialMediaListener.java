/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.interstitial;

import com.lenovo.sdk.ads.LXError;

/** The stand-in's interstitial is an image: none of these is called. */
public interface LXInterstitialMediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoReady(long duration);

    void onVideoError(LXError error);
}
