/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.nativ;

import com.lenovo.sdk.ads.LXError;

/** The stand-in's native ads are images: none of these is called. */
public interface LXNativeMediaListener {
    void onVideoError(LXError error);

    void onVideoResume();

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
