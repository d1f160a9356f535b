/*
 * Calls onFinish on the callback wrapped by a CallbackDelegate, which posts this task to its
 * callback executor.
 */
package com.syvaren.sdk;

/**
 * 基于异步请求的回调任务
 */
public class CallbackTask implements Runnable {
    public final RequestDispatcher.CallbackDelegate callback;

    public CallbackTask(RequestDispatcher.CallbackDelegate callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RequestDispatcher.CallbackDelegate.getDelegate(callback).onFinish();
    }
}
