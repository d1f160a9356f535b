/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served: only what the app calls, with the listener methods named a(), b()... as the app calls them; nothing is fetched. */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static String appId;
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, String id) {
        appId = id;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
