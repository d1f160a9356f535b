/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a report. There is no report server behind the stand-in, so nothing is sent: each post
 * fails, answered later on the main thread as a request's answer would come.
 */
public class EventSender {
    public static final int NOT_SENT = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void post(String url, String body, String tag, HttpCallback<String> callback) {
        MAIN.post(() -> callback.onFailure(null, NOT_SENT, tag + " not sent: no report server"));
    }
}
