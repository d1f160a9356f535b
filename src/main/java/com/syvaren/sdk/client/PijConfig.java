/*
 * The package-private constructor copies the Builder's four fields, so a config that is already
 * built does not change with later Builder calls. Defaults are an empty token, safe mode on,
 * multi-process support off and no phone-state provider.
 */
package com.syvaren.sdk.client;

import androidx.annotation.Keep;

/**
 * SDK 初始化配置
 */
@Keep
public class PijConfig {
    public final String token;
    public final boolean safeMode;
    public final boolean supportMultiProcess;
    public final PhoneStateProvider phoneStateProvider;

    PijConfig(Builder builder) {
        token = builder.token;
        safeMode = builder.safeMode;
        supportMultiProcess = builder.supportMultiProcess;
        phoneStateProvider = builder.phoneStateProvider;
    }

    @Keep
    public static class Builder {
        String token = "";
        boolean safeMode = true;
        boolean supportMultiProcess;
        /**
         * May stay null; PijSDK.init then writes no device values.
         */
        PhoneStateProvider phoneStateProvider;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setSafeMode(boolean safeMode) {
            this.safeMode = safeMode;
            return this;
        }

        public Builder setSupportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder setPhoneStateProvider(PhoneStateProvider phoneStateProvider) {
            this.phoneStateProvider = phoneStateProvider;
            return this;
        }

        /**
         * Each call gives a new config, so the Builder can be reused.
         */
        public PijConfig build() {
            return new PijConfig(this);
        }
    }
}
