/*
 * Request task whose constructor sets the inherited result types. Note that it takes the failure
 * type before the success type.
 */
package com.syvaren.sdk;

import java.lang.reflect.Type;

/**
 * 按回调要的成功、失败类型执行一个请求
 */
public class RequestCall<S, F> extends RequestTask {

    public RequestCall(HttpRequest request, Type failedType, Type succeedType) {
        super(request);
        this.failedType = failedType;
        this.succeedType = succeedType;
    }
}
