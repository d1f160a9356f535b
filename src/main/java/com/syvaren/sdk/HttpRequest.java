/*
 * BaseBuilder uses the self type T so every setter returns the concrete builder and calls chain.
 * Subclasses define the path and param overloads. The constructor takes the method and the header
 * holder from the builder.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.RequestMethod;

import java.util.List;

/**
 * 一个请求：方法、请求头，地址、查询参数与请求体由子类给出
 */
public abstract class HttpRequest {
    public final RequestMethod method;
    public final CacheLoader headers;

    public HttpRequest(BaseBuilder builder) {
        this.method = builder.method;
        // The builder's own CacheLoader object is kept, not a copy, so headers added to that
        // builder afterwards also show on this request.
        this.headers = builder.headers;
    }

    public abstract HttpUrl2 getUrl();

    public abstract RequestBodyWriter getBody();

    public abstract Headers getQueryParams();

    public RequestMethod method() {
        return method;
    }

    public CacheLoader headers() {
        return headers;
    }

    public abstract static class BaseBuilder<T extends BaseBuilder<T>> {
        public final RequestMethod method;
        public final CacheLoader headers = new CacheLoader();

        public BaseBuilder(RequestMethod method) {
            this.method = method;
        }

        public T headers(CacheLoader headers) {
            // Entries from the given headers are merged in; a key already present takes the new
            // value.
            this.headers.map.putAll(headers.map);
            return (T) this;
        }

        public abstract T path(int path);
        public abstract T path(long path);
        public abstract T path(boolean path);
        public abstract T path(char path);
        public abstract T path(double path);
        public abstract T path(float path);
        public abstract T path(String path);
        public abstract T param(String key, int value);
        public abstract T param(String key, long value);
        public abstract T param(String key, boolean value);
        public abstract T param(String key, char value);
        public abstract T param(String key, double value);
        public abstract T param(String key, float value);
        public abstract T param(String key, short value);
        public abstract T param(String key, List<String> values);
        public abstract T addParamKey(String key);
        public abstract T clearParams();
        public abstract T addParam(String key, String value);
    }
}
