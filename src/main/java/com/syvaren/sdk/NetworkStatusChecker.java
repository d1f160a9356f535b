/*
 * Reports network availability through a NetworkChecker built from the application context rather
 * than the context passed in.
 */
package com.syvaren.sdk;

import android.content.Context;

import com.syvaren.sdk.http.connect.NetworkChecker;

/**
 * 网络状态检测
 */
public class NetworkStatusChecker implements ConnectionChecker {

    public final NetworkChecker networkChecker;

    public NetworkStatusChecker(Context context) {
        // A null context is passed on as null.
        Context context2 = context == null ? context : context.getApplicationContext();
        this.networkChecker = new NetworkChecker(context2);
    }

    @Override public boolean isAvailable() {
        return this.networkChecker.isAvailable();
    }
}
