/*
 * A paged list of recharge records; amount and times stay strings, and status is a numeric code.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class RechargeRecordResp(val data: Data?) : BaseDataModel() {
    class Data(val total: Int, val pages: Int, val current: Int, val records: MutableList<Record>?)

    class Record(val amount: String?, val desc: String?, val rechargeAt: String?, val rechargeNo: String?, val status: Int)
}
