/*
 * Runnable that delivers a LoadResult through onSucceed of the delegate behind a CallbackDelegate,
 * so success can be posted as a task.
 */
package com.syvaren.sdk;

public class EventTask implements Runnable {
    public final RequestDispatcher.CallbackDelegate task;
    public final LoadResult event;

    public EventTask(RequestDispatcher.CallbackDelegate task, LoadResult event) {
        this.task = task;
        this.event = event;
    }

    @Override
    public void run() {
        RequestDispatcher.CallbackDelegate.getDelegate(task).onSucceed(event);
    }
}
