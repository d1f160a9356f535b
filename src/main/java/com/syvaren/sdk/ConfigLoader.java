/*
 * Reads the stored "fk" string and splits it on commas. It returns null when nothing is stored,
 * and the entries are not trimmed.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

/**
 * 服务端下发的原生广告过滤关键词（保存在 ConfigManager 的 "fk" 项，逗号分隔）
 */
public class ConfigLoader {

    public static String[] getFilterKeywords() {
        String words = ConfigManager.getInstance().getString("fk");
        return TextUtils.isEmpty(words) ? null : words.split(",");
    }
}
