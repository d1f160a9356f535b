/*
 * Is the body-carrying request type that BodyRequest's builder enqueues. CallBuilder exposes the
 * same builder under this name.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.RequestMethod;

/**
 * 经 RequestDispatcher 异步执行的带请求体请求（HttpClient.post 的构造器）
 */
public class Call2 extends BodyRequest {

    public Call2(BuilderAccessor builder) {
        super(builder);
    }

    public static class CallBuilder extends BodyRequest.BuilderAccessor {
        public CallBuilder(HttpUrl2 url, RequestMethod method) {
            super(url, method);
        }
    }
}
