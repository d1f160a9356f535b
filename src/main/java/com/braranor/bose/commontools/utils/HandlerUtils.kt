/*
 * Runs work on the main thread through one Handler bound to the main Looper. Callers post
 * Runnables or FutureTasks directly. runOnMainThread and runBlocking instead run the work inline
 * when already on the main thread, and queue it otherwise.
 */
package com.braranor.bose.commontools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

// 主线程运行的工具类
object HandlerUtils {

    private val lock = Any()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun assertMainThread() {
        isMainThread()
    }

    /**
     * True when the calling thread's Looper is the main Looper. A thread without a Looper gets
     * null, and so false.
     */
    fun isMainThread(): Boolean {
        return getHandler().looper == Looper.myLooper()
    }

    fun getHandler(): Handler {
        synchronized(lock) {
            return mainHandler
        }
    }

    fun post(runnable: Runnable?) {
        var handler: Handler = getHandler()
        handler.post(runnable!!)
    }

    fun post(future: FutureTask<*>?) {
        var handler: Handler = getHandler()
        handler.post(future!!)
    }

    fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        var handler: Handler = getHandler()
        handler.postDelayed(runnable!!, delayMillis)
    }

    fun postDelayed(future: FutureTask<*>?, delayMillis: Long) {
        var handler: Handler = getHandler()
        handler.postDelayed(future!!, delayMillis)
    }

    fun removeCallbacks(runnable: Runnable?) {
        var handler: Handler = getHandler()
        handler.removeCallbacks(runnable!!)
    }

    fun <T> callOnMainThread(callable: Callable<T>?): FutureTask<T> {
        val future = FutureTask(callable)
        return runOnMainThread(future)
    }

    /**
     * On the main thread, the task completes before this returns. Elsewhere, the returned future
     * finishes later, once the main queue reaches it.
     */
    fun <T> runOnMainThread(future: FutureTask<T>): FutureTask<T> {
        if (isMainThread()) {
            future.run()
        }
        else {
            post(future)
        }
        return future
    }

    fun runBlocking(runnable: Runnable) {
        // Running inline here is needed, since posting and then waiting on the main thread would
        // block the thread that must run the task. Errors from the task or the wait are rethrown
        // wrapped in RuntimeException.
        if (isMainThread()) {
            runnable.run()
            return
        }

        val future = FutureTask<Any?>(runnable, null)
        getHandler().post(future)

        try {
            future.get()
        }
        catch (e: Exception) {
            throw RuntimeException("Exception occured while waiting for runnable", e)
        }
    }

}
