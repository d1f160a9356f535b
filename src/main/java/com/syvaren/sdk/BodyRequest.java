/*
 * Builds requests that carry a RequestBodyWriter. The builder collects the body, build() copies it
 * into the request, and enqueue hands a Call2 made from the same builder to the shared
 * RequestDispatcher.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.RequestMethod;

/**
 * 带请求体的请求；参数随地址的查询部分发出
 */
public class BodyRequest extends RequestBuilderFactory {
    public final RequestBodyWriter body;

    public BodyRequest(BuilderAccessor builder) {
        super(builder);
        // The body reference is taken once, so a later body() call on the builder does not reach
        // an already built request.
        this.body = builder.body;
    }

    public static BuilderAccessor newBuilder(HttpUrl2 url, RequestMethod method) {
        return new BuilderAccessor(url, method);
    }

    @Override
    public RequestBodyWriter getBody() {
        return body;
    }

    public static class BuilderAccessor extends HttpRequestBaseBuilder<BuilderAccessor> {
        public RequestBodyWriter body;

        public BuilderAccessor(HttpUrl2 url, RequestMethod method) {
            super(url, method);
        }

        public BuilderAccessor params(Headers params) {
            return setBody(params);
        }

        public BuilderAccessor body(RequestBodyWriter body) {
            this.body = body;
            return this;
        }

        public BodyRequest build() {
            return new BodyRequest(this);
        }

        /**
         * 在线程池中执行，结果在主线程交给回调
         */
        public Call3 enqueue(AbstractRequestCallback callback) {
            // Unlike build(), this wraps the builder in a Call2, so the dispatched request carries
            // whatever body was set before this call.
            return RequestDispatcher.getInstance().enqueue(new Call2(this), callback);
        }
    }
}
