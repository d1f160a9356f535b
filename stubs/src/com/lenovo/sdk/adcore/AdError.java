/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/** An error code and message; the empty one is the SDK's unknown error. */
public class AdError {
    public static final int UNKNOWN = 50000;

    public final int code;
    public final String msg;

    public AdError() {
        this(UNKNOWN, "unknown error");
    }

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
