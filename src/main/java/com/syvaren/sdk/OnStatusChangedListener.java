/*
 * Callback that receives each status change of an ad.
 */
package com.syvaren.sdk;

import androidx.annotation.Keep;

/**
 * 广告状态变化回调
 */
@Keep
public interface OnStatusChangedListener {

    void onStatusChanged(Status status);
}
