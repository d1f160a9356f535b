/*
 * Keeps ordered name-to-values pairs and converts them to and from query-string text.
 * HeadersBuilder stores them in a LinkedHashMap, so each name keeps its first-insertion position
 * and repeated adds append to that name's list. newBuilder copies every list back into a builder,
 * so edits made through it never reach this Headers. encodedString writes the pairs out and
 * addEncoded parses such text in.
 */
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
    /**
     * The map passed in is kept as given, not copied; build always hands over a fresh one.
     */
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
            // Each list is copied, so adding through the new builder leaves this object's lists
            // unchanged.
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
            // A name with no values is written bare, e.g. {a:[1,2], b:[]} gives "&a=1&a=2&b"
            // before the leading '&' is removed.
            if (entry.getValue().isEmpty()) {
                sb.append('&').append(name);
            }
            for (Object value : entry.getValue()) {
                String text = String.valueOf(value);
                sb.append('&').append(name).append('=').append(encode ? Uri.encode(text) : text);
            }
        }
        // Every part starts with '&', so the first character is cut; with no entries the result is
        // empty text.
        return sb.length() == 0 ? "" : sb.substring(1);
    }

    public static class HeadersBuilder {
        public final Map<String, List<Object>> map = new LinkedHashMap<>();

        public HeadersBuilder add(String name, Object value) {
            addKey(name).map.get(name).add(value);
            return this;
        }

        public HeadersBuilder add(String name, List<String> values) {
            addKey(name).map.get(name).addAll(values);
            return this;
        }

        public HeadersBuilder add(Headers params) {
            for (Map.Entry<String, List<Object>> entry : params.entries()) {
                addKey(entry.getKey()).map.get(entry.getKey()).addAll(entry.getValue());
            }
            return this;
        }

        /**
         * "a=1&b=2" with encoded names and values, added decoded.
         */
        public HeadersBuilder addEncoded(String encoded) {
            for (String pair : encoded.split("&")) {
                // Limit 2 splits only at the first '=', so "a=" gives name a with an empty value,
                // and "b" alone becomes a name with no values.
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    add(Uri.decode(kv[0]), Uri.decode(kv[1]));
                } else if (!pair.isEmpty()) {
                    addKey(Uri.decode(pair));
                }
            }
            return this;
        }

        public HeadersBuilder addKey(String name) {
            // An existing name keeps its values and its place in the order.
            if (!map.containsKey(name)) {
                map.put(name, new ArrayList<>());
            }
            return this;
        }

        public HeadersBuilder clear() {
            map.clear();
            return this;
        }

        /** The built Headers keep their own copy; later changes to the builder don't reach them. */
        public Headers build() {
            Map<String, List<Object>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, List<Object>> entry : map.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return new Headers(copy);
        }
    }
}
