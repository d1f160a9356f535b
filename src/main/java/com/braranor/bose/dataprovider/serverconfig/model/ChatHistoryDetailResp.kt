/*
 * Models a paged chat history response whose optional data holds page counters and a nullable
 * record list, with records ordered by id.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class ChatHistoryDetailResp(
    val data: Data?
) : BaseDataModel() {

    inner class Data(
        val total: Int,
        val pages: Int,
        val current: Int,
        val records: MutableList<Record>?
    )

    inner class Record(
        val id: Int,
        val uid: String?,
        val request: String?,
        val groupId: Int,
        val reqTime: String?,
        val response: String?,
        val ext: String?,
        val sign: String?,
        val createdAt: String?,
    ) : Comparator<Record>,Comparable<Record> {
        /**
         * Ignores the receiver; ids 3 and 7 give -4, so record 3 sorts first.
         */
        override fun compare(o1: Record, o2: Record): Int {
            return o1.id-o2.id
        }

        override fun compareTo(o: Record): Int {
            return this.id-o.id
        }
    }

}
