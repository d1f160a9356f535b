package com.syvaren.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 全局开关与数值配置（本地保存的服务端下发项）；未保存的项为 0 / false
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("PIJ_CONFIG", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }

    public boolean isEnabled(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(key, false);
    }
}
