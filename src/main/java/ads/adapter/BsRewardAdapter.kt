/*
 * Wraps a reward ad loader behind RewardAd, loading on construction and translating each loader
 * callback into a RewardListener call tagged "BS" and the placement id. Price comes straight from
 * the config source, and the ECPM comes from the source unless source.type is not 0. Load failures
 * and later errors both reach onAdFailed, told apart only by their fallback messages.
 */
package ads.adapter

import android.content.Context
import com.braranor.ads.common.util.AdError
import com.braranor.ads.sdk.reward.BSRewardAdListener
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig
import i9.RewardAdLoader
import adapter.RewardAd
import adapter.RewardListener

class BsRewardAdapter(
    val activity: Context, val source: AdsConfig.Source, val listener: RewardListener
) : RewardAd {

    /**
     * Declared above the init block, so its null initializer runs before loadAd assigns the loader
     * and does not overwrite it.
     */
    private var rewardAd: RewardAdLoader? = null

    override val name: String
        get() = "BS"
    override val placementId: String
        get() = source.id ?: ""
    override val price: Int
        get() = source.price

    /**
     * With source.type 0 and price 300 this returns 300 whatever the loader says; any other type
     * returns the loader's ECPM, or 0 when no loader was created.
     */
    override fun getECPM(): Int {
        val ecpm = rewardAd?.getEcpm() ?: 0
        return if (source.type == 0) source.price else ecpm
    }

    init {
        BsSdkInitializer.initialize()
        loadAd()
    }


    override fun show() {
        rewardAd?.show()
    }

    override fun destroy() {
        rewardAd?.destroyAd()
    }

    // 加载广告
    private fun loadAd() {
        // An empty id reports -501 and creates no loader, so show and destroy later do nothing.
        if (placementId.isEmpty()) {
            listener.onAdFailed(name, placementId, -501, "ad place id is empty.")
            return
        }

        rewardAd = RewardAdLoader(activity, placementId, true, object : BSRewardAdListener {
            override fun onAdLoad() {
                listener.onAdLoaded(name, placementId)
            }

            override fun onAdFailed(error: AdError?) {
                listener.onAdFailed(
                    name,
                    placementId,
                    error?.errorCode ?: -500,
                    error?.errorMsg ?: "${name} AD load failed."
                )
            }

            override fun onAdShow() {
                listener.onAdShown(name, placementId)
            }

            // Exposure is reported as video start, while onAdShow is reported as shown.
            override fun onAdExpose() {
                listener.onAdVideoStart(name, placementId)
            }

            override fun onAdClick() {
                listener.onAdClicked(name, placementId)
            }

            override fun onAdClose() {
                listener.onAdClosed(name, placementId)
            }

            override fun onVideoCache() {
                listener.onVideoCached(name, placementId)
            }

            override fun onVideoComplete() {
                listener.onAdVideoEnd(name, placementId)
            }

            // The reward reports source.type and a fixed 0 as its last two arguments.
            override fun onReward() {
                listener.onAdRewarded(name, placementId, source.type, 0)
            }

            // Errors raised after loading use the same failure path, with code -500 and their own
            // message when no details are given.
            override fun onError(error: AdError?) {
                listener.onAdFailed(
                    name,
                    placementId,
                    error?.errorCode ?: -500,
                    error?.errorMsg ?: "${name} AD load occur error."
                )
            }
        })
        rewardAd?.load()
    }
}
