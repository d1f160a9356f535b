/*
 * Process-wide executor holder. A lazily created singleton gives out one unbounded
 * ThreadPoolExecutor, unless setExecutor has supplied another executor first.
 */
package com.syvaren.sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final ThreadFactory THREAD_FACTORY = new AdThreadFactory();
    public Executor executor;

    /**
     * The JVM creates INSTANCE only when getInstance first loads this holder class.
     */
    public static class SingletonHolder {
        public static final ThreadPool INSTANCE = new ThreadPool();

        public static ThreadPool get() {
            return INSTANCE;
        }
    }

    public ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Replaces any existing executor, and getExecutor returns the given one from then on.
     */
    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        if (this.executor == null) {
            // SynchronousQueue holds no tasks, so each task goes to an idle thread or a new one,
            // with no real limit. With 8 cores there are 9 core threads, and
            // allowCoreThreadTimeOut lets even those exit after 60 seconds idle.
            ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
                    CPU_COUNT + 1, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), THREAD_FACTORY);
            this.executor = poolExecutor;
            poolExecutor.allowCoreThreadTimeOut(true);
        }
        return this.executor;
    }

    public void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
