package com.syvaren.sdk;

import java.io.IOException;

/**
 * 请求拦截器链
 */
public interface Chain {

    /**
     * 交给下一个拦截器处理请求
     */
    Response2 proceed(HttpRequest request) throws IOException;

    /**
     * 返回当前请求
     */
    HttpRequest request();

    /**
     * 返回当前调用
     */
    RequestExecutor call();

    /**
     * 返回当前调用
     */
    @Deprecated
    RequestExecutor newCall();

}
