/*
 * Requests a feed of native ads through BaiduNativeManager. The whole batch goes to the listener
 * once, each item wrapped as BaiduNativeAd with the shared config. Every dispatched event is
 * logged. After the first result or a setup failure, the listener is cleared and later events
 * change nothing.
 */
package com.syvaren.sdk;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 百青藤信息流加载：每条返回包装为 BaiduNativeAd
 */
public class NativeAdLoader2 extends AbstractAd {
    public Context context;
    public final JSONObject config;
    public OnLoadListener<List<NativeAd>> listener;

    public NativeAdLoader2(Context context, JSONObject config, OnLoadListener<List<NativeAd>> listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public void load() {
        try {
            BaiduNativeManager manager = new BaiduNativeManager(context, config.optString("posId"));
            manager.setAppSid(config.optString("appId"));
            AdLogger.log("BQT", "N -> start-load");
            // downloadPolicy defaults to 1 and is sent as text, e.g. "1".
            manager.loadFeedAd(new RequestParameters.Builder().addExtra("downloadAppConfirmPolicy", "" + config.optInt("downloadPolicy", 1)).build(), AdEventCallback2.create(this));
        } catch (Throwable e) {
            // Setup errors report code 1005 and clear the listener.
            notifyLoadFailed(listener, new AdError2(1005, e));
            listener = null;
        }
    }

    @Override
    public void dispatch(String action, Object... args) {
        AdLogger.log("BQT", "N -> " + action + ": " + Arrays.toString(args));
        if (listener == null) {
            return;
        }
        switch (action) {
            case "onNativeLoad":
                List<NativeAd> ads = new ArrayList<>();
                List<NativeResponse> responses = (List<NativeResponse>) args[0];
                // A null list is delivered as an empty one.
                if (responses != null) {
                    for (NativeResponse response : responses) {
                        ads.add(new BaiduNativeAd(response, config));
                    }
                }
                listener.onLoaded(ads);
                listener = null;
                break;
            case "onNativeFail":
            case "onNoAd":
                // args[0] is unboxed as the code and args[1] is turned into text as the message.
                listener.onLoadFailed((int) args[0], "" + args[1]);
                listener = null;
                break;
            default:
                break;
        }
    }
}
