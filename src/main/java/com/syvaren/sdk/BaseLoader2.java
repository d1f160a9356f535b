/*
 * Lets both outcomes reach one onResult method with text data. Successes pass through, failures
 * become a result, and the start, cancel and finish hooks do nothing.
 */
package com.syvaren.sdk;

import java.lang.reflect.Type;

/**
 * HTTP 请求结果回调（主线程）：文本结果交给 onResult；请求失败（地址无效、连接失败）时为 code -1 的失败结果
 */
public abstract class BaseLoader2<T> extends AbstractRequestCallback<T, String> {
    public abstract void onResult(LoadResult<T, String> result);

    @Override
    public void onStart() {
    }

    @Override
    public void onSucceed(LoadResult<T, String> result) {
        onResult(result);
    }

    @Override
    public void onFailed(Exception e) {
        // String.valueOf turns a null exception message into the text "null", so the failure text
        // is never null.
        onResult(new LoadResult<>(-1, null, String.valueOf(e.getMessage())));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public Type getSucceedType() {
        return String.class;
    }

    @Override
    public Type getFailedType() {
        return String.class;
    }
}
