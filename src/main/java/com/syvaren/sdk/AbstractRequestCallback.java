package com.syvaren.sdk;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A callback of server request.
 *
 * @param <Succeed> The success result of callback type.
 * @param <Failed>  The failed result of callback type.
 */
public abstract class AbstractRequestCallback<Succeed, Failed> {

    /**
     * Invoked while the request be started.
     *
     */
    public abstract void onStart();

    /**
     * Invoked with the request result.
     *
     * @param result The request result.
     */
    public abstract void onSucceed(LoadResult<Succeed, Failed> result);

    /**
     * Invoked while the request is failed.
     *
     * @param t The exception on request failed.
     */
    public abstract void onFailed(Exception t);

    /**
     * Invoked while the request be canceled.
     *
     */
    public abstract void onCancel();

    public abstract void onFinish();

    /**
     * Get the Failed's type.
     *
     * @return The failed type, or null without a generic superclass.
     */
    public Type getFailedType() {
        // Only a direct subclass with concrete type arguments works; otherwise the cast or the
        // index can throw.
        final Type superclass = getClass().getGenericSuperclass();

        // Index 1 is the second type argument, Failed.
        return (null == superclass
                ? null
                : ((ParameterizedType) superclass).getActualTypeArguments()[1]
        );
    }

    /**
     * Get the Succeed's type.
     *
     * @return The succeed type, or null without a generic superclass.
     */
    public Type getSucceedType() {
        final Type superclass = getClass().getGenericSuperclass();

        // Index 0 is the first type argument, Succeed.
        return (null == superclass
                ? null
                : ((ParameterizedType) superclass).getActualTypeArguments()[0]
        );
    }

}
