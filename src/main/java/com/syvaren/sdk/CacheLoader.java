package com.syvaren.sdk;

/**
 * Header values.
 */
public class CacheLoader {
    /**
     * The value of key in a header value such as "text/html; charset=utf-8", or defValue.
     */
    public static String parseValue(String header, String key, String defValue) {
        if (header != null) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase(key)) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return defValue;
    }
}
