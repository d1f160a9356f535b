/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk;

import android.content.Context;

/** The app's code never names the SDK's start call; this one keeps the app id it is started with. */
public class JadSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
