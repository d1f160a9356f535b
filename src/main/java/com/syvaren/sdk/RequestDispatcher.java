/*
 * Runs HTTP calls on the caller's thread through callSync, or in the background through enqueue.
 * enqueue wraps the call in a RequestCall and pairs it with a callback adapter in a
 * ResultFutureTask. It then registers the task in callQueue under the call, submits it to the
 * HttpClient work executor and returns the task as a Call3 handle. cancel(tag) hands the tag to
 * callQueue. CallbackDelegate moves each callback event onto the HttpClient callback executor.
 */
package com.syvaren.sdk;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * 请求分发器
 */
public class RequestDispatcher {
    /**
     * Created lazily by getInstance; the constructor needs HttpClient.getInstance() to supply the
     * work executor.
     */
    public static RequestDispatcher instance;
    public final Executor executor;
    public final CallQueue callQueue;

    public RequestDispatcher() {
        this.executor = HttpClient.getInstance().getWorkExecutor();
        this.callQueue = new CallQueue();
    }

    public static CallQueue getCallQueue(RequestDispatcher dispatcher) {
        return dispatcher.callQueue;
    }

    public static RequestDispatcher getInstance() {
        // The lock is taken only while the instance is still unset, and the second check stops two
        // racing threads from each creating one.
        if (instance == null) {
            synchronized (RequestDispatcher.class) {
                if (instance == null) {
                    instance = new RequestDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the RequestCall on the calling thread and returns its result; exceptions from it
     * propagate to the caller.
     */
    public <S, F> LoadResult<S, F> callSync(Call call, Type failedType, Type succeedType) throws Exception {
        final RequestCall<S, F> rawCall = new RequestCall<>(call, failedType, succeedType);
        return rawCall.call();
    }

    public <S, F> Call3 enqueue(Call call, AbstractRequestCallback<S, F> callback) {
        // The callback supplies the failure and success types for the RequestCall, so it must not
        // be null.
        final RequestCall<S, F> rawCall = new RequestCall<>(call, callback.getFailedType(), callback.getSucceedType());
        DelegatingCallback delegatingCallback = new DelegatingCallback(this, callback, call);
        final ResultFutureTask<HttpRequest> runnable = new ResultFutureTask<>(rawCall, delegatingCallback);
        // The task is registered before it is submitted, so callQueue already holds it when it
        // starts running and cancel can reach it as soon as enqueue returns.
        callQueue.add(call, runnable);
        executor.execute(runnable);
        return runnable;
    }

    public <S, F> LoadResult<S, F> callSync(Call2 call, Type failedType, Type succeedType) throws Exception {
        final RequestCall<S, F> adapter = new RequestCall<>(call, failedType, succeedType);
        return adapter.call();
    }

    public <S, F> Call3 enqueue(Call2 call, AbstractRequestCallback<S, F> callback) {
        final RequestCall<S, F> rawCall = new RequestCall<>(call, callback.getFailedType(), callback.getSucceedType());
        // Same flow as the Call overload, but results are routed through ResultDispatchTask
        // instead of DelegatingCallback.
        ResultDispatchTask callingCallback = new ResultDispatchTask(this, callback, call);
        final ResultFutureTask<HttpRequest> runnable = new ResultFutureTask<>(rawCall, callingCallback);
        callQueue.add(call, runnable);
        executor.execute(runnable);
        return runnable;
    }

    public void cancel(Object tag) {
        callQueue.cancel(tag);
    }

    /**
     * 请求回调分发
     */
    public static class CallbackDelegate<S, F> extends AbstractRequestCallback<S, F> {
        public final AbstractRequestCallback<S, F> delegate;
        /**
         * Taken from HttpClient when the wrapper is built. Each event method posts to it, or drops
         * the event when delegate is null.
         */
        public final Executor callbackExecutor;

        public CallbackDelegate(AbstractRequestCallback<S, F> delegate) {
            this.delegate = delegate;
            this.callbackExecutor = HttpClient.getInstance().getCallbackExecutor();
        }

        public static AbstractRequestCallback getDelegate(CallbackDelegate callbackDelegate) {
            return callbackDelegate.delegate;
        }

        @Override
        public Type getSucceedType() {
            return delegate.getSucceedType();
        }

        @Override
        public Type getFailedType() {
            return delegate.getFailedType();
        }

        @Override
        public void onCancel() {
            if (delegate == null) {
                return;
            }
            callbackExecutor.execute(() -> delegate.onCancel());
        }

        @Override
        public void onStart() {
            if (delegate == null) {
                return;
            }
            callbackExecutor.execute(new StartTask(this));
        }

        @Override
        public void onSucceed(LoadResult<S, F> response) {
            if (delegate == null) {
                return;
            }
            callbackExecutor.execute(new EventTask(this, response));
        }

        @Override
        public void onFailed(Exception e) {
            if (delegate == null) {
                return;
            }
            callbackExecutor.execute(new FailTask(this, e));
        }

        @Override
        public void onFinish() {
            if (delegate == null) {
                return;
            }
            callbackExecutor.execute(new CallbackTask(this));
        }
    }
}
