/*
 * Contract for turning a Response2 into a LoadResult typed by the requested success and error
 * types; DEFAULT converts bodies to String.
 */
package com.syvaren.sdk;

import java.lang.reflect.Type;

/**
 * 结果转换工厂
 */
public interface ConverterFactory {

    ConverterFactory DEFAULT =new StringConverterFactory();

    <S, F> LoadResult<S, F> createConverter(Type success,
                                            Type error,
                                            Response2 response,
                                            boolean async) throws Exception;
}
