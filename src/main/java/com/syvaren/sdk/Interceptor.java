/*
 * Takes a chain and yields its Response2; I/O failures propagate as IOException.
 */
package com.syvaren.sdk;

import java.io.IOException;

/**
 * 请求拦截器
 */
public interface Interceptor {
    Response2 intercept(Chain chain) throws IOException;
}
