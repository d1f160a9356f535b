/*
 * The synchronized check lets only the first call with a non-empty id start JadSdk. A call with an
 * empty id leaves inited false, so a later id still works.
 */
package util.math;

import android.content.Context;
import android.text.TextUtils;

import com.jd.ad.sdk.JadSdk;

/**
 * Starts the JD SDK once, with the network's app id (the config item's third app id).
 */
public class JdInitializer {
    private static boolean inited;

    public static synchronized void init(Context context, String appId) {
        if (inited || TextUtils.isEmpty(appId)) {
            return;
        }
        JadSdk.init(context.getApplicationContext(), appId);
        inited = true;
    }
}
