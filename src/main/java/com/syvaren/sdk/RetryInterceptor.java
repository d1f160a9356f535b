package com.syvaren.sdk;

import java.io.IOException;

/**
 * 重试拦截器
 */
public class RetryInterceptor implements Interceptor {
    public int retryCount;

    public RetryInterceptor(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            if (retryCount <= 0) {
                throw e;
            } else {
                retryCount--;
                return intercept(chain);
            }
        }
    }
}
