/*
 * Common base for loaders: it picks an ad factory by platform number and logs the page a load ran
 * on.
 */
package com.syvaren.sdk;

import android.app.Activity;

import com.syvaren.sdk.bootstrap.SdkBootstrap;

/**
 * 加载器公共部分：按平台编号取广告工厂（0 自有广告，1 广点通，2 百青藤；其余平台本 SDK 无工厂），记录加载所在页面
 */
public abstract class BaseAdComponent {

    /**
     * A fresh factory is returned on each call; unknown ids give null, so callers must check the
     * result.
     */
    public AdFactory getAdFactory(int platformId) {
        switch (platformId) {
            case 0:
                return new ApiAdFactory();
            case 1:
                return new GdtAdFactory();
            case 2:
                // The factory for platform 2 is obtained from SdkBootstrap instead of being
                // constructed here.
                return SdkBootstrap.createFactory();
            default:
                return null;
        }
    }

    public void attachActivity(Activity activity, AdInfo adInfo) {
        AdLogger.log("上游广告位 " + adInfo.getPlacement() + " 加载页面: " + (activity == null ? "无" : activity.getClass().getName()));
    }
}
