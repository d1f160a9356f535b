/*
 * Keeps one six-slot long array per source and answers frequency-limit questions from it. Counts
 * reset when the stored timestamp falls in a different fixed clock window, and interval checks
 * compare the last timestamp with the current time. The map lives for the whole process and
 * entries are never removed.
 */
package com.syvaren.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每个广告源（报告位 + 上游广告位）的请求、展示、失败与加载耗时记录，以及据此的频次限制；
 * 请求数按小时计（hmr），展示数按天计（dms）；上限或间隔为 0 表示不限制
 */
public class NoClickRateLimiter {
    /**
     * The key is reportId and placement joined by "|"; the slots are indexed by the constants
     * below, and a timestamp of 0 means never.
     */
    private static final Map<String, long[]> RECORDS = new ConcurrentHashMap<>();
    private static final int REQUESTS = 0, SHOWS = 1, LAST_REQUEST = 2, LAST_SHOW = 3, LAST_FAILURE = 4, LOAD_TIME = 5;
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    /**
     * Creates a zeroed record on first use, so an unseen source passes every limit and interval
     * check.
     */
    private static long[] of(String reportId, String placement) {
        String key = reportId + "|" + placement;
        long[] record = RECORDS.get(key);
        if (record == null) {
            record = new long[6];
            RECORDS.put(key, record);
        }
        return record;
    }

    public static boolean isUnderRequestLimit(String reportId, String placement, int noClickRate, int maxPerHour) {
        long[] record = of(reportId, placement);
        // Passes when there is no cap, when the last request fell in an earlier hour window, or
        // while this hour's count is below the cap. With a cap of 5, a request is allowed at a
        // count of 4 and refused at 5.
        return maxPerHour <= 0 || !sameWindow(record[LAST_REQUEST], HOUR) || record[REQUESTS] < maxPerHour;
    }

    public static boolean isUnderShowLimit(String reportId, String placement, int maxPerDay, int exposureTime) {
        long[] record = of(reportId, placement);
        // Same rule as requests, using show counts and day windows.
        return maxPerDay <= 0 || !sameWindow(record[LAST_SHOW], DAY) || record[SHOWS] < maxPerDay;
    }

    private static boolean sameWindow(long last, long window) {
        // Windows are aligned to epoch time, so requests at 10:59 and 11:01 fall in different hour
        // windows, and day windows start at UTC midnight.
        return last / window == System.currentTimeMillis() / window;
    }

    public static boolean isRequestTooFrequent(String reportId, String placement, long intervalMillis) {
        return tooSoon(of(reportId, placement)[LAST_REQUEST], intervalMillis);
    }

    public static boolean isShowTooFrequent(String reportId, String placement, long intervalMillis) {
        return tooSoon(of(reportId, placement)[LAST_SHOW], intervalMillis);
    }

    public static boolean isLoadTooFrequent(String reportId, String placement, long intervalMillis) {
        return tooSoon(of(reportId, placement)[LAST_FAILURE], intervalMillis);
    }

    private static boolean tooSoon(long last, long intervalMillis) {
        // An interval of 0 or less disables the check, and so does a timestamp that was never set.
        // With an interval of 30000 and the last event 10 s ago, it returns true.
        return intervalMillis > 0 && last > 0 && System.currentTimeMillis() - last < intervalMillis;
    }

    public static void recordRequest(String reportId, String placement) {
        long[] record = of(reportId, placement);
        // The window test reads the old LAST_REQUEST value, so it must run before the timestamp is
        // updated. The count rises within the same hour and otherwise restarts at 1.
        record[REQUESTS] = sameWindow(record[LAST_REQUEST], HOUR) ? record[REQUESTS] + 1 : 1;
        record[LAST_REQUEST] = System.currentTimeMillis();
    }

    public static void recordLoaded(String reportId, String placement) {
        long[] record = of(reportId, placement);
        // Counts one show toward the daily cap in SHOWS and stamps LAST_SHOW, with the same reset
        // rule as recordRequest.
        record[SHOWS] = sameWindow(record[LAST_SHOW], DAY) ? record[SHOWS] + 1 : 1;
        record[LAST_SHOW] = System.currentTimeMillis();
    }

    public static void recordFailure(String reportId, String placement) {
        of(reportId, placement)[LAST_FAILURE] = System.currentTimeMillis();
    }

    public static long getRequestTime(String reportId, String placement) {
        return of(reportId, placement)[LAST_REQUEST];
    }

    public static void recordLoadTime(String reportId, String placement, int millis) {
        // Only the latest load time is kept.
        of(reportId, placement)[LOAD_TIME] = millis;
    }

    public static int getLoadTime(String reportId, String placement) {
        return (int) of(reportId, placement)[LOAD_TIME];
    }
}
