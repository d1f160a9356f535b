/*
 * allowBody splits the eight methods into four that may carry a body and four that may not.
 */
package com.syvaren.sdk.http;

/**
 * 请求方法；POST、PUT、PATCH、DELETE 可带请求体
 */
public enum RequestMethod {
    GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS, TRACE;

    public boolean allowBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }
}
