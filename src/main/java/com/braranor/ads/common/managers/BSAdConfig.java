/*
 * Holds the SDK start-up settings, filled in through a fluent Builder. build() copies the app key,
 * the debug and multi-process flags and the timeout into the shared RequestInfo singleton. When a
 * BSPhoneController is set, it also copies that controller's permission flags and device values,
 * then wraps the builder in a new config. The builder is kept in a static field, so every
 * BSAdConfig instance and the static isDebug() read whichever builder was built last.
 */
package com.braranor.ads.common.managers;

import androidx.annotation.Keep;

import device.RequestInfo;

/**
 * 广告初始化配置。
 */
@Keep
public class BSAdConfig {
    /**
     * Static, not per instance: each build() replaces it, so an older BSAdConfig object starts
     * reporting the newest builder's values. It stays null until the first build().
     */
    private static Builder mBuilder;

    /**
     * Only build() calls this, so once any instance exists, mBuilder is non-null and the instance
     * getters below cannot hit a null builder.
     */
    private BSAdConfig(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Returns the key given to setAppKey; BSAdSdk.init refuses null or empty keys.
     */
    public String getAppId() {
        return mBuilder.appKey;
    }

    /**
     * The stored install uuid, the user id used when the device gives no Android id.
     */
    public String getDefaultUserAgent() {
        return loader.AdLoader.getInstance().getSettingsEditor().getUuid();
    }

    public BSPhoneController getUmePhoneController() {
        return mBuilder.mBSPhoneController;
    }

    public static boolean isDebug() {
        // 尚未构建配置时视为非调试
        return mBuilder != null && mBuilder.debug;
    }

    public boolean isSupportMultiProcess() {
        return mBuilder.supportMultiProcess;
    }


    @Keep
    public static class Builder {
        private String appKey;
        private boolean debug;
        public boolean supportMultiProcess;
        public BSPhoneController mBSPhoneController;
        public long timeout;

        public Builder() {
            debug = false;
            supportMultiProcess = false;
        }

        public Builder setSupportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setBSPhoneController(BSPhoneController bsPhoneController) {
            this.mBSPhoneController = bsPhoneController;
            return this;
        }
        /**
         * Call the setters before build(): RequestInfo receives the values only at this point, so
         * later setter calls do not reach it. The returned config's getters read this same builder
         * object, so they would still see those later changes.
         */
        public BSAdConfig build() {
            RequestInfo requestInfo = RequestInfo.getInstance();
            requestInfo.setAppKey(appKey);
            requestInfo.setDebugMode(debug);
            requestInfo.setSupportMultiProcess(supportMultiProcess);
            requestInfo.setTimestamp(timeout);
            // With no controller, the RequestInfo permission flags and identifiers are not touched
            // here. With one, each value comes from its overridable method; the base class allows
            // every permission and returns empty strings or null.
            if (mBSPhoneController != null) {
                requestInfo.setLocationAllowed(mBSPhoneController.canUseLocation());
                requestInfo.setCanUsePhoneState(mBSPhoneController.canUsePhoneState());
                requestInfo.setCanUseOaid(mBSPhoneController.canUseOaid());
                requestInfo.setCanUseInstalledPackages(mBSPhoneController.canUseInstalledPackages());
                requestInfo.setLocation(mBSPhoneController.getLocation());
                requestInfo.setOaid(mBSPhoneController.getOaid());
                requestInfo.setImei(mBSPhoneController.getImei());
                requestInfo.setImsi(mBSPhoneController.getImsi());
                requestInfo.setAndroidId(mBSPhoneController.getAndroidId());
                requestInfo.setMacAddress(mBSPhoneController.getMacAddress());
                requestInfo.setInstalledPackages(mBSPhoneController.getInstalledPackages());
            }
            return new BSAdConfig(this);
        }
    }
}
