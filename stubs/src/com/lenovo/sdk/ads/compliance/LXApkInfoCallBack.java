/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.compliance;

public interface LXApkInfoCallBack {
    void onApkInfo(LXApkInfo info);
}
