/*
 * Static helpers over android.util.Log plus a small daily event store in SharedPreferences. log
 * writes at info level, under "PIJ" when no tag is given. debug writes at debug level, and e and
 * error write at error level. The three stack-trace helpers all render a throwable's
 * printStackTrace output as a string. getLogKey gives the day key under which LogStore appends
 * events.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK 日志（logcat）；事件日志按天记在 pij_event_log 中（EventReportTask）
 */
public class AdLogger {

    public static void log(String msg) {
        log("PIJ", msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf lets a null message log as "null" instead of failing.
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
        // throwable must be non-null; the whole trace, with causes, is captured in the writer.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String getStackTrace(Throwable throwable) {
        return stackTraceToString(throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return stackTraceToString(throwable);
    }

    public static Context getLogContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static String getLogKey() {
        // Day key of eight digits in local time, year then month then day, so all events of one
        // day share a key. A new formatter is created per call because SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static LogStore getLogStore(Context context) {
        // A new wrapper is created per call, but Android returns the same underlying preferences
        // for this file name.
        return new LogStore(context.getSharedPreferences("pij_event_log", Context.MODE_PRIVATE));
    }

    public static class LogStore {
        public final SharedPreferences preferences;

        public LogStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void saveLog(String key, String event, long time) {
            // Appends "event@time" and a newline to the key's current text, and apply writes it
            // asynchronously. For example, with "show@5\n" stored, saveLog(key, "click", 9) stores
            // "show@5\nclick@9\n".
            preferences.edit().putString(key, preferences.getString(key, "") + event + "@" + time + "\n").apply();
        }
    }
}
