/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads;

import android.content.Context;
import android.util.Log;

public class LXAdSdk {
    public static void init(Context context, LXSdkConfig sdkConfig) {
        if (sdkConfig.printLog) {
            Log.i("LXAdSdk", "init appId=" + sdkConfig.appId);
        }
    }
}
