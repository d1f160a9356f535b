/*
 * Copies a PijConfig field by field into the ConfigHelper singleton. On first use it also
 * registers the Application with AppContextHolder. Provider values are read once here, so a
 * provider's later changes are not picked up until init runs again.
 */
package com.syvaren.sdk.client;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.syvaren.sdk.AppContextHolder;

/**
 * SDK 入口：保存媒体配置与设备信息，供广告请求与上报使用；可重复调用，以最后一次配置为准
 */
@Keep
public class PijSDK {

    public static void init(Context context, PijConfig config) {
        // A null context or config leaves all earlier settings untouched.
        if (context == null || config == null) {
            return;
        }
        // The application context is registered only when none is held yet and it is an
        // Application; later calls never replace it.
        if (AppContextHolder.getInstance().getContext() == null && context.getApplicationContext() instanceof Application) {
            AppContextHolder.getInstance().init((Application) context.getApplicationContext());
        }
        ConfigHelper helper = ConfigHelper.getInstance();
        helper.setToken(config.token);
        helper.setSafeMode(config.safeMode);
        helper.setSupportMultiProcess(config.supportMultiProcess);
        PhoneStateProvider provider = config.phoneStateProvider;
        // Without a provider no device value is written, so this call does not overwrite any set
        // earlier.
        if (provider != null) {
            helper.setCanReadPhoneState(provider.canReadPhoneState());
            helper.setCanReadLocation(provider.canReadLocation());
            helper.setImei(provider.getImei());
            helper.setImsi(provider.getImsi());
            helper.setAndroidId(provider.getAndroidId());
            helper.setCustomId(provider.getCustomId());
            helper.setLatitude(provider.getLatitude());
            helper.setLongitude(provider.getLongitude());
            helper.setMacAddress(provider.getMacAddress());
            helper.setOaid(provider.getOaid());
        }
    }
}
