/*
 * Builds a LoadResult carrying the status code, headers and async flag; the body is read as a
 * String only when the success type is exactly String.class.
 */
package com.syvaren.sdk;

import java.lang.reflect.Type;

/**
 * 响应结果字符串转换
 */
public class StringConverterFactory implements ConverterFactory {

    @Override public <S, F> LoadResult<S, F> createConverter(
            Type success, Type failure, Response2 response, boolean async) throws Exception {
        String body = null;
        // This is an identity check, so other types leave the body null and the stream unread.
        if(success == String.class) {
            body = response.body().string();
        }

        return LoadResult.<S, F>newBuilder().code(response.code())
                .headers(response.headers())
                .async(async)
                .body(body)
                .build();
        
    }
}
