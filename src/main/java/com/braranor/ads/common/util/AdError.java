/*
 * Holds an error code and a message; the no-argument constructor leaves the code at 0 and the
 * message null.
 */
package com.braranor.ads.common.util;

import androidx.annotation.Keep;

@Keep
public class AdError {

    private int code;
    private String message;

    public AdError() {
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }

    public AdError(int errorCode, String msg) {
        code = errorCode;
        message = msg;
    }
}
