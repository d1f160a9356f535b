/*
 * A Gson model of one placement's ad sources, with null-safe checks for whether any source exists.
 */
package com.braranor.bose.dataprovider.serverconfig.configmodel

/**
 * The backend's ads config for one place in the app: its sources in order (each a BS SDK slot
 * id, a price and a price type: 0 = the configured price counts as the eCPM).
 */
class AdsConfig {
    var source: List<Source>? = null

    /**
     * Returns false for both a null list and an empty one.
     */
    fun isValid(): Boolean = !source.isNullOrEmpty()

    fun getSourceCount(): Int = source?.size ?: 0

    class Source {
        var id: String? = null
        var price: Int = 0
        var type: Int = 0
    }
}
