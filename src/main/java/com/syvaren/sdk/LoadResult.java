package com.syvaren.sdk;

/**
 * HTTP 结果：状态码，成功时的数据，失败时的说明
 */
public class LoadResult<S, F> {
    public final int code;
    public final S data;
    public final F failed;

    public LoadResult(int code, S data, F failed) {
        this.code = code;
        this.data = data;
        this.failed = failed;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public S getData() {
        return data;
    }

    public String getMessage() {
        return failed == null ? "" : String.valueOf(failed);
    }
}
