/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not served: only what the app (com.syvaren.sdk) calls; nothing is fetched. */
package com.baidu.mobads.sdk.api;

public class AdSettings {
    /**
     * Gives a fixed string in this stub, where the Baidu SDK gives its own version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
