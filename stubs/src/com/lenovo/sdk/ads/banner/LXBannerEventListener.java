/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.banner;

import com.lenovo.sdk.ads.LXError;

public interface LXBannerEventListener {
    void onADClicked();

    void onADExposed();

    void onADFailed(LXError error);

    void onADReceive();

    void onClosed();
}
