/*
 * Runs a request through a subclass's executeRequest and converts the response with the default
 * converter into a LoadResult. This makes the task usable as a Callable on an executor.
 */
package com.syvaren.sdk;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * 执行一个请求，把响应转换成结果
 */
public abstract class TaskBase<T extends HttpRequest> implements Callable<LoadResult> {
    public final T request;
    /**
     * Both result types default to String until a subclass replaces them.
     */
    public Type succeedType = String.class;
    public Type failedType = String.class;

    public TaskBase(T request) {
        this.request = request;
    }

    public abstract Response2 executeRequest(T request) throws IOException;

    public abstract void cancelTask();

    @Override
    public LoadResult call() throws Exception {
        try (Response2 response = executeRequest(request)) {
            // Conversion must happen inside the try block, because the response body is closed as
            // soon as the block ends.
            return ConverterFactory.DEFAULT.createConverter(succeedType, failedType, response, true);
        }
    }
}
