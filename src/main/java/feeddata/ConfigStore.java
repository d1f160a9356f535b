/*
 * Keeps string values and AdStrategy objects in two concurrent maps that callers read and write
 * directly.
 */
package feeddata;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import strategy.AdStrategy;

/**
 * Shared store of string values and ad strategies, keyed by string.
 */
public class ConfigStore {

    public final ConcurrentHashMap<String, String> valueMap = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, AdStrategy> callbackMap = new ConcurrentHashMap<>();

    public String getValue(String key) {
        String value = valueMap.get(key);
        // A missing or empty value becomes "", and a null key makes ConcurrentHashMap.get throw
        // NullPointerException.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static class InstanceHolder {

        public static final ConfigStore INSTANCE = new ConfigStore();

    }
}
