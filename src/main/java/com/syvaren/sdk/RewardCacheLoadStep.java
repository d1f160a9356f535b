/*
 * Loads one rewarded ad for an AdInfo. It returns a cached ad for the placement when one exists,
 * and otherwise attaches the activity and asks the AdFactory to load a new one.
 */
package com.syvaren.sdk;

import androidx.annotation.NonNull;

import com.syvaren.sdk.cache.CacheHelper;

import org.json.JSONObject;

public class RewardCacheLoadStep extends BaseInterstitialLoader<RewardAd> {
    public final RewardAdLoader parentLoader;

    public RewardCacheLoadStep(RewardAdLoader parentLoader) {
        this.parentLoader = parentLoader;
    }

    @Override
    public void loadAd(@NonNull AdFactory factory, @NonNull JSONObject ext, @NonNull AdInfo info, AdLoadCallback2<AdInfo, RewardAd> complete) {
        try {
            RewardAd cache = (RewardAd) CacheHelper.getInstance().opt(info.getPlacement());
            // Without a completion callback, or when the cache lookup or cast throws, the method
            // falls through to a fresh load.
            if (cache != null && complete != null) {
                complete.onLoaded(info, cache);
                return;
            }
        } catch (Throwable ignore) {

        }
        attachActivity(factory.getActivity(), info);
        factory.loadRewardAd(ext, new AdLoadListener<>(info, complete));
    }
}
