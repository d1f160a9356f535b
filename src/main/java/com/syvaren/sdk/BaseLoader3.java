/*
 * Base for one ad-load request. It reads token, posId and an optional reqTimeout from the config,
 * then tries to answer at once from ads cached under the token. After that it starts an
 * AdLoaderTask, which reports back through onLoaded or onLoadFailed. The listener is nulled after
 * a cached hit or a failure, so later calls in this class cannot reach it again. The timer, when
 * set, turns a slow request into failure code 1002, and onLoaded itself only cancels the timer and
 * adjusts base prices and defaults.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvaren.sdk.cache.CacheAd;
import com.syvaren.sdk.cache.CacheHelper;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseLoader3<T> extends BaseAdComponent implements TimeoutTimer.TimeoutListener, OnLoadListener<List<AdInfo>> {

    public final JSONObject config;
    @NonNull
    public final String scene;
    public final String token;
    public final String posId;

    public OnLoadListener<T> listener;
    public AdLoaderTask delegate;
    public TimeoutTimer timeoutTimer;

    public BaseLoader3(@NonNull JSONObject config, @Nullable OnLoadListener<T> listener, @NonNull String scene) {
        this.config = config;
        this.listener = listener;
        this.scene = scene;
        this.token = config.optString("token");
        this.posId = config.optString("posId");

        // The timer starts in the constructor, not in load(), so it counts from construction. A
        // missing, zero or negative reqTimeout means no timer at all.
        final int timeout = config.optInt("reqTimeout", 0);
        if (timeout > 0) {
            timeoutTimer = new TimeoutTimer();
            timeoutTimer.start(timeout, this);
        }
    }


    /**
     * Hook for subclasses to adapt a cached ad. Returning null makes load() skip the cached
     * answer.
     */
    public T wrapResult(AdInfo adInfo, T ad) {
        return ad;
    }


    /**
     * This getter and the ones below fall back to 0, or true for isCacheable, until load() has
     * created the delegate.
     */
    public int getCostPrice() {
        return delegate != null ? delegate.getCostPrice() : 0;
    }

    public int getShowCount() {
        return delegate != null ? delegate.getShowCount() : 0;
    }

    public int getLoadCount() {
        return delegate != null ? delegate.getLoadCount() : 0;
    }

    public boolean isCacheable() {
        return delegate != null ? delegate.isCacheable() : true;
    }

    public void load() {
        // An empty or missing posId fails at once with 1005, which also cancels the timer and
        // never creates the delegate.
        if (TextUtils.isEmpty(posId)) {
            onLoadFailed(1005, "加载错误: 无效的广告位");
            return;
        }
        Logger.info("开始加载：" + posId);

        try {
            if (!TextUtils.isEmpty(token)) {
                // Any exception on this cache path, such as an empty list in pickBest or a wrong
                // tag type, is swallowed and loading goes on.
                List<Object> oldAdList = CacheHelper.getInstance().get(token);
                Logger.debug("Token广告==> " + oldAdList);
                if (oldAdList != null) {
                    CacheAd bestOne = CacheAd.pickBest(oldAdList);
                    AdInfo adInfo = (AdInfo) bestOne.getTag();
                    // The cast to T is unchecked, so a wrong ad type is not caught here.
                    T oldAd = wrapResult(adInfo, (T) bestOne.getAd());
                    if (oldAd != null && listener != null) {

                        if (adInfo != null) {
                            new StatReporter(adInfo).reportCheck();
                        }

                        listener.onLoaded(oldAd);
                        // Nulling the listener stops a later failure or timeout from reaching it,
                        // and removing the token entry keeps the same cached list from being
                        // reused.
                        listener = null;
                        CacheHelper.getInstance().remove(token);
                        Logger.debug("Token填充==> " + posId + "[" + bestOne.getPosId() + "]" + " 价格：" + bestOne.getPrice() + "，优先级：" + bestOne.getPriority());
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // The delegate is reused across load() calls and is started even after a cached answer was
        // delivered.
        if (delegate == null) {
            delegate = new AdLoaderTask(scene, posId, this);
        }
        delegate.start();
    }

    @Override
    public void onLoadFailed(int errorCode, String errorMsg) {
        Logger.debug("策略失败==> " + "code: " + errorCode + ", message: " + errorMsg);
        // Cancelling first keeps onTimeout from reporting a second failure later.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (listener != null) {
            listener.onLoadFailed(errorCode, errorMsg);
            listener = null;
        }
    }

    @Override
    public void onTimeout() {
        onLoadFailed(1002, "加载超时！");
    }

    @Override
    public void onLoaded(@NonNull List<AdInfo> ads) {
        Logger.debug("策略返回==> size: " + ads.size());
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        for (AdInfo adInfo : ads) {
            // costPrice works as a floor. With costPrice 50, base prices 30 and 80 become 50 and
            // 80, and a costPrice of 0 leaves them unchanged.
            final int costPrice = getCostPrice();
            if (costPrice > 0) {
                adInfo.setBasePrice(Math.max(costPrice, adInfo.getBasePrice()));
            }
            adInfo.setDefaults(config);
        }
    }
}
