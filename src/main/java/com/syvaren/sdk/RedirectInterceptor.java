/*
 * Follows one redirect. When the response is a redirect, a new request is built to the Location
 * resolved against the original URL, with the same method and the headers minus Cookie. The first
 * response is then closed and the second response is returned as it comes.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.RequestMethod;

import java.io.IOException;

/**
 * 重定向拦截器
 */
public class RedirectInterceptor implements Interceptor {
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        final HttpRequest request = chain.request();
        final Response2 response = chain.proceed(request);
        if (response.isRedirect()) {
            final HttpUrl2 url = request.getUrl().resolve(response.headers().getLocation());
            final CacheLoader headers = request.headers();
            headers.remove("Cookie");
            final RequestMethod method = request.method();

            final HttpRequest redirect;
            // Query parameters and body are carried over only for methods that allow a body; other
            // methods send just the URL and headers.
            if (method.allowBody()) {
                redirect = BodyRequest.newBuilder(url, method)
                        .headers(headers)
                        .params(request.getQueryParams())
                        .body(request.getBody()).build();
            } else {
                redirect = RequestBuilderFactory.create(url, method)
                        .headers(headers).build();
            }
            IoUtils.closeQuietly(response); // close the old resource.
            return chain.proceed(redirect);
        }
        return response;
    }
}
