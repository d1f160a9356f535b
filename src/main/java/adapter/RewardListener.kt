/*
 * Reward callbacks from load through video start, video end, reward, completion, click and close,
 * each naming the source. Only onVideoCached has a default empty body, so an implementer must
 * define every other callback.
 */
package adapter

/** What a reward source and ads/loader/RewardLoader report. */
interface RewardListener {
    fun onAdLoaded(name: String?, id: String?)

    fun onAdFailed(name: String?, id: String?, code: Int, message: String?)

    fun onAdShown(name: String?, id: String?)

    fun onAdVideoStart(name: String?, id: String?)

    fun onAdVideoEnd(name: String?, id: String?)

    fun onAdRewarded(name: String?, id: String?, type: Int, elapsedMs: Int)

    fun onAdCompleted(adName: String, id: String?)

    fun onAdClicked(name: String?, id: String?)

    fun onAdClosed(name: String?, id: String?)

    /** A source's video is cached; the loaders have nothing to do on it. */
    fun onVideoCached(name: String?, id: String?) {
    }
}
