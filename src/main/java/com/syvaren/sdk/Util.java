/*
 * Calls a method by class name and method name through reflection and returns null when anything
 * fails.
 */
package com.syvaren.sdk;

import java.lang.reflect.Method;

/**
 * 按类名反射调用方法；类或方法不存在时返回 null
 */
public class Util {

    public static Object invoke(String className, Object receiver, String methodName, Class<?>[] types, Object... args) {
        try {
            // Only methods declared on that exact class are found, not inherited ones;
            // setAccessible lets non-public methods be called.
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (Throwable e) {
            // Any failure returns null, including an exception thrown by the target method, so
            // null cannot tell an error apart from a void or null result.
            return null;
        }
    }
}
