/*
 * Loads rewarded video ads. When the ad info list arrives, it runs the items through MultiLoader,
 * with RewardCacheLoadStep as the per-item loader and RewardLoadCallback receiving the result, and
 * wraps each delivered ad in a ChatStateManager.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

public class RewardAdLoader extends BaseLoader3<RewardAd> {

    public RewardAdLoader(JSONObject params, OnLoadListener<RewardAd> listener) {
        super(params, listener, "3");
    }

    private void loadAll(List<AdInfo> list) {
        // getShowCount() is passed as the timeout in milliseconds.
        MultiLoader<AdInfo, RewardAd> loader = new MultiLoader<>(list, getShowCount());
        RewardCacheLoadStep load = new RewardCacheLoadStep(this);
        RewardLoadCallback call = new RewardLoadCallback(this, listener);
        // A load count of 0 selects one-by-one loading. Any other value runs the items
        // concurrently and lets AuctionRanker choose.
        if (getLoadCount() == 0) {
            Logger.log("串行加载==> size: " + list.size());
            loader.loadSerially(load, call);
        } else {
            Logger.log("串并行混合加载==> size: " + list.size());
            loader.start(new AuctionRanker<>(), load, call);
        }
    }

    @Override
    public void onLoaded(@NonNull List<AdInfo> list) {
        super.onLoaded(list);
        loadAll(list);
    }

    @Override
    public RewardAd wrapResult(AdInfo info, RewardAd ad) {
        ChatStateManager wrapper;

        // An ad that is already wrapped is reused, so wrappers never nest. The listener is
        // attached only when it also implements OnStatusChangedListener.
        if (ad instanceof ChatStateManager) {
            wrapper = (ChatStateManager) ad;
        } else {
            wrapper = new ChatStateManager(info, ad);
        }
        OnLoadListener<RewardAd> listener = this.listener;
        if (listener instanceof OnStatusChangedListener) {
            wrapper.setOnStatusChangedListener((OnStatusChangedListener) listener);
        }
        return wrapper;
    }
}
