/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /** The plugin version the stand-in is, as the app reads it to pick newer calls (isValid from 1310). */
    public static int getPluginVersion() {
        return 1410;
    }
}
