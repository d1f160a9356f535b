/*
 * Tries interstitial sources one at a time in config order and reports the first that loads, or
 * one failure when the list runs out. This object is the listener of each ad it creates. A load
 * result is forwarded to the caller after 100 ms on the main thread, and a load failure leads, 200
 * ms later, to tryNextSource and the next source. sourceIndex is never reset, so a loader tries
 * each source at most once; showAd and destroyAd act on the latest created ad.
 */
package ads.loader

import android.app.Activity
import android.view.ViewGroup
import app.download.MainThreadUtils
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig
import adapter.AdFactory2
import adapter.InterstitialAd
import adapter.InterstitialListener

class InterstitialLoader(val mActivity: Activity, val mAdsConfig: AdsConfig, val mListener: InterstitialListener) : InterstitialListener {

    private var currentAd : InterstitialAd? = null
    /**
     * Index of the next source to try. It moves past each source tried, whether or not creation
     * worked.
     */
    private var sourceIndex = 0
    private var lastLoadTime = 0L

    override fun onAdLoaded(name: String?, id: String?) {
        MainThreadUtils.postDelayed({
            notifyLoaded(this, name, id)
        }, 100)
    }

    override fun onAdFailed(name: String?, id: String?, code: Int, message: String?) {
        MainThreadUtils.postDelayed({
            tryNextSource(this)
        }, 200)
    }

    override fun onAdClicked(name: String?, id: String?) {
        mListener.onAdClicked(name, id)
    }

    override fun onAdShown(name: String?, id: String?) {
        mListener.onAdShown(name, id)
    }

    override fun onAdClosed(name: String?, id: String?) {
        mListener.onAdClosed(name, id)
    }

    fun destroyAd() {
        currentAd?.destroy()
    }

    /**
     * Replaces currentAd with the new ad, or with null when the factory cannot build one for this
     * source.
     */
    private fun loadAd(source: AdsConfig.Source): Boolean {
        lastLoadTime = System.currentTimeMillis()
        currentAd = AdFactory2.createInterstitial(mActivity, source, this)
        return null != currentAd
    }

    fun showAd(view: ViewGroup?) {
        currentAd?.show(view)
    }

    /**
     * Example: with three sources where the first cannot be created, the second is loaded and
     * sourceIndex becomes 2; if that ad then fails, tryNextSource loads the third.
     */
    fun loadNextSource() {
        if (!mAdsConfig.isValid()) {
            mListener.onAdFailed("","",-1, "no ads config")
            return
        }
        mAdsConfig.source!!.apply {
            while (sourceIndex < size) {
                val suc = loadAd(get(sourceIndex))
                sourceIndex++
                if (suc) {
                    return
                }
            }
        }
        mListener.onAdFailed("","",-1, "max ad source or invalid config.")
    }

    companion object {
        const val TAG = "load_interstitial"

        @JvmStatic
        private fun tryNextSource(me : InterstitialLoader) {
            if (me.mAdsConfig.isValid() && me.sourceIndex < me.mAdsConfig.getSourceCount()) {
                me.loadNextSource()
            } else {
                me.mListener.onAdFailed("","",-1, "max ad source or invalid config.")
            }
        }

        @JvmStatic
        private fun notifyLoaded(me: InterstitialLoader, name: String?, id: String?) {
            me.mListener.onAdLoaded(name, id)
        }
    }
}
