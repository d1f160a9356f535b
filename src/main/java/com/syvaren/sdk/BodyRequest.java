package com.syvaren.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 一次 HTTP 请求：在线程池中执行，结果在主线程交给回调；地址无效或连接失败时回调得到失败结果（code -1）
 */
public class BodyRequest {

    public static class BuilderAccessor {
        public final String url;
        public final String method;
        public JsonBody body;

        public BuilderAccessor(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public BuilderAccessor body(JsonBody body) {
            this.body = body;
            return this;
        }

        public void execute(BaseLoader2<String> callback) {
            enqueue(callback);
        }

        public void enqueue(final BaseLoader2<String> callback) {
            ThreadPool.getInstance().getExecutor().execute(() -> {
                final LoadResult<String, String> result = perform();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                });
            });
        }

        public LoadResult<String, String> perform() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", body.contentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.bytes());
                    }
                }
                int code = connection.getResponseCode();
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) data.write(buffer, 0, n);
                    in.close();
                }
                String text = data.toString("UTF-8");
                return code >= 200 && code < 300 ? new LoadResult<>(code, text, null) : new LoadResult<>(code, null, text);
            } catch (Exception e) {
                return new LoadResult<>(-1, null, String.valueOf(e.getMessage()));
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }
}
