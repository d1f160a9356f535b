/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.rewardvideo;

import com.lenovo.sdk.ads.LXError;

public interface LXRewardVideoEventListener {
    void onADFailed(LXError error);

    void onADExposed();

    void onRewards();

    void onADClicked();

    void onVideoComplete();

    void onADClosed();

    void onADError(LXError error);

    void onADLoaded();
}
