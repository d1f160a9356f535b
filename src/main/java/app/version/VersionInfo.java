/*
 * Fixed build constants for the SDK: type, platform id, channel, app key, debug switch and
 * version.
 */
package app.version;

public class VersionInfo {
    public static final int SDK_TYPE = 1;
    public static final int PLATFORM_ID = 1;
    public static final String CHANNEL  = "";
    public static final String APP_KEY  = "";
    public static final boolean DEBUG_ENABLED = false;
    public static final String VERSION_NAME = "V1.0.4";

    public static int getVersionCode() {
        return 1400;
    }

    public static String getFullVersionName() {
        // Joins the version name and code with a dot, giving "V1.0.4.1400".
        return VERSION_NAME + "." + getVersionCode();
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }
}
