package com.syvaren.sdk;

/**
 * HttpClient 返回的请求构造器
 */
public class Call2 {

    public static class CallBuilder extends BodyRequest.BuilderAccessor {
        public CallBuilder(String url, String method) {
            super(url, method);
        }
    }
}
