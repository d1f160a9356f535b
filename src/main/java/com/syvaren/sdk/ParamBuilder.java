/*
 * Joins key=value pairs with & in the order they are added, writing an empty value for null or
 * empty input.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

/**
 * 按加入顺序拼接 k=v&k=v 形式的参数串（值为空时写空串）
 */
public class ParamBuilder {
    public final StringBuilder builder = new StringBuilder();

    public static ParamBuilder create(String key, String value) {
        return new ParamBuilder().add(key, value);
    }

    public ParamBuilder add(String key, String value) {
        // The separator goes before every pair except the first, so create("a", "1").add("b",
        // null) builds a=1&b=.
        if (builder.length() > 0) {
            builder.append('&');
        }
        builder.append(key).append('=').append(TextUtils.isEmpty(value) ? "" : value);
        return this;
    }

    public String build() {
        return builder.toString();
    }
}
