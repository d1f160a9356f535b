/*
 * Defines a store of Cache entries keyed by string; DEFAULT is a NoOpCache that keeps nothing.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.simple.cache.Cache;

public interface CacheStore {
    CacheStore DEFAULT = new NoOpCache();
    boolean put(String key, Cache cache);
    boolean remove(String key);
    boolean clear();
    Cache get(String key);
}
