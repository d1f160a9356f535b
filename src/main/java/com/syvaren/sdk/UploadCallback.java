/*
 * Receives the result of an event upload. A failure is only logged with its code and message, and
 * nothing is queued again.
 */
package com.syvaren.sdk;

/**
 * 事件上报结果：失败只记日志，事件不重发
 */
public class UploadCallback extends BaseLoader2<String> {
    public final EventCache cache;

    public UploadCallback(EventCache cache) {
        this.cache = cache;
    }

    @Override
    public void onResult(LoadResult<String, String> result) {
        // A successful result is ignored.
        if (!result.isSuccess()) {
            Logger.error("事件上报失败==> code: " + result.getCode() + ", message: " + result.getMessage());
        }
    }
}
