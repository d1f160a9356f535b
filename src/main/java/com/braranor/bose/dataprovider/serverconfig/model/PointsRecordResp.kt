/*
 * A paged history of points entries, each with amount, category code, description and time.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class PointsRecordResp(val data: Data?) : BaseDataModel() {
    class Data(val total: Int, val pages: Int, val current: Int, val records: MutableList<Record>?)

    class Record(val points: Int, val category: Int, val desc: String?, val createdAt: String?)
}
