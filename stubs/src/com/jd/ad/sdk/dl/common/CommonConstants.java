/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.dl.common;

public class CommonConstants {
    /** Where a close came from: the ad's close view, or the app removing the ad itself. */
    public enum ClickFrom {
        CLOSE, CUSTOM_CLOSE
    }

    /** How an ad was seen: attached to the window, or shown at once. */
    public enum ExposureType {
        EXPOSURE_ATTACHE_TO_WINDOW, EXPOSURE_INSTANCE;

        public int getIndex() {
            return ordinal();
        }
    }
}
