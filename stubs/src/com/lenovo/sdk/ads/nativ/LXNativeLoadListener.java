/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.nativ;

import com.lenovo.sdk.ads.LXError;

import java.util.List;

public interface LXNativeLoadListener {
    void onFailed(LXError error);

    void onADLoaded(List<LXNativeRenderData> ads);
}
