package com.syvaren.sdk;

/**
 * Base of the SDK's request bodies.
 */
public abstract class RequestBodyBase<T extends RequestBodyBase<T>> implements RequestBodyWriter {
}
