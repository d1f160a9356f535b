/*
 * Each level forwards to the matching AdLogger call under TAG; info and log both use AdLogger.log.
 */
package com.syvaren.sdk;

/**
 * SDK 加载流程日志（标签 PIJ-Loader）
 */
public class Logger {
    public static final String TAG = "PIJ-Loader";

    public static void info(String msg) {
        AdLogger.log(TAG, msg);
    }

    public static void debug(String msg) {
        AdLogger.debug(TAG, msg);
    }

    public static void log(String msg) {
        AdLogger.log(TAG, msg);
    }

    public static void error(String msg) {
        AdLogger.error(TAG, msg);
    }
}
