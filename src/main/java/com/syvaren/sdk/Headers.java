package com.syvaren.sdk;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Query parameters in order, each name with its values; a name added alone has no value.
 */
public class Headers {
    public final Map<String, List<Object>> map;

    public Headers(Map<String, List<Object>> map) {
        this.map = map;
    }

    public static HeadersBuilder builder() {
        return new HeadersBuilder();
    }

    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        for (Map.Entry<String, List<Object>> entry : map.entrySet()) {
            builder.map.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return builder;
    }

    public Set<Map.Entry<String, List<Object>>> entries() {
        return map.entrySet();
    }

    /**
     * "a=1&a=2&b"; with encode the names and values are URL-encoded.
     */
    public String encodedString(boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<Object>> entry : map.entrySet()) {
            String name = encode ? Uri.encode(entry.getKey()) : entry.getKey();
            if (entry.getValue().isEmpty()) {
                sb.append('&').append(name);
            }
            for (Object value : entry.getValue()) {
                String text = String.valueOf(value);
                sb.append('&').append(name).append('=').append(encode ? Uri.encode(text) : text);
            }
        }
        return sb.length() == 0 ? "" : sb.substring(1);
    }

    public static class HeadersBuilder {
        public final Map<String, List<Object>> map = new LinkedHashMap<>();

        public HeadersBuilder add(String name, String value) {
            addKey(name).map.get(name).add(value);
            return this;
        }

        public HeadersBuilder addKey(String name) {
            if (!map.containsKey(name)) {
                map.put(name, new ArrayList<>());
            }
            return this;
        }

        public HeadersBuilder clear() {
            map.clear();
            return this;
        }

        public Headers build() {
            return new Headers(map);
        }
    }
}
