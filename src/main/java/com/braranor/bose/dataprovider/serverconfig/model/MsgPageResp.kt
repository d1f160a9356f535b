/*
 * One page of messages; status, isExpand and isGz are vars that can change after parsing, and Gson
 * leaves the two booleans false when the JSON lacks them.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class MsgPageResp(val data: Data?) : BaseDataModel() {
    class Data(val total: Int, val pages: Int, val current: Int, val records: MutableList<Record>?)

    class Record(
        val id: Int,
        val type: Int,
        val title: String?,
        val content: String?,
        val imgs: MutableList<String>?,
        val photo: String?,
        val uname: String?,
        val uid: String?, // the sender's (a follow message's follower)
        var status: Int,
        val createdAt: String?,
        var isExpand: Boolean,
        var isGz: Boolean,
    )
}
