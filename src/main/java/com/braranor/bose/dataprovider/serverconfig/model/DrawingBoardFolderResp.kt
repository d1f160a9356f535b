/*
 * One page of drawing-board folders; name is a var, so it can be changed in place after parsing.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class DrawingBoardFolderResp(val data: Data?) : BaseDataModel() {
    class Data(val total: Int, val pages: Int, val current: Int, val records: MutableList<Record>?)

    class Record(val id: String?, var name: String?, val cover: String?, val paintingNums: Int)
}
