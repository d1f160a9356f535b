/*
 * Initializes the Mobads ad SDK once, using the settings held by ConfigHelper, and also hands out
 * the SDK version and new ad factories. init builds a BDAdConfig from the given app id plus
 * ConfigHelper's app name and multi-process flag, runs it, and then passes on the device-ID and
 * location permission flags. Because of that, ConfigHelper setters must be called before init for
 * their values to reach the SDK.
 */
package com.syvaren.sdk.bootstrap;

import android.content.Context;

import androidx.annotation.Keep;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.syvaren.sdk.AdFactory;
import com.syvaren.sdk.AdFactoryImpl;
import com.syvaren.sdk.client.ConfigHelper;

/**
 * 广告SDK初始化启动器
 *
 */
@Keep
public class SdkBootstrap {

    public static final String TAG = "BQT";

    /**
     * Set only after every step of init has finished. A null context returns early and leaves it
     * false, so a later call can still do the setup.
     */
    public static boolean sInitialized;

    /**
     * 初始化SDK
     *
     * @param context 应用上下文
     * @param appId   百青藤msdk平台应用Id
     */
    public static void init(Context context, String appId) {
        if (!sInitialized) {
            if (context == null) {
                return;
            }
            // The config is built with the application context rather than the caller's context,
            // so it does not keep a reference to an Activity.
            BDAdConfig config = new BDAdConfig.Builder()
                    .setAppsid(appId)
                    .setAppName(ConfigHelper.getInstance().getAppName())
                    .setLpMultiProcess(ConfigHelper.getInstance().supportMultiProcess())
                    .build(context.getApplicationContext());
            // 初始化
            config.init();
            // 设置权限管理
            MobadsPermissionSettings.setPermissionReadDeviceID(ConfigHelper.getInstance().canReadPhoneState());
            MobadsPermissionSettings.setPermissionLocation(ConfigHelper.getInstance().canReadLocation());

            // If any call above throws, the flag stays false and the exception reaches the caller.
            sInitialized = true;
        }
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    public static String getSdkVersion() {
        return AdSettings.getSDKVersion();
    }

    /**
     * 创建工厂实例
     *
     * @return 广告工厂类
     */
    public static AdFactory createFactory() {
        // Each call builds a new factory; nothing is cached here.
        return new AdFactoryImpl();
    }
}
