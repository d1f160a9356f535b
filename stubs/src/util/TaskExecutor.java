/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: runs a task later on the main thread, where ad views are built. */
package util;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        MAIN.post(task);
    }
}
