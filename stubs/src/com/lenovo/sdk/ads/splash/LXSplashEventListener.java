/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.splash;

import com.lenovo.sdk.ads.LXError;

public interface LXSplashEventListener {
    void onADPresent();

    void onADClicked();

    void onADExposed();

    void onADFailed(LXError error);

    void onADTick(long millisUntilFinished);

    void onDismissed();

    void onADLoaded();
}
