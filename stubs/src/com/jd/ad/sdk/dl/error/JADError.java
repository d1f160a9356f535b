/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.dl.error;

/** The errors a native load is refused with before anything is asked for, and a render's image failure. */
public enum JADError {
    DEFAULT_ERROR(10000, "unknown error"),
    GW_REQUEST_SLOT_IS_NULL_ERROR(10002, "slot is null"),
    GW_REQUEST_AD_TYPE_IS_NOT_SET_ERROR(10003, "ad type is not set"),
    RENDER_IMAGE_LOAD_FAIL_ERROR(20001, "image load failed");

    private final int code;
    private final String message;

    JADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
