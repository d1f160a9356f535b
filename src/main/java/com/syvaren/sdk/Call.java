/*
 * Builds a request without a body and runs it asynchronously. The builder's enqueue wraps itself
 * in a Call and passes it, with the callback, to the shared RequestDispatcher, which returns a
 * cancellable Call3.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.RequestMethod;

/**
 * 经 RequestDispatcher 异步执行的无请求体请求（HttpClient.request 的构造器）
 */
public class Call extends RequestBuilderFactory {

    public Call(Builder builder) {
        super(builder);
    }

    public static class Builder extends HttpRequestBaseBuilder<Builder> {
        public Builder(HttpUrl2 url, RequestMethod method) {
            super(url, method);
        }

        public Call3 enqueue(AbstractRequestCallback callback) {
            return RequestDispatcher.getInstance().enqueue(new Call(this), callback);
        }
    }
}
