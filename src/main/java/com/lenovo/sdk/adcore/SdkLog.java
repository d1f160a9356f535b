package com.lenovo.sdk.adcore;

import android.util.Log;

/** The SDK's log lines, under one tag. */
public final class SdkLog {
    public static final String TAG = "LXAdSdk";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
