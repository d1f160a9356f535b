/*
 * Logcat wrapper under one tag, gated by the debug flag of the last built BSAdConfig and, for some
 * methods, also by a compile-time switch.
 */
package com.braranor.ads.common.util;

import android.util.Log;

import androidx.annotation.Keep;

import com.braranor.ads.common.managers.BSAdConfig;

/**
 * 日志打印
 */

@Keep
public class BSLogger {
    public static final String TAG = "bs_ad_mob";
    /**
     * Because DEBUG is false, the single-argument d, e, i and w print nothing. The Throwable
     * overloads and the pub_ methods depend on BSAdConfig.isDebug() alone.
     */
    private static final boolean DEBUG = false;

    public static void d(String message) {
        if (DEBUG && BSAdConfig.isDebug()) {
            Log.d(TAG, message);
        }
    }

    public static void e(String message) {
        if (DEBUG && BSAdConfig.isDebug()) {
            Log.e(TAG, message);
        }
    }

    /**
     * Unlike e(String), this overload ignores DEBUG and prints whenever the host config turns
     * debug on, so stack traces still appear.
     */
    public static void e(String message, Throwable tr) {
        if (BSAdConfig.isDebug()) {
            Log.e(TAG, message, tr);
        }
    }

    public static void i(String message) {
        if (DEBUG && BSAdConfig.isDebug()) {
            Log.i(TAG, message);
        }
    }

    public static void w(String message) {
        if (DEBUG && BSAdConfig.isDebug()) {
            Log.w(TAG, message);
        }
    }

    public static void w(String message, Throwable tr) {
        if (BSAdConfig.isDebug()) {
            Log.w(TAG, message, tr);
        }
    }

    /**
     * The pub_ variants carry messages meant for integrators, such as the init failures in
     * BSAdSdk; before any config is built, isDebug() is false and nothing prints.
     */
    public static void pub_d(String message) {
        if (BSAdConfig.isDebug()) {
            Log.d(TAG, message);
        }
    }

    public static void pub_e(String message) {
        if (BSAdConfig.isDebug()) {
            Log.e(TAG, message);
        }
    }

    public static void pub_i(String message) {
        if (BSAdConfig.isDebug()) {
            Log.i(TAG, message);
        }
    }

    public static void pub_w(String message) {
        if (BSAdConfig.isDebug()) {
            Log.w(TAG, message);
        }
    }
}
