/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app calls; nothing is fetched. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    /** Answered when a load is asked for with an empty code id. */
    public static final int EMPTY_CODE_ID = 40004;

    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
