/*
 * Holds one HTTP response: the status code, the headers and the body.
 */
package com.syvaren.sdk;

import java.io.Closeable;
import java.io.IOException;

/**
 * 一次请求的响应：状态码、响应头、响应体
 */
public class Response2 implements Closeable {
    public final int code;
    public final CacheLoader headers;
    public final ResponseBody body;

    public Response2(int code, CacheLoader headers, ResponseBody body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public CacheLoader headers() {
        return headers;
    }

    public ResponseBody body() {
        return body;
    }

    public boolean isRedirect() {
        // A response counts as a redirect only for codes 300 to 308 that also have a Location
        // header; a 3xx without one is handled as a final response.
        return code >= 300 && code <= 308 && headers.getLocation() != null;
    }

    @Override
    public void close() throws IOException {
        // Closing the response closes its body, so a try-with-resources block releases the stream;
        // the body must not be null.
        body.close();
    }
}
