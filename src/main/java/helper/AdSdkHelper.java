/*
 * Initialises the imported ad SDK once per process with an app id.
 */
package helper;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Starts the GDT SDK once, with the app id of the network (the config item's third app id).
 */
public class AdSdkHelper {
    private static boolean inited;

    public static synchronized void init(Context context, String appId) {
        // An empty id returns without setting inited, so a later call with a real id still
        // initialises.
        if (inited || TextUtils.isEmpty(appId)) {
            return;
        }
        GDTAdSdk.init(context.getApplicationContext(), appId);
        // Set only after init returns. If init throws, a later call retries.
        inited = true;
    }
}
