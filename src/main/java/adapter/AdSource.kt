/*
 * A splash source's identity and price, its readiness and load state, and the show and destroy
 * calls that its owner makes.
 */
package adapter

import android.view.ViewGroup

/** One splash source of the app-level loader (ads/loader/AsyncSplashAdLoader). */
interface AdSource {
    val name: String
    val type: String
    val id: String
    val price: Int

    /** The source has an ad to show. */
    fun isReady(): Boolean

    /** The source's load has ended, with or without an ad. */
    fun isLoaded(): Boolean

    fun getECPM(): Int

    fun show(container: ViewGroup?)

    fun destroy()
}
