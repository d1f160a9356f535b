/*
 * Singleton holding the settings other classes read. IoUtils.readString and JsonBody take their
 * charset from it, so changing getCharset changes both. getInterceptors and getDefaultParams build
 * fresh objects on each call. post and request parse the URL through HttpUrl2 before any builder
 * exists.
 */
package com.syvaren.sdk;

import android.os.Handler;
import android.os.Looper;

import com.syvaren.sdk.http.RequestMethod;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * SDK 的 HTTP 入口：post(url) 带请求体，request(url) 为 GET；请求在线程池中经拦截器链（重定向）执行，回调在主线程
 */
public class HttpClient {
    public static final HttpClient INSTANCE = new HttpClient();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** The charset of request bodies that set none. */
    public Charset getCharset() {
        return StandardCharsets.UTF_8;
    }

    public Executor getWorkExecutor() {
        return ThreadPool.getInstance().getExecutor();
    }

    public Executor getCallbackExecutor() {
        // Each Runnable is posted to the main thread's Handler.
        return mainHandler::post;
    }

    public List<Interceptor> getInterceptors() {
        // A new list holding a new RedirectInterceptor is made on every call.
        return Collections.singletonList(new RedirectInterceptor());
    }

    public Headers getDefaultParams() {
        return Headers.builder().build();
    }

    public static BodyRequest.BuilderAccessor post(String url) {
        return new Call2.CallBuilder(HttpUrl2.builder(url).build(), RequestMethod.POST);
    }

    public static Call.Builder request(String url) {
        return new Call.Builder(HttpUrl2.builder(url).build(), RequestMethod.GET);
    }
}
