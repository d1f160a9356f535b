/*
 * One page of album history, each record holding one date's images.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class AlbumHistoryResp(val data: Data?) : BaseDataModel() {
    class Data(val total: Int, val pages: Int, val current: Int, val records: MutableList<Record>?)

    class Record(val date: String?, val list: MutableList<List>?)

    /**
     * Inside this class, List names this type, not Kotlin's list.
     */
    class List(val id: Int, val image: String?)
}
