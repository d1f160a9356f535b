/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import java.util.HashMap;
import java.util.Map;

/** The SDK's in-memory store of records by key. */
public class LocalCache {
    private static final Map<String, Object> VALUES = new HashMap<>();

    public static synchronized void put(String key, Object value) {
        VALUES.put(key, value);
    }

    public static synchronized Object get(String key) {
        return VALUES.get(key);
    }

    public static synchronized void remove(String key) {
        VALUES.remove(key);
    }
}
