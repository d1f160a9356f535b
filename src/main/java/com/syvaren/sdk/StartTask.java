/*
 * Runnable that calls onStart on the delegate behind a CallbackDelegate, so the start notice can
 * be posted as a task.
 */
package com.syvaren.sdk;

public class StartTask implements Runnable {
    public final RequestDispatcher.CallbackDelegate task;

    public StartTask(RequestDispatcher.CallbackDelegate task) {
        this.task = task;
    }

    @Override
    public void run() {
        RequestDispatcher.CallbackDelegate.getDelegate(task).onStart();
    }
}
