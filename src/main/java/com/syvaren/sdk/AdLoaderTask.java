/*
 * Fetches the strategy for one ad slot. start posts a JSON body holding slot, scene, token, SDK
 * version and package name; onResult parses the reply into AdInfo sources plus four loading
 * parameters kept on the task. The listener fires at most once. The parameters mean something only
 * after a successful result and otherwise keep their defaults of 0, 0, 0 and true.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import com.syvaren.sdk.client.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 向 PIJ 服务端请求一个广告位的策略（广告源列表与加载参数）。
 * 策略服务的地址不在此副本中，由设置 pij.strategy.url 给出；未设置时请求没有地址，以 SDK 的失败回调结束
 */
public class AdLoaderTask extends BaseLoader2<String> {
    public static final String URL_PROPERTY = "pij.strategy.url";

    public final String scene;
    public final String posId;
    public OnLoadListener<List<AdInfo>> listener;
    /**
     * Filled from the strategy's "cp", "sc", "lc" and "ca" keys in onResult.
     */
    public int costPrice;
    public int showCount;
    public int loadCount;
    public boolean cacheable = true;

    public AdLoaderTask(String scene, String posId, OnLoadListener<List<AdInfo>> listener) {
        this.scene = scene;
        this.posId = posId;
        this.listener = listener;
    }

    public void start() {
        JSONObject body = new JSONObject();
        // A failure while filling the body is swallowed, so the request still goes out with
        // whatever keys were set before it.
        try {
            ConfigHelper helper = ConfigHelper.getInstance();
            body.put("p", posId);
            body.put("t", scene);
            body.put("tk", helper.getToken());
            body.put("v", ConfigHelper.V_NAME);
            body.put("pkg", SystemUtils.getPackageName(AppContextHolder.getInstance().getContext()));
        } catch (Exception ignored) {
        }
        // The URL is read from the system property on every start, with an empty default; the task
        // itself handles the response.
        HttpClient.post(System.getProperty(URL_PROPERTY, "")).body(new JsonBody(body.toString())).enqueue(this);
    }

    @Override
    public void onResult(LoadResult<String, String> result) {
        // The listener is taken and cleared first, so a second onResult can never report twice.
        OnLoadListener<List<AdInfo>> l = listener;
        listener = null;
        if (l == null) {
            return;
        }
        if (!result.isSuccess()) {
            l.onLoadFailed(1004, "策略请求失败: " + result.getCode() + " " + result.getMessage());
            return;
        }
        try {
            JSONObject json = new JSONObject(result.getData());
            int code = json.optInt("code", -1);
            // Any code other than 0, including a missing one (read as -1), is passed to the caller
            // as the failure code along with the server's msg.
            if (code != 0) {
                l.onLoadFailed(code, json.optString("msg"));
                return;
            }
            // A missing data object makes the next line throw, and the catch turns that into 1004.
            JSONObject data = json.optJSONObject("data");
            costPrice = data.optInt("cp");
            showCount = data.optInt("sc");
            loadCount = data.optInt("lc");
            cacheable = data.optBoolean("ca", true);
            // The config is handed to ConfigManager before the list is built, so it is saved even
            // when no sources follow.
            ConfigManager.getInstance().save(data.optJSONObject("config"));
            List<AdInfo> list = new ArrayList<>();
            JSONArray array = data.optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not objects, or that lack a non-empty "p", are dropped; e.g.
                // [{"p":"a"},{},3] yields one AdInfo.
                if (item != null && !TextUtils.isEmpty(item.optString("p"))) {
                    list.add(new AdInfo(item));
                }
            }
            // An empty list is still reported as a success.
            l.onLoaded(list);
        } catch (Exception e) {
            l.onLoadFailed(1004, "策略解析失败: " + e.getMessage());
        }
    }

    public int getCostPrice() {
        return costPrice;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public boolean isCacheable() {
        return cacheable;
    }
}
