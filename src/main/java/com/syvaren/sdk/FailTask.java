/*
 * Delivers an exception to the failure method of the callback held by a dispatcher delegate. It is
 * a Runnable, so the report runs wherever the task is scheduled.
 */
package com.syvaren.sdk;

public class FailTask implements Runnable {
    public final RequestDispatcher.CallbackDelegate task;
    public final Exception exception;

    public FailTask(RequestDispatcher.CallbackDelegate task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        RequestDispatcher.CallbackDelegate.getDelegate(task).onFailed(exception);
    }
}
