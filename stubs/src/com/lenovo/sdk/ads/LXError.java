/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads;

public class LXError {
    /** Answered when a load is asked for with an empty position id. */
    public static final int EMPTY_POS_ID = 50001;
    /** Answered when show is asked for before a load succeeded. */
    public static final int NOT_LOADED = 50002;

    private final int errorCode;
    private final String errorMsg;

    public LXError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static LXError emptyPosId() {
        return new LXError(EMPTY_POS_ID, "posId is empty");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
