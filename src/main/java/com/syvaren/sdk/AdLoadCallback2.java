/*
 * Three outcomes of loading one ad source; a success pairs the source info with the loaded ad.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

/**
 * 单个广告源的加载结果：成功（广告信息 + 广告）、失败、无广告
 */
public interface AdLoadCallback2<I, O> {
    void onLoaded(@NonNull I info, @NonNull O ad);

    void onFailed(int code, String message);

    void onNoAd();
}
