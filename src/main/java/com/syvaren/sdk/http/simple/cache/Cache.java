package com.syvaren.sdk.http.simple.cache;

/**
 * A cached response, as a CacheStore keeps it; the stores in this copy only pass it along.
 */
public class Cache {
}
