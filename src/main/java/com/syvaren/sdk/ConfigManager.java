/*
 * Stores server-sent settings in the PIJ_CONFIG SharedPreferences and reads them back by key
 * through one shared instance. Every getter returns its default when no application context is
 * available yet, so calls made too early see 0, false or an empty string.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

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
        // Returns null until AppContextHolder has a context, and every caller checks for that.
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

    public String getString(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(key, "");
    }

    /**
     * 保存服务端下发的配置项（整数、布尔、文本）
     */
    public void save(JSONObject config) {
        SharedPreferences prefs = prefs();
        if (prefs == null || config == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = config.opt(key);
            // Only Integer and Boolean values keep their type. Anything else, such as a Long, a
            // Double or a nested object, is stored as text and must be read with getString.
            if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, while reads made right after it already see the
        // new values.
        editor.apply();
    }
}
