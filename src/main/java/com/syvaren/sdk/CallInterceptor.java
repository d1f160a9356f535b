/*
 * Performs one HTTP exchange over HttpURLConnection. It copies the request's method, headers and
 * body onto a new connection, then reads the status, the headers and the whole body into memory
 * and returns them as a Response2. The connection is kept in a field so that cancel() called from
 * another thread can disconnect an exchange in progress.
 */
package com.syvaren.sdk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 链的最后一环：连接服务端，写请求头与请求体，读回响应（重定向交给 RedirectInterceptor）
 */
public class CallInterceptor implements Interceptor {
    public HttpURLConnection connection;

    public void cancel() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        HttpRequest request = chain.request();
        connection = (HttpURLConnection) new URL(request.getUrl().toString()).openConnection();
        connection.setRequestMethod(request.method().name());
        // Redirects come back as ordinary responses instead of being followed here.
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        for (Map.Entry<String, List<String>> header : request.headers().map.entrySet()) {
            for (String value : header.getValue()) {
                connection.addRequestProperty(header.getKey(), value);
            }
        }
        // A body is sent only when the method allows one; otherwise any body on the request is
        // ignored.
        RequestBodyWriter body = request.method().allowBody() ? request.getBody() : null;
        if (body != null) {
            connection.setDoOutput(true);
            // This is set after the header loop, so it replaces any Content-Type copied from the
            // request headers.
            connection.setRequestProperty("Content-Type", body.getContentType());
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
        }
        try {
            int code = connection.getResponseCode();
            CacheLoader headers = new CacheLoader();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key, which is skipped
                // here.
                if (header.getKey() != null) {
                    headers.map.put(header.getKey(), header.getValue());
                }
            }
            // Codes from 400 up carry their body on the error stream. That stream can be null,
            // which gives an empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // The body is read fully before the finally block disconnects, so the returned stream
            // stays readable afterwards.
            byte[] data = in == null ? new byte[0] : IoUtils.toByteArray(in);
            return new Response2(code, headers, new StreamResponseBody(connection.getContentType(), new ByteArrayInputStream(data)));
        } finally {
            connection.disconnect();
        }
    }
}
