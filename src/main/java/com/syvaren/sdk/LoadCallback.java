package com.syvaren.sdk;

import java.util.List;

/**
 * 广告列表加载结果回调
 */
public interface LoadCallback {

    /**
     * 加载成功
     *
     * @param list 广告列表
     */
    void onLoaded(List<AdData> list);

    /**
     * 加载失败
     *
     * @param code    错误码
     * @param message 错误消息
     */
    void onFailed(int code, String message);
}
