package com.syvaren.sdk;

/**
 * ParamsProvider.fillParams 的回调；此副本中没有调用它的成员的代码
 */
public interface AdCallback {
}
