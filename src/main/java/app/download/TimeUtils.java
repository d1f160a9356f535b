/*
 * Reads the time since boot, and estimates the wall-clock instant of boot.
 */
package app.download;

import android.os.SystemClock;

public class TimeUtils {
    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getBootTimeMillis() {
        // Subtracting the time since boot from the current wall time gives the boot instant in
        // epoch millis. The result shifts whenever the wall clock is changed.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
