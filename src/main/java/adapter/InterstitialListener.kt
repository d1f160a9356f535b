/*
 * Interstitial callbacks from load to close, each naming the source and id; only a failure adds a
 * code and message.
 */
package adapter

/** What an interstitial source and ads/loader/InterstitialLoader report. */
interface InterstitialListener {
    fun onAdLoaded(name: String?, id: String?)

    fun onAdFailed(name: String?, id: String?, code: Int, message: String?)

    fun onAdClicked(name: String?, id: String?)

    fun onAdShown(name: String?, id: String?)

    fun onAdClosed(name: String?, id: String?)
}
