package com.syvaren.sdk;

/**
 * HTTP 请求结果回调（主线程）
 */
public abstract class BaseLoader2<T> {
    public abstract void onResult(LoadResult<T, String> result);
}
