/*
 * Recharge order response; data, null by default, carries a pay URL and a recharge number.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class GenerateRechargeOrderResp : BaseDataModel() {

    val data: Data? = null

    inner class Data(
        val payUrl: String,
        val rechargeNo: String
    )
}
