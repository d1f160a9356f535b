/*
 * init does nothing once the SDK reports success. Otherwise it tries TTAdSdk.init and passes the
 * outcome to TTAdInitCallbacks.dispatch, so a failed start can be retried by a later init call.
 * get returns the SDK's manager.
 */
package com.braranor.ads.mediation.adapter.tt.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the CSJ SDK with the network's app id (the config item's third app id) and tells the
 * adapters waiting in TTAdInitCallbacks how it went.
 */
public class TTAdManagerHolder {

    public static synchronized void init(Context context, String appId) {
        if (TTAdSdk.isInitSuccess()) {
            return;
        }
        // Passing the application context keeps the SDK from holding on to an Activity.
        TTAdInitCallbacks.dispatch(TTAdSdk.init(context.getApplicationContext(), appId));
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /** An adapter that loads once the SDK is up. */
    public interface InitCallback {
        void onInitSuccess();

        void onInitFail();
    }

    /** An adapter registered with TTAdInitCallbacks: loads once the SDK is up. */
    public interface HttpClientHolder {
        void startLoad();

        void onInitFailed();
    }
}
