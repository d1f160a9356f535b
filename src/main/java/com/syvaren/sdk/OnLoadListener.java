/*
 * Load callback: onLoaded receives the loaded result, and onLoadFailed receives a code and a
 * message.
 */
package com.syvaren.sdk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * 广告加载回调
 */
@Keep
public interface OnLoadListener<T> {

    void onLoaded(@NonNull T t);

    void onLoadFailed(int code, String message);
}
