/*
 * Describes a cacheable HTTP request: its URL config, loader, converter store, cache mode and key.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.simple.cache.CacheMode;

public interface CacheRequest {


    HttpUrl2 getConfig();

    CacheLoader getLoader();

    ConverterFactory getStore();

    CacheMode getCacheMode();

    String getCacheKey();


}
