/*
 * Interstitial source contract: name and type, an optional view, resume and pause forwarding,
 * showing into a container, destroying, and category events.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig

/** One interstitial source of ads/loader/InterstitialLoader. */
interface InterstitialAd {
    val name: String
    val type: String

    fun getView(): View?

    fun onResume()

    fun onPause()

    fun show(container: ViewGroup?)

    fun destroy()

    fun onCategoryEvent(source: AdsConfig.Source, offset: Int, index: Int, categoryName: String)
}
