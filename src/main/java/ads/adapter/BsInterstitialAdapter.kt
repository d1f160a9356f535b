/*
 * Wraps an interstitial loader behind the InterstitialAd interface and forwards each loader
 * callback to an InterstitialListener, tagged with the name "BS" and the placement id.
 * Constructing the adapter initializes the SDK and starts loading, so no separate load call
 * exists. show and destroy act only once a loader has been created, and a close callback destroys
 * the loader itself.
 */
package ads.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.braranor.ads.common.util.AdError
import com.braranor.ads.sdk.interstitial.BSInterstitialAdListener
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig
import adapter.InterstitialAd
import adapter.InterstitialListener
import ads.interstitial.InterstitialAdLoader

class BsInterstitialAdapter(
    val activity: Activity, private val source: AdsConfig.Source, val listener: InterstitialListener
) : InterstitialAd {

    /**
     * Falls back to an empty id when the config has none, which loadAd then reports as a failure.
     */
    private val placementId: String = source.id ?: ""
    private var interstitialAd: InterstitialAdLoader? = null
    override val name: String
        get() = "BS"
    override val type: String
        get() = "interstitial"

    init {
        BsSdkInitializer.initialize()
        loadAd()
    }

    override fun getView(): View? = null

    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun show(container: ViewGroup?) {
        interstitialAd?.showAd()
    }

    override fun destroy() {
        interstitialAd?.destroyAd()
    }

    // 加载广告
    private fun loadAd() {
        // An empty id reports code -501 with an empty placement id and leaves interstitialAd null,
        // so later show and destroy calls do nothing.
        if (placementId.isEmpty()) {
            listener.onAdFailed(name, "", -501, "ad place id is empty.")
            return
        }

        interstitialAd = InterstitialAdLoader(activity, placementId, object : BSInterstitialAdListener {
            override fun onAdExposed() {
                listener.onAdShown(name, placementId)
            }

            // When the SDK gives no error details, the report falls back to code -500 and a
            // generic message.
            override fun onAdFailed(error: AdError?) {
                listener.onAdFailed(
                    name,
                    placementId,
                    error?.errorCode ?: -500,
                    error?.errorMsg ?: "${name} AD load failed."
                )
            }

            override fun onAdLoaded() {
                listener.onAdLoaded(name, placementId)
            }

            override fun onAdClicked() {
                listener.onAdClicked(name, placementId)
            }

            override fun onAdClosed() {
                listener.onAdClosed(name, placementId)
                // The loader is released right after the listener hears of the close.
                destroy()
            }
        })
        // Loading starts only after the loader and its callback object are both in place.
        interstitialAd?.load()
    }

    override fun onCategoryEvent(
        source: AdsConfig.Source,
        offset: Int,
        index: Int,
        categoryName: String
    ) {
        // 无操作
    }
}
