/*
 * Holds multi-valued headers keyed without regard to case, and parses key=value parameters out of
 * a single header value.
 */
package com.syvaren.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Header values (names compared without case).
 */
public class CacheLoader {
    /**
     * CASE_INSENSITIVE_ORDER makes "location" and "Location" the same key, so add appends both to
     * one list.
     */
    public final Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public void add(String name, String value) {
        List<String> values = map.get(name);
        if (values == null) {
            map.put(name, values = new ArrayList<>());
        }
        values.add(value);
    }

    public void remove(String name) {
        map.remove(name);
    }

    public String getLocation() {
        List<String> values = map.get("Location");
        // Only the first Location value counts; a missing or empty list gives null.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * The value of key in a header value such as "text/html; charset=utf-8", or defValue.
     */
    public static String parseValue(String header, String key, String defValue) {
        if (header != null) {
            for (String part : header.split(";")) {
                // Limit 2 keeps any later '=' inside the value, and parts without '=' are skipped.
                // Example: "text/html; charset="utf-8"" with key charset yields utf-8 once the
                // quotes are removed.
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase(key)) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return defValue;
    }
}
