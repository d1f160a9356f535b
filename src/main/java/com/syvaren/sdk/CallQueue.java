/*
 * Tracks running asynchronous calls by their request object in a concurrent map so that another
 * thread can cancel them. cancel removes the entry first, so cancelling twice calls cancel() only
 * once.
 */
package com.syvaren.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 进行中的异步请求，按请求记下，结束时移除
 */
public class CallQueue {
    public final Map<Object, Call3> calls = new ConcurrentHashMap<>();

    public void add(Object request, Call3 call) {
        calls.put(request, call);
    }

    public void remove(Object request) {
        calls.remove(request);
    }

    public void cancel(Object request) {
        Call3 call = calls.remove(request);
        if (call != null) {
            call.cancel();
        }
    }
}
