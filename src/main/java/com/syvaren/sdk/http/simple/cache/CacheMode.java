/*
 * Plain constants with no behaviour of their own; the code that reads a request's mode decides
 * what each one does.
 */
package com.syvaren.sdk.http.simple.cache;

/**
 * How a request uses the response cache.
 */
public enum CacheMode {
    HTTP, HTTP_YES_THEN_WRITE_CACHE, NETWORK, NETWORK_YES_THEN_HTTP, NETWORK_YES_THEN_WRITE_CACHE,
    NETWORK_NO_THEN_READ_CACHE, READ_CACHE, READ_CACHE_NO_THEN_NETWORK, READ_CACHE_NO_THEN_HTTP
}
