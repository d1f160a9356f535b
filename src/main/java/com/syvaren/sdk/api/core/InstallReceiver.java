/*
 * Broadcast receiver for package installs or updates that passes the package name to a callback.
 */
package com.syvaren.sdk.api.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 应用安装或更新的广播：把包名交给回调
 */
public class InstallReceiver extends BroadcastReceiver {

    public interface InstallCallback {
        void onInstalled(String packageName);
    }

    public final InstallCallback callback;

    public InstallReceiver(InstallCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getData() != null) {
            // Package broadcasts carry a data URI of the form package:name, so the scheme-specific
            // part is the package name; intents without data are ignored.
            callback.onInstalled(intent.getData().getSchemeSpecificPart());
        }
    }
}
