/*
 * Sends warning-level lines to the Android log, all under the tag in TAG.
 */
package logging;

import android.util.Log;

/** Warnings of the animation code, under one tag. */
public final class Logger {
    public static final String TAG = "Animation";

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
