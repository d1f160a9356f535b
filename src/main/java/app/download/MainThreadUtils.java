/*
 * Routes work onto the main thread through one Handler on the main Looper. Work runs inline when
 * the caller is already on that thread, and is posted otherwise. FutureTask variants let callers
 * get a result or wait for completion.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class MainThreadUtils {
    /**
     * Guards reads of mainHandler in getHandler.
     */
    public static final Object lock = new Object();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init() {
    }

    public static boolean isMainThread() {
        return getHandler().getLooper() == Looper.myLooper();
    }

    public static Handler getHandler() {
        Handler handler;
        synchronized (lock) {
            handler = mainHandler;
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static void postTask(FutureTask<?> futureTask) {
        getHandler().post(futureTask);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    public static void postTaskDelayed(FutureTask<?> futureTask, long delayMillis) {
        getHandler().postDelayed(futureTask, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    public static <T> FutureTask<T> submit(Callable<T> callable) {
        return runOrPostTask(new FutureTask<>(callable));
    }

    /**
     * On the main thread the task has already finished when this returns. Elsewhere it is only
     * queued, and get() blocks until the main thread has run it.
     */
    public static <T> FutureTask<T> runOrPostTask(FutureTask<T> futureTask) {
        if (isMainThread()) {
            futureTask.run();
        } else {
            postTask(futureTask);
        }
        return futureTask;
    }

    /**
     * Blocks the calling thread until the runnable has finished on the main thread. When called on
     * the main thread it runs the runnable directly, because waiting for its own queue would never
     * return.
     */
    public static void runAndWait(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
            return;
        }
        FutureTask futureTask = new FutureTask(runnable, null);
        post(futureTask);
        try {
            futureTask.get();
        } catch (Exception e) {
            // Failures of the runnable arrive wrapped in ExecutionException. They are rethrown as
            // unchecked exceptions, so callers need no checked handling.
            throw new RuntimeException("Exception occured while waiting for runnable", e);
        }
    }
}
