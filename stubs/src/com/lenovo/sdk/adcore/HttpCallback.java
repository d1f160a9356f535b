/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/** Told how a request of the SDK's HTTP layer ended. */
public class HttpCallback<T> {
    public void onSuccess(T response) {
    }

    public void onFailure(Throwable error, int code, String message) {
    }
}
