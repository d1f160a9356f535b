package com.syvaren.sdk;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK 日志（logcat）
 */
public class AdLogger {

    public static void log(String msg) {
        log("PIJ", msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String getStackTrace(Throwable throwable) {
        return stackTraceToString(throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return stackTraceToString(throwable);
    }
}
