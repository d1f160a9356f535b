package com.syvaren.sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * SDK 的 HTTP 入口：post(url) 带请求体，request(url) 为 GET
 */
public class HttpClient {
    public static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** The charset of request bodies that set none (BodyRequest reads answers as UTF-8 too). */
    public Charset getCharset() {
        return StandardCharsets.UTF_8;
    }

    public static BodyRequest.BuilderAccessor post(String url) {
        return new Call2.CallBuilder(url, "POST");
    }

    public static Call2.CallBuilder request(String url) {
        return new Call2.CallBuilder(url, "GET");
    }
}
