/*
 * One link of an interceptor chain: proceed builds the next link at index + 1, carrying the
 * possibly rewritten request, and hands it to the interceptor at the current index. The list and
 * the executor are shared by all links. Example: with [A, B] from index 0, A gets link 1, and A's
 * proceed runs B with link 2. The last interceptor must answer without calling proceed, or get
 * throws IndexOutOfBoundsException.
 */
package com.syvaren.sdk;

import java.io.IOException;
import java.util.List;

public class InterceptorChain implements Chain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final HttpRequest request;
    public final RequestExecutor connection;

    public InterceptorChain(List<Interceptor> interceptors, int index, HttpRequest request, RequestExecutor connection) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.connection = connection;
    }

    @Override
    public Response2 proceed(HttpRequest request) throws IOException {
        InterceptorChain chain = new InterceptorChain(this.interceptors, this.index + 1, request, this.connection);
        Interceptor interceptor = this.interceptors.get(this.index);
        return interceptor.intercept(chain);
    }

    /**
     * call and newCall return the same shared executor.
     */
    @Override
    public RequestExecutor call() {
        return this.connection;
    }

    @Override
    public HttpRequest request() {
        return this.request;
    }

    @Override
    public RequestExecutor newCall() {
        return this.connection;
    }
}
