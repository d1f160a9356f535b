/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app calls; nothing is fetched. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/** init succeeds with any non-empty app id. */
public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static String appId;

    public static boolean init(Context context, String id) {
        if (!TextUtils.isEmpty(id)) {
            appId = id;
        }
        return isInitSuccess();
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
