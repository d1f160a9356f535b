/*
 * Per-item callback for MultiLoader: a successful load stores its result under its pid, and every
 * outcome marks the item done, with code 0 and an empty message for both success and no-ad.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

/**
 * 响应结果回调
 */
public class ResultCallback implements AdLoadCallback2 {
    public final MultiLoader loader;

    public ResultCallback(MultiLoader loader) {this.loader = loader;}

    @Override public void onLoaded(@NonNull Object pid, @NonNull Object adInfo) {
        // The result is stored before the item is marked done, so it is there when completion is
        // handled.
        MultiLoader.getResults(loader).put(pid, adInfo);
        MultiLoader.notifyItemDone(loader, 0, "");
    }

    @Override public void onFailed(int code, String msg) {
        MultiLoader.notifyItemDone(loader, code, msg);
    }

    @Override public void onNoAd() {
        MultiLoader.notifyItemDone(loader, 0, "");
    }
}
