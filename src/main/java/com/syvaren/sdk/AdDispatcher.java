/*
 * Fires an asynchronous GET at each tracking URL and never acts on the outcome; the handler is
 * given no listener.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import java.util.List;

/**
 * 自有广告的监测地址：逐个 GET，结果只记日志
 */
public class AdDispatcher {

    public static void dispatch(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            // Empty entries are skipped rather than sent.
            if (!TextUtils.isEmpty(url)) {
                HttpClient.request(url).enqueue(new DefaultResultHandler(null));
            }
        }
    }
}
