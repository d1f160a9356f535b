package com.syvaren.sdk;

import androidx.annotation.NonNull;

/**
 * 响应结果回调
 */
public class ResultCallback implements AdLoadCallback2 {
    public final AdBatchLoader loader;

    public ResultCallback(AdBatchLoader loader) {this.loader = loader;}

    @Override public void onSuccess(@NonNull Object pid, @NonNull Object adInfo) {
        AdBatchLoader.getResultMap(loader).put(pid, adInfo);
        AdBatchLoader.onResult(loader, 0, "");
    }

    @Override public void onFailed(int code, String msg) {
        AdBatchLoader.onResult(loader, code, msg);
    }

    @Override public void onStart() {
        AdBatchLoader.onResult(loader, 0, "");
    }
}
