/*
 * Loads every configured splash source at once and, once the wait ends, reports the loaded and
 * ready source with the highest eCPM to the caller's listener on the main thread. Each source is
 * created with this object as its listener, so every load result counts down one shared
 * CountDownLatch. A pool thread waits on that latch for up to timeoutMillis. Show, click and close
 * events pass through to the caller's listener, and showAd then shows a source by the id given in
 * the load result.
 */
package ads.loader

import android.app.Activity
import android.view.ViewGroup
import app.download.MainThreadUtils
import app.download.ThreadPool
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsConfig
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import adapter.AdFactory2
import adapter.AdLoadListener
import adapter.AdSource

class AsyncSplashAdLoader(val mActivity: Activity, val mAdsConfig: AdsConfig, val timeoutMillis: Long, val mListener: AdLoadListener) : AdLoadListener {

    private var startTime: Long = 0
    private var loadedTime: Long = 0
    private var lastCallbackTime: Long = 0

    private var timeoutLatch: CountDownLatch? = null

    /**
     * Holds the sources the factory could create, in config order until pickBestAd sorts them in
     * place by eCPM.
     */
    private val ads = ArrayList<AdSource>()

    private var currentAd: AdSource? = null

    @Volatile
    private var destroyed = false

    /**
     * Counts down once for this result. If firstReadyIndex then finds a ready source, the rest of
     * the latch is drained so the waiting thread stops early. Example: three sources give a latch
     * of 3; source 0 fails (2 left), source 1 loads ready (1 left), index 1 is found and the loop
     * counts the last one down to 0.
     */
    override fun onAdLoaded(name: String?, id: String?, type: Int, elapsedMs: Long) {
        timeoutLatch!!.countDown()
        val i = firstReadyIndex()
        // a ready ad in priority order ends the wait early
        if (i in 0 until ads.size) {
            // The count is read once, so the loop runs exactly that many times.
            val count = timeoutLatch?.count ?: 0L
            for (num in 0 until count) {
                if (null != timeoutLatch) {
                    timeoutLatch!!.countDown()
                }
            }
        }
    }

    /**
     * A failure only counts down; the wait then ends when every configured source has answered or
     * the timeout passes.
     */
    override fun onAdFailed(name: String?, id: String?, code: Int, type: Int, message: String?) {
        timeoutLatch!!.countDown()
    }

    override fun onAdClicked(name: String?, id: String?) {
        mListener.onAdClicked(name, id)
    }

    override fun onAdShown(name: String?, id: String?) {
        lastCallbackTime = System.currentTimeMillis()
        mListener.onAdShown(name, id)
    }

    override fun onAdClosed(name: String?, id: String?) {
        mListener.onAdClosed(name, id)
    }

    private fun addAd(src: AdsConfig.Source, index: Int) {
        // A null from the factory adds nothing to ads.
        AdFactory2.createSplash(mActivity, src, this)?.apply {
            ads.add(this)
        }
    }

    /**
     * Linear search that returns the first source with that name, or null.
     */
    fun findByName(adName: String): AdSource? {
        for (i in ads) {
            if (i.name == adName) {
                return i
            }
        }
        return null
    }

    private fun findById(adId: String): AdSource? {
        for (i in ads) {
            if (adId == i.id) {
                return i
            }
        }
        return null
    }

    fun destroyAll() {
        destroyed = true
        ads.forEach {
            it.destroy()
        }
    }

    /**
     * Does nothing when no source has that id or the one found is not ready.
     */
    fun showAd(container: ViewGroup?, adId: String) {
        val ad = findById(adId)
        if (null != ad && ad.isReady()) {
            ad.show(container)
        }
    }



    fun startLoading() {
        if (destroyed)
            return

        // An invalid config reports one failure and starts neither sources nor a wait.
        if (!mAdsConfig.isValid()) {
            mListener.onAdFailed("", "", -1, -1, "no ads config")
            return
        }

        startTime = System.currentTimeMillis()

        var index = 0
        var c: Unit? = null
        mAdsConfig.source?.apply {
            // The latch counts configured sources, including ones the factory could not create, so
            // those can only end the wait by timeout. It exists before the sources are added, as a
            // source may answer while it is built.
            timeoutLatch = CountDownLatch(size)
            for (src in this) addAd(src, index++)
            c = Unit
        }
        // c stays null only when the source list is null. A zero latch then ends the wait at once,
        // and loadBestAd reports failure when ads is empty.
        if (null == c) {
            timeoutLatch = CountDownLatch(0)
        }

        ThreadPool.getInstance().execute {
            try {
                timeoutLatch!!.apply {
                    await(timeoutMillis, TimeUnit.MILLISECONDS)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                // return value is not used
                firstReadyIndex()
                MainThreadUtils.post {
                    loadBestAd()
                }
            }
        }
    }

    private fun firstReadyIndex() : Int {
        return findReadyIndex(0)
    }

    /**
     * Returns the first ready index in list order, but returns -1 as soon as a source has not
     * answered yet, so a ready source counts only once every source before it has answered.
     * Example: [failed, ready] gives 1; [pending, ready] gives -1.
     */
    private fun findReadyIndex(index : Int) : Int {
        if (index < ads.size) {
            val ad = ads[index]
            return if (ad.isLoaded()) {
                if (ad.isReady()) index else findReadyIndex(index + 1)
            } else {
                -1
            }
        }
        return -1
    }

    /**
     * True when every source has answered and none is ready; an empty list also gives true.
     */
    fun allFailed() : Boolean {
        var num = 0
        ads.forEach {
            if (it.isLoaded() && !it.isReady()) {
                num++
            }
        }
        return num == ads.size
    }

    /**
     * Keeps the chosen source in currentAd and reports it with its price; when there is none, one
     * failure goes to the listener.
     */
    private fun loadBestAd() {
        currentAd = pickBestAd()
        currentAd?.apply {
            loadedTime = System.currentTimeMillis()
            mListener.onAdLoaded(name, id, price, 0)
        } ?: run  {
            mListener.onAdFailed("","",-1,-1,"max ad source")
        }
    }

    /**
     * Sorts ads in place by descending getECPM and returns the first one that is loaded and ready.
     * Example: eCPMs 5, 9, 7 are ordered 9, 7, 5, so a ready 9 wins over a ready 7.
     */
    private fun pickBestAd() : AdSource? {
        Collections.sort(ads) {
                o1, o2 -> o2.getECPM() - o1.getECPM()
        }
        ads.forEach {
            if (it.isLoaded() && it.isReady()) {
                return it
            }
        }
        return null
    }

}
