package com.syvaren.sdk;

import androidx.annotation.Keep;

/**
 * 加载与状态回调
 */
@Keep
public interface OnEventListener<T> extends OnLoadListener<T>, OnStatusChangedListener {
}
