/*
 * Runs each loaded rewarded ad through RewardAdLoader.wrapResult before the base callback delivers
 * it, so listeners receive the wrapper.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

/**
 * 激励视频加载回调，对加载结果进行包装
 */
public class RewardLoadCallback extends AdLoadCallback<RewardAd> {
    public final RewardAdLoader parent;

    public RewardLoadCallback(RewardAdLoader parent, OnLoadListener listener) {
        super(listener);
        this.parent = parent;
    }

    @Override
    public void onLoaded(@NonNull AdInfo info, @NonNull RewardAd ad) {
        super.onLoaded(info, parent.wrapResult(info, ad));
    }
}
