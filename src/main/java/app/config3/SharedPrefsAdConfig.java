/*
 * Stores the ad settings in one private SharedPreferences file, each under its own key. Setters
 * write through a single shared Editor and call apply(), which updates the in-memory values at
 * once and writes to disk in the background. Getters read from prefs with a fixed default when a
 * key was never set. The constructor makes sure a uuid exists before any other call.
 */
package app.config3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.download.HashUtils;

import java.util.UUID;

public class SharedPrefsAdConfig implements AdSettingsEditor {

    public static final String AD_CONFIG_KEY = "ad_config";

    public static final String APP_CODE_KEY = "appCode";

    public static final String USB_DEBUG_KEY = "usbDebug";

    public static final String UUID_KEY = "uuid";

    public final SharedPreferences prefs;

    public final SharedPreferences.Editor editor;

    public static final String AD_EXPIRE_TIME_KEY = "adExpireTime";

    public static final String AD_EXPIRE_COUNT_KEY = "adExpireCount";

    public SharedPrefsAdConfig(Context context) {
        prefs = context.getSharedPreferences("ume_ad_config", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // After this call getUuid() returns a non-empty value, because apply() updates the
        // in-memory preferences immediately.
        ensureUuid();
    }

    @Override
    public void setAdExpireCount(int adExpireCount) {
        editor.putInt(AD_EXPIRE_COUNT_KEY, adExpireCount).apply();
    }

    @Override
    public void setUsbDebug(int usbDebug) {
        editor.putInt(USB_DEBUG_KEY, usbDebug).apply();
    }


    @Override
    public void setAdConfig(String config) {
        editor.putString(AD_CONFIG_KEY, config).apply();
    }

    @Override
    public String getAdConfig() {
        return prefs.getString(AD_CONFIG_KEY, "");
    }

    @Override
    public void setUuid(String uuid) {
        editor.putString(UUID_KEY, uuid).apply();
    }

    @Override
    public long getAdExpireTime() {
        // Returns 0 when no expiry time was ever stored.
        return prefs.getLong(AD_EXPIRE_TIME_KEY, 0);
    }

    @Override
    public String getUuid() {
        return prefs.getString(UUID_KEY, "");
    }

    @Override
    public int getAdExpireCount() {
        // Defaults to Integer.MAX_VALUE when no count was ever stored.
        return prefs.getInt(AD_EXPIRE_COUNT_KEY, Integer.MAX_VALUE);
    }

    @Override
    public void setAppCode(String appCode) {
        editor.putString(APP_CODE_KEY, appCode).apply();
    }

    @Override
    public String getAppCode() {
        return prefs.getString(APP_CODE_KEY, "");
    }

    @Override
    public int getUsbDebug() {
        // Defaults to 2 when no value was ever stored.
        return prefs.getInt(USB_DEBUG_KEY, 2);
    }

    @Override
    public void setAdExpireTime(long adExpireTime) {
        editor.putLong(AD_EXPIRE_TIME_KEY, adExpireTime).apply();
    }

    public final void ensureUuid() {
        if (TextUtils.isEmpty(getUuid())) {
            // A random UUID with its dashes removed is hashed by md5Hex16Upper, and the result is
            // stored only when no uuid exists yet.
            final String uuidStr = UUID.randomUUID().toString().replace("-", "");
            setUuid(HashUtils.md5Hex16Upper(uuidStr));
        }
    }

    @Override
    public void removeCacheEntry(String posId) {
        // Removes the key named exactly posId from the same file, so a posId equal to one of the
        // keys above would delete that setting.
        editor.remove(posId).apply();
    }
}
