/*
 * Hands an ad load result to the caller's OnLoadListener. On success it runs the stat check,
 * flushes EventCache and passes the ad to the listener, or caches it under its placement once no
 * listener is left. No-fill and failures both go through onFailed. Each path that notifies the
 * listener then clears it, so the listener hears at most one result, and both outcomes end with
 * reportToSdk.
 */
package com.syvaren.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvaren.sdk.cache.CacheHelper;
import com.syvaren.sdk.client.ConfigHelper;

import java.util.List;

public class AdLoadCallback<O> implements AdLoadCallback2<AdInfo, O> {

    public OnLoadListener<O> loadListener;
    public AdInfo adData;

    public AdLoadCallback(OnLoadListener<O> l) {
        this.loadListener = l;
    }

    @Override
    public void onFailed(int code, String message) {
        EventCache.getInstance().flush();
        if (adData != null) {
            Logger.info("加载结束，失败==> " + adData.getReportId() + " code: " + code + ", message: " + message);
        } else {
            Logger.info("加载结束，失败==> code: " + code + ", message: " + message);
        }

        if (loadListener != null) {
            loadListener.onLoadFailed(code, message);
            loadListener = null;
        }

        reportToSdk(AppContextHolder.getInstance().getContext());
    }

    @Override
    public void onLoaded(@NonNull AdInfo data, @NonNull O ad) {
        new StatReporter(data).reportCheck();
        EventCache.getInstance().flush();

        // Stored before the empty-list check so the onFailed log can include this ad's report id.
        adData = data;

        // A List with no elements counts as no fill: an empty list goes to onFailed with code 1001
        // instead of reaching onLoaded.
        if (ad instanceof List && ((List) ad).isEmpty()) {
            onFailed(1001, "无广告返回，请稍后再试！");
            return;
        }

        // When the listener was already used or was null, the success is cached rather than
        // dropped; the timeout is scaled by 1000, so 30 becomes 30000 ms.
        if (loadListener != null) {
            loadListener.onLoaded(ad);
            loadListener = null;
        } else {
            // 放入自定义的广告缓存中
            CacheHelper.getInstance().put(data.getPlacement(), ad, data.getCacheTimeout() * 1000L);
        }
        Logger.info("加载结束，成功==> " + data.getReportId());
        Logger.debug("加载结束，成功==> " + ad + ": " + data.getReportId() + "[" + data.getPlacement() + "] " + "价格：" + data.getEcpmRate() + "分，优先级：" + data.getOrder());

        reportToSdk(AppContextHolder.getInstance().getContext());
    }

    @Override
    public void onNoAd() {
        onFailed(1001, "无广告返回，请稍后再试！");
    }

    /**
     * 通过反射调用内部类的 r(Context) 方法
     */
    private void reportToSdk(Context context) {
        Util.invoke(ConfigHelper.PKG + ".k.o.a", null, "r", new Class[]{Context.class}, context);
    }
}
