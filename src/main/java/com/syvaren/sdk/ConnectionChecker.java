/*
 * Answers whether a network connection is currently available.
 */
package com.syvaren.sdk;

/**
 * 网络是否可用
 */
public interface ConnectionChecker {
    boolean isAvailable();
}
