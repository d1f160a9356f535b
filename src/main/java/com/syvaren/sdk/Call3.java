/*
 * Lets the caller stop an asynchronous request after it has been enqueued.
 */
package com.syvaren.sdk;

/**
 * 可取消的异步请求
 */
public interface Call3 {
    void cancel();
}
