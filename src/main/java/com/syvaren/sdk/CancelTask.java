/*
 * Runnable that cancels one RequestExecutor when run; RequestExecutor.execute hands one of these
 * to its cached thread pool.
 */
package com.syvaren.sdk;

public class CancelTask implements Runnable {
    public final RequestExecutor task;

    public CancelTask(RequestExecutor task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.cancel();
    }
}
