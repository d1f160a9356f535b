package com.syvaren.sdk;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * 请求分发器
 */
public class RequestDispatcher {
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
        if (instance == null) {
            synchronized (RequestDispatcher.class) {
                if (instance == null) {
                    instance = new RequestDispatcher();
                }
            }
        }
        return instance;
    }

    public <S, F> LoadResult<S, F> callSync(Call call, Type failedType, Type succeedType) throws Exception {
        final RequestCall<S, F> rawCall = new RequestCall<>(call, failedType, succeedType);
        return rawCall.call();
    }

    public <S, F> Call3 enqueue(Call call, AbstractRequestCallback<S, F> callback) {
        final RequestCall<S, F> rawCall = new RequestCall<>(call, callback.getFailedType(), callback.getSucceedType());
        DelegatingCallback delegatingCallback = new DelegatingCallback(this, callback, call);
        final CallTask<S, F> runnable = new CallTask<>(rawCall, delegatingCallback);
        callQueue.add(call, runnable);
        executor.execute(runnable);
        return runnable;
    }

    public <S, F> LoadResult<S, F> callSync(Call2 call, Type failedType, Type succeedType) throws Exception {
        final CallAdapter<S, F> adapter = new CallAdapter<>(call, failedType, succeedType);
        return adapter.call();
    }

    public <S, F> Call3 enqueue(Call2 call, AbstractRequestCallback<S, F> callback) {
        final CallAdapter<S, F> rawCall = new CallAdapter<>(call, callback.getFailedType(), callback.getSucceedType());
        Call2Callback callingCallback = new Call2Callback(this, callback, call);
        final CallTask<S, F> runnable = new CallTask<>(rawCall, callingCallback);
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
            callbackExecutor.execute(new CancelTask(this));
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
            callbackExecutor.execute(new SucceedTask(this, response));
        }

        @Override
        public void onFailed(Exception e) {
            if (delegate == null) {
                return;
            }
            callbackExecutor.execute(new FailTask(this, e));
        }

        @Override
        public void onStart2() {
            if (delegate == null) {
                return;
            }
            callbackExecutor.execute(new CallbackTask(this));
        }
    }
}
