/*
 * Carries status code, response headers and an async flag. Builder gathers the parts and decides
 * in build which field gets the body.
 */
package com.syvaren.sdk;

/**
 * HTTP 结果：状态码，成功时的数据，失败时的说明
 */
public class LoadResult<S, F> {
    public final int code;
    public final S data;
    public final F failed;
    public CacheLoader headers;
    public boolean async;

    public LoadResult(int code, S data, F failed) {
        this.code = code;
        this.data = data;
        this.failed = failed;
    }

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    public boolean isSuccess() {
        // 2xx only; e.g. 204 is success, while 304 or 0 is not.
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public S getData() {
        return data;
    }

    public String getMessage() {
        // Empty text when there is no failure body.
        return failed == null ? "" : String.valueOf(failed);
    }

    /**
     * 响应体在成功（2xx）时是数据，否则是失败说明
     */
    public static class Builder<S, F> {
        public int code;
        public CacheLoader headers;
        public boolean async;
        public Object body;

        public Builder<S, F> code(int code) {
            this.code = code;
            return this;
        }

        public Builder<S, F> headers(CacheLoader headers) {
            this.headers = headers;
            return this;
        }

        public Builder<S, F> async(boolean async) {
            this.async = async;
            return this;
        }

        public Builder<S, F> body(Object body) {
            this.body = body;
            return this;
        }

        public LoadResult<S, F> build() {
            boolean success = code >= 200 && code < 300;
            // The casts are unchecked. For example, code 200 with body "ok" sets data to "ok", and
            // 404 with "Not Found" sets failed. An unset code stays 0, so the body is stored as a
            // failure.
            LoadResult<S, F> result = new LoadResult<>(code, success ? (S) body : null, success ? null : (F) body);
            result.headers = headers;
            result.async = async;
            return result;
        }
    }
}
