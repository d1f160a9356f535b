package com.syvaren.sdk;

/**
 * 广告事件监听器
 */
public interface AdEventListener {

    /**
     * 广告展示
     *
     * @param data 广告数据
     */
    void onAdShown(AdData data);

    /**
     * 广告关闭
     *
     * @param data 广告数据
     */
    void onAdClosed(AdData data);

    /**
     * 广告点击
     *
     * @param data 广告数据
     */
    void onAdClicked(AdData data);

}
