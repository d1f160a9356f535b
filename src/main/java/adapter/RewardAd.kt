/*
 * A reward source's name, placement id and price, plus show and destroy.
 */
package adapter

/** One reward source of ads/loader/RewardLoader. */
interface RewardAd {
    val name: String
    val placementId: String
    val price: Int

    fun getECPM(): Int

    fun show()

    fun destroy()
}
