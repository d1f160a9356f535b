/*
 * One page of chat history records, with totals and the current page number.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class ChatHistoryListResp(val data: Data?) : BaseDataModel() {
    class Data(val total: Int, val pages: Int, val current: Int, val records: MutableList<Record>?)

    class Record(val id: Long, val templateId: Int, val title: String?, val createdAt: String?)
}
