/*
 * Loads a splash ad on construction and tracks its outcome in two flags: loadFinished becomes true
 * on either the loaded or the failed callback, adReady only on loaded. The start time is recorded
 * just before the loader is created, so onAdLoaded can report elapsed milliseconds. Failures pass
 * -1 as the third listener argument; successes pass price, which is also fixed at -1.
 */
package ads.adapter

import android.app.Activity
import android.view.ViewGroup
import com.braranor.ads.common.util.AdError
import com.braranor.ads.sdk.splash.BSSplashAdListener
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig
import adapter.AdLoadListener
import adapter.AdSource
import ads.splash.SplashAdLoader

class BsSplashAdapter(
    val activity: Activity,
    val source: AdsConfig.Source,
    val listener: AdLoadListener
) : AdSource {

    private val placementId: String = source.id ?: ""

    private var splashAd: SplashAdLoader? = null

    /**
     * onAdLoaded subtracts this; a start at 1000 ms and a load at 1350 ms reports 350.
     */
    private var loadStartTime = 0L

    /**
     * Both flags stay false when the id is empty, because that early return creates no loader and
     * no callback ever fires.
     */
    private var adReady = false
    private var loadFinished = false

    override val name: String
        get() = "BS"
    override val type: String
        get() = "splash"
    override val id: String
        get() = placementId
    /**
     * The bid price is not reported here; getECPM gives the value to compare.
     */
    override val price: Int
        get() = -1
    override fun isReady(): Boolean = adReady

    override fun isLoaded(): Boolean = loadFinished

    /**
     * With source.type 0 the configured price wins; otherwise the loader's ECPM is used, or 0 when
     * no loader exists.
     */
    override fun getECPM(): Int {
        val ecpm = splashAd?.getECPM() ?: 0
        return if (source.type == 0) source.price else ecpm
    }

    init {
        BsSdkInitializer.initialize()
        loadAd()
    }

    override fun show(container: ViewGroup?) {
        splashAd?.showAd(container)
    }

    override fun destroy() {
        splashAd?.destroy()
    }

    private fun loadAd() {
        if (placementId.isEmpty()) {
            listener.onAdFailed(name, placementId, -1, -501, "ad place id is empty.")
            return
        }

        loadStartTime = System.currentTimeMillis()
        splashAd = SplashAdLoader(activity, placementId, object : BSSplashAdListener {
            override fun onAdExposed() {
                listener.onAdShown(name, placementId)
            }

            override fun onAdFailed(error: AdError?) {
                // A failure still counts as finished, so isLoaded becomes true while isReady stays
                // false.
                loadFinished = true
                adReady = false
                listener.onAdFailed(
                    name,
                    placementId,
                    -1,
                    error?.errorCode ?: -500,
                    error?.errorMsg ?: "${name} AD load failed."
                )
            }

            override fun onAdLoaded() {
                loadFinished = true
                adReady = true
                listener.onAdLoaded(name, placementId, price, System.currentTimeMillis() - loadStartTime)
            }

            override fun onAdClicked() {
                listener.onAdClicked(name, placementId)
            }

            override fun onAdClosed() {
                listener.onAdClosed(name, placementId)
                // The loader is released right after the close is reported.
                destroy()
            }

        })
        splashAd?.loadSplashAd()
    }
}
