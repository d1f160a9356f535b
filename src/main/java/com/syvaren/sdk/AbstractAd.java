/*
 * Base for platform ad objects: platform listener calls arrive at dispatch as an event name plus
 * arguments, and two static helpers pass status changes and load failures to optional listeners.
 */
package com.syvaren.sdk;

/**
 * 各平台广告的基类：平台回调经 AdEventCallback2 / KsAdCallbackAdapter 以事件名送到 dispatch
 */
public abstract class AbstractAd {

    /**
     * 平台回调对象注册前的包装点，默认原样返回
     */
    public <T> T wrapCallback(T callback) {
        return callback;
    }

    /**
     * 平台回调事件（方法名 + 参数）
     */
    public abstract void dispatch(String event, Object... args);

    /**
     * A null listener or null array does nothing; otherwise each status is sent in the order
     * given, e.g. PRESENTED then EXPOSED.
     */
    public static void notifyStatus(OnStatusChangedListener listener, Status... statuses) {
        if (listener == null || statuses == null) {
            return;
        }
        for (Status status : statuses) {
            listener.onStatusChanged(status);
        }
    }

    /**
     * Only the listener is null-checked, so error must be non-null whenever a listener is present,
     * because its code and message are read.
     */
    public static void notifyLoadFailed(OnLoadListener<?> listener, AdError2 error) {
        if (listener != null) {
            listener.onLoadFailed(error.code, error.getMessage());
        }
    }
}
