/*
 * Runs one HttpRequest through an interceptor chain and lets it be cancelled. executeCall places
 * the client's global interceptors first and a fresh CallInterceptor last, then starts the chain
 * at index 0. cancel sets the flag and cancels that interceptor if one exists.
 */
package com.syvaren.sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RequestExecutor {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public final HttpRequest request;

    public CallInterceptor interceptor;

    public boolean canceled;

    public boolean executed;

    public RequestExecutor(HttpRequest request) {
        this.request = request;
    }

    // 在线程池中异步取消请求
    public void execute() {
        EXECUTOR.execute(new CancelTask(this));
    }

    public void cancel() {
        // Repeated cancels do nothing after the first.
        if (canceled)
            return;
        canceled = true;
        if (interceptor != null)
            interceptor.cancel();
    }

    public Response2 executeCall() throws IOException {
        // A cancel before execution makes executeCall fail at once with CancellationException.
        if (canceled) {
            throw new CancellationException("The request has been cancelled.");
        }
        executed = true;
        List collector = new ArrayList<>();
        collector.addAll(HttpClient.getInstance().getInterceptors());
        // The interceptor is stored before the chain runs so that a cancel from another thread can
        // reach the call in flight.
        interceptor = new CallInterceptor();
        collector.add(interceptor);
        Chain chain = new InterceptorChain(collector, 0, request, this);
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            // Any failure after a cancel is reported as a cancellation instead of its own
            // exception.
            if (canceled) {
                throw new CancellationException("The request has been cancelled.");
            }
            throw e;
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isExecuted() {
        return executed;
    }
}
