package com.syvaren.sdk;

/**
 * SDK 的 HTTP 入口：post(url) 带请求体，request(url) 为 GET
 */
public class HttpClient {

    public static BodyRequest.BuilderAccessor post(String url) {
        return new Call2.CallBuilder(url, "POST");
    }

    public static Call2.CallBuilder request(String url) {
        return new Call2.CallBuilder(url, "GET");
    }
}
