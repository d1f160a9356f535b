/*
 * The list of plans, each with its name, price strings, points and days.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class PurchasePriceResp(val data: List<Data>?) : BaseDataModel() {
    class Data(val id: Int, val name: String?, val price: String?, val originalPrice: String?, val points: Int, val days: Int)
}
