/*
 * Wraps each config source in the matching BS adapter for splash, reward or interstitial, and
 * passes it the Activity and the caller's listener so the adapter reports to that listener. Though
 * the return types are nullable, each function always returns a new adapter. @JvmStatic lets Java
 * call these directly on AdFactory2.
 */
package adapter

import android.app.Activity
import ads.adapter.BsInterstitialAdapter
import ads.adapter.BsRewardAdapter
import ads.adapter.BsSplashAdapter
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig

/**
 * Builds the app-level loaders' sources from the backend's ads config. Every source is the BS
 * SDK's (the only kind in the app); each starts loading as it is built.
 */
object AdFactory2 {
    @JvmStatic
    fun createSplash(activity: Activity, source: AdsConfig.Source, listener: AdLoadListener): AdSource? =
        BsSplashAdapter(activity, source, listener)

    @JvmStatic
    fun createReward(activity: Activity, source: AdsConfig.Source, listener: RewardListener): RewardAd? =
        BsRewardAdapter(activity, source, listener)

    @JvmStatic
    fun createInterstitial(activity: Activity, source: AdsConfig.Source, listener: InterstitialListener): InterstitialAd? =
        BsInterstitialAdapter(activity, source, listener)
}
