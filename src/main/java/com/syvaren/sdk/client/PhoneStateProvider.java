/*
 * Each getter is a default that a subclass may override. Identifiers default to empty strings,
 * coordinates to 0 and both permission checks to true. PijSDK.init reads every value once when a
 * provider is set.
 */
package com.syvaren.sdk.client;

import androidx.annotation.Keep;

/**
 * 设备信息提供者：媒体可覆盖其中任意项，未覆盖的由 SDK 默认值补上
 */
@Keep
public abstract class PhoneStateProvider {

    public String getImei() {
        return "";
    }

    public String getImsi() {
        return "";
    }

    public boolean canReadLocation() {
        return true;
    }

    public boolean canReadPhoneState() {
        return true;
    }

    public String getAndroidId() {
        return "";
    }

    public String getCustomId() {
        return "";
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getMacAddress() {
        return "";
    }

    public String getOaid() {
        return "";
    }
}
