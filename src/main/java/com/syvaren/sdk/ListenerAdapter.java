/*
 * Builds one dynamic proxy that stands in for three listener interfaces of the native express ad
 * flow. create passes the proxy through the ad's wrapCallback and falls back to the bare proxy if
 * that throws. invoke answers Object methods itself and forwards every other call to the
 * AbstractAd.
 */
package com.syvaren.sdk;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 穿山甲横幅各监听的统一实现：每个回调以方法名与参数交给 AbstractAd.dispatch
 */
public class ListenerAdapter implements InvocationHandler {
    public final AbstractAd target;

    public ListenerAdapter(AbstractAd target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(AbstractAd ad) {
        T listener = (T) Proxy.newProxyInstance(ListenerAdapter.class.getClassLoader(), new Class<?>[]{
                TTAdNative.NativeExpressAdListener.class, TTNativeExpressAd.ExpressAdInteractionListener.class,
                TTAdDislike.DislikeInteractionCallback.class}, new ListenerAdapter(ad));
        try {
            return ad.wrapCallback(listener);
        } catch (Throwable e) {
            AdLogger.log("TT-Callback", "newInstance -> \n" + AdLogger.getStackTrace(e));
            return listener;
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Proxies also route equals, hashCode and toString here; these are answered by identity
        // rather than passed to the ad.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "ListenerAdapter(" + target + ")";
            }
        }
        if (target != null) {
            // No-argument callbacks arrive with null args, so an empty array is sent instead.
            target.dispatch(method.getName(), args == null ? new Object[0] : args);
        }
        return null;
    }
}
