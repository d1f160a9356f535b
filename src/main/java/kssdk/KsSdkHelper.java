/*
 * Initialises the imported SDK once per process with an app id. It is guarded and synchronized in
 * the same way as AdSdkHelper.
 */
package kssdk;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;

/**
 * Starts the Kuaishou SDK once, with the network's app id (the config item's third app id).
 */
public class KsSdkHelper {
    private static boolean inited;

    public static synchronized void init(Context context, String appId) {
        // An empty id returns without setting inited, so a later call with a real id still
        // initialises.
        if (inited || TextUtils.isEmpty(appId)) {
            return;
        }
        KsAdSDK.init(context.getApplicationContext(), appId);
        inited = true;
    }
}
