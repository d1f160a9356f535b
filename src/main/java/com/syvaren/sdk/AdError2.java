/*
 * Load exception with a numeric code; a null cause gives an empty message, and a cause whose
 * message is null gives "null".
 */
package com.syvaren.sdk;

/**
 * 带错误码的加载异常
 */
public class AdError2 extends Exception {
    public final int code;

    public AdError2(int code, Throwable cause) {
        super(cause == null ? "" : String.valueOf(cause.getMessage()), cause);
        this.code = code;
    }
}
