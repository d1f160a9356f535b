/*
 * The message home summary: the total of system messages and a list of system message records.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class MsgHomeResp(val data: Data?) : BaseDataModel() {
    class Data(val sys: Sys?)

    class Sys(val total: Int, val records: MutableList<Record>?) {
        class Record(val id: Int, val title: String?, val content: String?, val status: Int, val createdAt: String?)
    }
}
