/*
 * Public entry point: reports the SDK version, checks the arguments to init and hands a built
 * config to the AdLoader singleton, whose state also answers isInit().
 */
package com.braranor.ads.common.managers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.braranor.ads.common.util.BSLogger;

import app.version.VersionInfo;

import loader.AdLoader;

/**
 * SDK 管理类。
 */
@Keep
public class BSAdSdk {
    /**
     * 获取SDK版本号。
     */
    public static String getSdkVersion() {
        return VersionInfo.getVersionName();
    }
    /**
     * 初始化SDK。初始化 SDK 时传入 AppId。
     */
    public static void init(Context context, BSAdConfig bsAdConfig) {
        // Failed checks log through pub_e, which prints only when debug is on, and return without
        // throwing, so a caller can confirm the result with isInit().
        if (context == null || bsAdConfig == null) {
            BSLogger.pub_e("初始化SDK失败，Context 或 BSAdConfig为空。");
            return;
        }
        if (TextUtils.isEmpty(bsAdConfig.getAppId())) {
            BSLogger.pub_e("初始化SDK失败，AppKey为空。");
            return;
        }
        AdLoader.getInstance().init(context, bsAdConfig);
    }

    /**
     * SDK是否初始化。
     */
    public static boolean isInit(){
        return AdLoader.isInit();
    }
}
