/*
 * Thread factory for the ad loader pool that names threads "ADLoader #1", "ADLoader #2" and so on.
 */
package com.syvaren.sdk;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class AdThreadFactory implements ThreadFactory {

    /**
     * Counter is per factory instance, starting at 1 and safe across threads.
     */
    public final AtomicInteger threadCounter;

    public AdThreadFactory() {
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ADLoader #" + this.threadCounter.getAndIncrement());
        // Non-daemon threads keep the JVM alive while they run.
        thread.setDaemon(false);
        return thread;
    }
}
