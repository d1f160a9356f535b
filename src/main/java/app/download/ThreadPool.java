/*
 * Shared singleton executor for background work, sized from the CPU count. The factory gives its
 * threads a readable name and normal daemon and priority settings. When the pool and its queue are
 * both full, the rejection handler drops the task, so execute never throws for overload.
 */
package app.download;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {
    public static ThreadPool instance = new ThreadPool();
    public final ThreadPoolExecutor executor;

    public ThreadPool() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 cores there are 5 core threads and at most 9 threads. Tasks queue (up to 128)
        // once the core threads are busy. Extra threads are created only when the queue is full,
        // and they stop after 1 second idle. The 9 running plus 128 queued tasks is the limit
        // before tasks are discarded.
        this.executor = new ThreadPoolExecutor(availableProcessors + 1, (availableProcessors * 2) + 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(128), new NamedThreadFactory(), new DiscardPolicy());
    }

    public static ThreadPool getInstance() {
        return instance;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final ThreadGroup group;
        public final String namePrefix;
        public final AtomicInteger poolNumber = new AtomicInteger(1);
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        public NamedThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // poolNumber is a field of this factory and is read once here, so threads are named
            // pure-pool-1-thread-1, pure-pool-1-thread-2, and so on.
            this.namePrefix = "pure-pool-" + this.poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // A stack size of 0 leaves the stack size to the VM's default. Daemon status and
            // priority are reset so the new thread does not inherit them from the creating thread.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
            return thread;
        }
    }

    // Silently drops tasks rejected by the pool
    public static class DiscardPolicy implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        }
    }

    public void execute(@NonNull Runnable runnable) {
        this.executor.execute(runnable);
    }

    public ThreadPoolExecutor getExecutor() {
        return this.executor;
    }
}
