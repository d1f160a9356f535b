/*
 * Looks up ConnectivityManager once at construction and checks the active network on each
 * isAvailable call.
 */
package com.syvaren.sdk.http.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from the system's connectivity service.
 */
public class NetworkChecker {
    public final ConnectivityManager manager;

    public NetworkChecker(Context context) {
        this.manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isAvailable() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that exists but is not connected, counts as unavailable.
        return info != null && info.isConnected();
    }
}
