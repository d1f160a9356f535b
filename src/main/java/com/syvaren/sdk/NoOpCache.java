/*
 * Implements CacheStore by storing nothing: put, remove and clear each report true, and get always
 * returns null, so every lookup misses.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.simple.cache.Cache;

public class NoOpCache implements CacheStore {

    @Override
    public boolean put(String key, Cache cache) {
        return true;
    }

    @Override
    public boolean remove(String key) {
        return true;
    }

    @Override
    public boolean clear() {
        return true;
    }

    @Override
    public Cache get(String key) {
        return null;
    }
}
