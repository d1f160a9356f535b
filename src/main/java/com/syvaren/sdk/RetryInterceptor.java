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
        // Each request starts with the whole budget; failures of one leave the others theirs.
        return intercept(chain, retryCount);
    }

    private Response2 intercept(Chain chain, int retriesLeft) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            if (retriesLeft <= 0) {
                throw e;
            } else {
                return intercept(chain, retriesLeft - 1);
            }
        }
    }
}
