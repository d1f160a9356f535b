/*
 * Tries reward-ad sources in config order, one at a time, and passes each ad's events on to the
 * caller's listener. A load and a load failure are both acted on 200 ms later through
 * HandlerUtils. The load is forwarded; the failure moves on to the next source through
 * tryNextSource. sourceIndex only grows, so each source is tried at most once per loader, and
 * currentAd holds the result of the latest creation attempt.
 */
package ads.loader

import android.app.Activity
import com.braranor.bose.commontools.utils.HandlerUtils
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig
import adapter.AdFactory2
import adapter.RewardAd
import adapter.RewardListener

class RewardLoader(val mActivity: Activity, val mAdsConfig: AdsConfig, val mListener: RewardListener) : RewardListener {

    private var currentAd : RewardAd? = null
    /**
     * Next source to try. It is never reset, so once the list is used up every later failure ends
     * in onAdFailed.
     */
    private var sourceIndex = 0
    private var lastLoadTime = 0L

    /**
     * Forwarding is posted 200 ms later, so the caller hears of the load only after this callback
     * has returned.
     */
    override fun onAdLoaded(name: String?, id: String?) {
        HandlerUtils.postDelayed({
            notifyLoaded(this, name, id)
        }, 200)
    }

    override fun onAdFailed(name: String?, id: String?, code: Int, message: String?) {
        HandlerUtils.postDelayed({
            tryNextSource(this)
        }, 200)
    }


    override fun onAdShown(name: String?, id: String?) {
        mListener.onAdShown(name, id)
    }

    override fun onAdVideoStart(name: String?, id: String?) {
        mListener.onAdVideoStart(name, id)
    }

    override fun onAdVideoEnd(name: String?, id: String?) {
        mListener.onAdVideoEnd(name, id)
    }

    override fun onAdRewarded(name: String?, id: String?, type: Int, elapsedMs: Int) {
        mListener.onAdRewarded(name, id, type, elapsedMs)
    }

    override fun onAdCompleted(adName: String, id: String?) {
        mListener.onAdCompleted(adName, id)
    }

    override fun onAdClicked(name: String?, id: String?) {
        mListener.onAdClicked(name, id)
    }

    override fun onAdClosed(name: String?, id: String?) {
        mListener.onAdClosed(name, id)
    }

    fun destroyAd() {
        currentAd?.destroy()
    }

    /**
     * Records the attempt time and swaps in the new ad; false tells loadNextSource to move on to
     * the next source.
     */
    private fun loadAd(source: AdsConfig.Source): Boolean {
        lastLoadTime = System.currentTimeMillis()
        currentAd = AdFactory2.createReward(mActivity, source, this)
        return null != currentAd
    }

    /**
     * Does nothing while no ad has been created.
     */
    fun showAd() {
        currentAd?.show()
    }

    fun loadNextSource() {
        if (!mAdsConfig.isValid()) {
            mListener.onAdFailed("","",-1, "no ads config")
            return
        }
        mAdsConfig.source!!.apply {
            // Stops at the first source the factory creates; if none can be created, one failure
            // goes to the caller.
            while (sourceIndex < size) {
                val suc = loadAd(get(sourceIndex))
                sourceIndex++
                if (suc) {
                    return
                }
            }
        }
        mListener.onAdFailed("","",-1, "max ad source of invalid config.")
    }

    companion object {
        const val TAG = "load_reward"

        @JvmStatic
        private fun tryNextSource(me : RewardLoader) {
            if (me.mAdsConfig.isValid() && me.sourceIndex < me.mAdsConfig.getSourceCount()) {
                me.loadNextSource()
            } else {
                me.mListener.onAdFailed("","",-1, "max ad source of invalid config.")
            }
        }

        @JvmStatic
        private fun notifyLoaded(me: RewardLoader, name: String?, id: String?) {
            me.mListener.onAdLoaded(name, id)
        }
    }
}
