/*
 * Loads one ad for the given source info and reports the result through the callback.
 */
package com.syvaren.sdk;

/**
 * 按一条广告信息加载广告
 */
public interface AdLoader<I, O> {
    void load(I info, AdLoadCallback2<I, O> callback);
}
