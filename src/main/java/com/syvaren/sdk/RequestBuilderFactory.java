/*
 * Builds HTTP requests whose parameters all live in the URL query. A builder starts from a URL,
 * appends HttpClient's default params, then gathers path segments and query params fluently.
 * build() turns the builder's current URL into a request. getBody throws, so this request type
 * carries no body.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.RequestMethod;

import java.util.List;

public class RequestBuilderFactory extends HttpRequest {

    /**
     * Built once in the constructor from the builder's URL builder. It is what getUrl returns and
     * where getQueryParams reads from.
     */
    public final HttpUrl2 request;

    public RequestBuilderFactory(HttpRequestBaseBuilder builder) {
        super(builder);
        request = HttpRequestBaseBuilder.getBuilder(builder)
                .build();
    }

    /**
     * Parses the string through HttpUrl2.builder and then defers to create.
     */
    public static HttpRequestBuilder createFromUrl(String url, RequestMethod method) {
        return create(HttpUrl2.builder(url).build(), method);
    }

    public static HttpRequestBuilder create(HttpUrl2 url, RequestMethod method) {
        return new HttpRequestBuilder(url, method);
    }

    @Deprecated
    public static HttpRequestBuilder createFromBuilder(HttpUrl2.Builder builder, RequestMethod method) {
        return create(builder.build(), method);
    }

    @Override
    public HttpUrl2 getUrl() {
        return request;
    }

    @Override
    public RequestBodyWriter getBody() {
        // Throws AssertionError on every call, since all request data sits in the URL.
        throw new AssertionError("It should not be called.");
    }

    @Override
    public Headers getQueryParams() {
        return request.getQueryParams();
    }

    /**
     * The self-typed T lets every fluent method return the concrete subclass, such as
     * HttpRequestBuilder, so calls chain without casts. The unchecked (T) this cast holds only
     * while subclasses pass themselves as T.
     */
    public static class HttpRequestBaseBuilder
            <T extends HttpRequestBaseBuilder<T>>
            extends HttpRequest.BaseBuilder<T> {

        public HttpUrl2.Builder builder;

        public HttpRequestBaseBuilder(HttpUrl2 url, RequestMethod method) {
            super(method);
            this.builder = url.toBuilder();
            // Default params are appended at construction, before any param the caller adds.
            this.builder.appendQuery(HttpClient.getInstance().getDefaultParams());
        }

        /**
         * Static access used by the RequestBuilderFactory constructor to reach this builder's URL
         * builder.
         */
        public static HttpUrl2.Builder getBuilder(HttpRequestBaseBuilder requestBuilder) {
            return requestBuilder.builder;
        }

        /**
         * Each path and param overload delegates to the URL builder and returns this, so the order
         * of calls is the order handed to the builder.
         */
        @Override
        public T path(int path) {
            builder.appendPath(path);
            return (T) this;
        }

        @Override
        public T path(long path) {
            builder.appendPath(path);
            return (T) this;
        }

        @Override
        public T path(boolean path) {
            builder.appendPath(path);
            return (T) this;
        }

        @Override
        public T path(char path) {
            builder.appendPath(path);
            return (T) this;
        }

        @Override
        public T path(double path) {
            builder.appendPath(path);
            return (T) this;
        }

        @Override
        public T path(float path) {
            builder.appendPath(path);
            return (T) this;
        }

        @Override
        public T path(String path) {
            builder.appendPath(path);
            return (T) this;
        }

        @Override
        public T param(String key, int value) {
            builder.appendQuery(key, value);
            return (T) this;
        }

        @Override
        public T param(String key, long value) {
            builder.appendQuery(key, value);
            return (T) this;
        }

        @Override
        public T param(String key, boolean value) {
            builder.appendQuery(key, value);
            return (T) this;
        }

        @Override
        public T param(String key, char value) {
            builder.appendQuery(key, value);
            return (T) this;
        }

        @Override
        public T param(String key, double value) {
            builder.appendQuery(key, value);
            return (T) this;
        }

        @Override
        public T param(String key, float value) {
            builder.appendQuery(key, value);
            return (T) this;
        }

        @Override
        public T param(String key, short value) {
            builder.appendQuery(key, value);
            return (T) this;
        }

        @Override
        public T param(String key, List<String> values) {
            builder.appendQuery(key, values);
            return (T) this;
        }

        /**
         * Despite its name, this appends the Headers entries to the URL query. setBody2 passes
         * them to setQuery instead of the appending call.
         */
        public T setBody(Headers headers) {
            builder.appendQuery(headers);
            return (T) this;
        }

        public T setBody2(Headers headers) {
            builder.setQuery(headers);
            return (T) this;
        }

        @Override
        public T addParamKey(String key) {
            builder.addQueryKey(key);
            return (T) this;
        }

        @Override
        public T clearParams() {
            builder.clearQuery();
            return (T) this;
        }

        @Override
        public T addParam(String key, String value) {
            builder.appendQuery(key, value);
            return (T) this;
        }

    }

    /**
     * Closes the self type. Each build() wraps the builder's current state in a new
     * RequestBuilderFactory.
     */
    public static class HttpRequestBuilder
            extends HttpRequestBaseBuilder<HttpRequestBuilder> {

        public HttpRequestBuilder(HttpUrl2 url, RequestMethod method) {
            super(url, method);
        }

        public RequestBuilderFactory build() {
            return new RequestBuilderFactory(this);
        }

    }

}
