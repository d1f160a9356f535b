package com.braranor.ads.common.managers;

import android.location.Location;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 设备接口
 */
@Keep
public abstract class BSPhoneController {
    /**
     * 是否允许 SDK 主动使用地理位置信息。 true可以使用、false禁止使用。
     */
    public boolean canUseLocation() {
        // Every permission here defaults to allowed; a host app has to override a method to forbid
        // that use.
        return true;
    }
    /**
     * 是否允许 SDK 获取Mac地址。 true可以使用、false禁止使用。
     */
    public boolean canUseMacAddress() {
        // build() does not forward this flag to RequestInfo, unlike the other canUse flags.
        return true;
    }

    /**
     * 开发者传递 IMEI 给 SDK。
     */
    public String getImei() {
        // The String getters default to an empty string, which means no value was supplied.
        return "";
    }

    /**
     * 开发者传递 OAID 给 SDK。
     */
    public String getOaid() {
        return "";
    }

    /**
     * 是否允许 SDK 获取OAID。 true可以使用、false禁止使用。
     */
    public boolean canUseOaid() {
        return true;
    }

    /**
     * 是否允许 SDK 获取设备IMSI。 true可以使用、false禁止使用。
     */
    public boolean canUsePhoneState() {
        return true;
    }

    /**
     * Builder passes this value on together with canUsePhoneState.
     */
    public String getImsi() {
        return "";
    }

    /**
     * 是否允许 SDK 主动查询当前应用安装列表。 true可以使用、false禁止使用。
     */
    public boolean canUseInstalledPackages() {
        return true;
    }

    /**
     * 开发者传递 Mac 地址给 SDK。
     */
    public String getMacAddress() {
        return "";
    }
    /**
     * 开发者传递 AndroidId 给 SDK。
     */
    public String getAndroidId() {
        return "";
    }
    /**
     * 开发者传递 Location 给 SDK。
     */
    public Location getLocation() {
        // Null means no location was supplied.
        return null;
    }

    /**
     * 开发者传递已安装应用信息给 SDK。
     */
    public List<String> getInstalledPackages() {
        // Null means no package list was supplied; callers must handle null.
        return null;
    }
}
