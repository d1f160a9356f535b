/*
 * unbind forwards to TTAdInitCallbacks.remove; an adapter that is not waiting is left as it is.
 */
package com.braranor.ads.mediation.adapter.tt.util;

/** Lets a released adapter go from the ones waiting for the CSJ SDK. */
public class TTAdUtil {
    public static void unbind(Object adapter) {
        TTAdInitCallbacks.remove(adapter);
    }
}
