/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.status.SDKStatus;
import java.util.Map;
import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    /**
     * This only keeps the id and ignores the context, while the real init also starts the SDK.
     */
    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    /** The ids a server-bidding request carries: the buyer id and the SDK info for a slot. */
    public static class GDTAdManager {
        public String getBuyerId(Map<String, Object> extra) {
            return appId == null ? "" : "buyer-" + appId;
        }

        public String getSDKInfo(String posId) {
            return "sdk-" + SDKStatus.getPluginVersion() + "-" + posId;
        }
    }
}
