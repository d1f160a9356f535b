/*
 * Passes each loaded native ad list through NativeAdLoader.wrapResult before the base
 * AdLoadCallback's onLoaded receives it. The load listener itself goes to the base constructor.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Native ad loading listener.
 *
 *
 */
public class NativeAdResultListener extends AdLoadCallback<List<NativeAd>> {

    public final NativeAdLoader processor;

    public NativeAdResultListener(NativeAdLoader processor, OnLoadListener loadListener) {
        super(loadListener);
        this.processor = processor;
    }

    @Override
    public void onLoaded(@NonNull AdInfo adInfo, @NonNull List<NativeAd> item) {
        super.onLoaded(adInfo, processor.wrapResult(adInfo, item));
    }
}
