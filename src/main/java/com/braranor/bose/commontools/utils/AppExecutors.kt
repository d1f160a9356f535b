/*
 * Pairs a background executor with one that posts work to the main thread.
 */
package com.braranor.bose.commontools.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The executors a request runs on. Repositories make a new AppExecutors per request, so the
 * disk thread is shared by all of them; the main thread goes through [HandlerUtils].
 */
class AppExecutors {
    val diskIO: Executor = DISK_IO
    val mainThread: Executor = Executor { HandlerUtils.post(it) }

    private companion object {
        /**
         * One thread serves the whole process, so disk jobs from every instance run one at a time,
         * in the order they were submitted.
         */
        val DISK_IO: Executor = Executors.newSingleThreadExecutor()
    }
}
