/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.interstitial;

import com.lenovo.sdk.ads.LXError;

public interface LXInterstitialEventListener {
    void onReceive();

    void onError(LXError error);

    void onADExposed();

    void onADClicked();

    void onClosed();
}
