/*
 * Maps each CacheMode constant's ordinal to a fixed branch number from 1 to 9, so an int switch
 * can dispatch on a CacheMode value. The table is filled once, when the class initializes.
 */
package com.syvaren.sdk;

import com.syvaren.sdk.http.simple.cache.CacheMode;

/**
 * CacheMode 枚举序号到 switch 分支的映射
 *
 */
public class CacheModeSwitchMap {
    /**
     * Sized to the enum's count at runtime and indexed by ordinal. Constants left unassigned keep
     * 0, which matches no branch.
     */
    public static final int[] $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode = new int[CacheMode.values().length];

    static {
        // Each assignment has its own NoSuchFieldError guard. If a constant is absent at runtime,
        // the others are still mapped and class initialization does not fail.
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.HTTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.HTTP_YES_THEN_WRITE_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.NETWORK_YES_THEN_HTTP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.NETWORK_YES_THEN_WRITE_CACHE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.NETWORK_NO_THEN_READ_CACHE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.READ_CACHE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.READ_CACHE_NO_THEN_NETWORK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvaren$sdk$http$simple$cache$CacheMode[CacheMode.READ_CACHE_NO_THEN_HTTP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
