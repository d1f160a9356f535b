/*
 * Turns loaded ad data into a BannerAdImpl built from the first item and hands it to the listener.
 * With a positive refreshInterval, each delivery schedules a main-thread message that calls load()
 * again after that many milliseconds, so the banner keeps refreshing. With zero, the listener is
 * dropped after the first banner.
 */
package com.syvaren.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

/**
 * 横幅刷新器
 */
public class BannerRefresher extends BaseLoader<BannerAd> {
    /**
     * Read with optLong, so a missing key gives 0 and selects single-load mode.
     */
    public final long refreshInterval;
    public RefreshHandler refreshHandler;
    public BannerRefresher(JSONObject config, OnLoadListener<BannerAd> loadListener) {
        super(config, loadListener);
        this.refreshInterval = config.optLong("refreshInterval");
    }

    @Override
    public void onDataLoaded(List<AdData> datas) {
        super.onDataLoaded(datas);
        if (completed) {
            return;
        }
        if (null != listener) {
            // Only the first item is used, so datas must hold at least one entry.
            BannerAdImpl bannerAd = new BannerAdImpl(config, datas.get(0));
            listener.onLoaded(bannerAd);
            if (refreshInterval > 0) {
                //连续刷新模式
                if (null == refreshHandler) {
                    refreshHandler = new RefreshHandler(this);
                }
                // Clearing any pending message first keeps at most one refresh queued, even when
                // data arrives again before the delay ends.
                refreshHandler.removeMessages(0);
                refreshHandler.sendEmptyMessageDelayed(0, refreshInterval);
            } else {
                //单次加载模式
                listener = null;
            }
        }
    }

    public static class RefreshHandler extends Handler {
        /**
         * Held weakly so a queued refresh does not keep the refresher alive; once the refresher is
         * collected the message does nothing.
         */
        public WeakReference<BannerRefresher> owner;
        public RefreshHandler(BannerRefresher refresher) {
            super(Looper.getMainLooper());
            owner = new WeakReference<>(refresher);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (null != owner && owner.get() != null) {
                BannerRefresher refresher = owner.get();
                refresher.load();
            }
        }
    }
}
