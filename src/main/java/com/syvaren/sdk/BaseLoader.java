/*
 * Loader for own ads. load posts the slot config to the ad service and parses "list" into AdData;
 * it then calls onLoaded on success, or onFailed with 1004 or 1001. Subclasses override
 * onDataLoaded to deliver, calling super first for the log line. onFailed delivers at most once
 * and sets completed.
 */
package com.syvaren.sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK 自有（API）广告的加载：向自有广告服务请求广告位的素材。服务地址由 SignatureHelper 从此副本中为空的数据拼出，
 * 所以请求没有地址，以 SDK 的失败回调（1004）结束
 */
public class BaseLoader<T> implements LoadCallback {
    public final JSONObject config;
    public OnLoadListener<T> listener;
    public boolean completed;

    public BaseLoader(JSONObject config, OnLoadListener<T> listener) {
        this.config = config;
        this.listener = listener;
    }

    public void load() {
        // Key type 1 combined with the slot's posId gives the request URL.
        String url = SignatureHelper.getInstance().buildKey(1, config.optString("posId"));
        // The whole slot config is sent as the request body.
        HttpClient.post(url).body(new JsonBody(config.toString())).enqueue(new BaseLoader2<String>() {
            @Override
            public void onResult(LoadResult<String, String> result) {
                if (!result.isSuccess()) {
                    BaseLoader.this.onFailed(1004, "广告请求失败: " + result.getCode() + " " + result.getMessage());
                    return;
                }
                try {
                    // getJSONArray throws when "list" is missing or is not an array, and so does a
                    // non-object element; both end in the 1004 parse failure.
                    JSONArray array = new JSONObject(result.getData()).getJSONArray("list");
                    List<AdData> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(new AdData(array.getJSONObject(i)));
                    }
                    // An empty list is reported as no ad (1001), so onDataLoaded always receives
                    // at least one item.
                    if (list.isEmpty()) {
                        BaseLoader.this.onFailed(1001, "无广告");
                    } else {
                        onLoaded(list);
                    }
                } catch (Exception e) {
                    BaseLoader.this.onFailed(1004, "广告解析失败: " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onLoaded(List<AdData> list) {
        onDataLoaded(list);
    }

    public void onDataLoaded(List<AdData> list) {
        AdLogger.log("自有广告 " + config.optString("posId") + " 素材数: " + list.size());
    }

    @Override
    public void onFailed(int code, String message) {
        // completed is set only on failure; a successful load leaves it false.
        completed = true;
        if (listener != null) {
            listener.onLoadFailed(code, message);
            // Clearing the listener makes any later failure silent.
            listener = null;
        }
    }
}
