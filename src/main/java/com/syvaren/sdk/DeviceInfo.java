/*
 * Gathers device fields into a JSON object and looks up the WebView user agent. Both fall back to
 * the application context when none is given.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.syvaren.sdk.client.ConfigHelper;

import org.json.JSONObject;

/**
 * 上报与竞价请求中的设备信息
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context != null ? context : AppContextHolder.getInstance().getContext());
        } catch (Throwable e) {
            return System.getProperty("http.agent", "");
        }
    }

    /**
     * context 为 null 时用应用上下文
     */
    public JSONObject toJson(Context context) {
        // A JSONException stops filling at the failing key, so the object may hold only the fields
        // put before it.
        JSONObject json = new JSONObject();
        ConfigHelper helper = ConfigHelper.getInstance();
        try {
            json.put("os", "android");
            json.put("osv", Build.VERSION.RELEASE);
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("w", SystemUtils.getScreenWidth());
            json.put("h", SystemUtils.getScreenHeight());
            json.put("aid", helper.getAndroidId());
            json.put("oaid", helper.getOaid());
            json.put("pkg", SystemUtils.getPackageName(context != null ? context : AppContextHolder.getInstance().getContext()));
        } catch (Exception ignored) {
        }
        return json;
    }
}
