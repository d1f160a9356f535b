/*
 * Splash callbacks keyed by source name and id; a load reports elapsed milliseconds, and a failure
 * reports a code and a message.
 */
package adapter

/** What a splash source and ads/loader/AsyncSplashAdLoader report. */
interface AdLoadListener {
    fun onAdLoaded(name: String?, id: String?, type: Int, elapsedMs: Long)

    fun onAdFailed(name: String?, id: String?, code: Int, type: Int, message: String?)

    fun onAdClicked(name: String?, id: String?)

    fun onAdShown(name: String?, id: String?)

    fun onAdClosed(name: String?, id: String?)
}
