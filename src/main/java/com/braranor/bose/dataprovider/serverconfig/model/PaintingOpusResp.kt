/*
 * One page of works, with total, page count and current page number.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class PaintingOpusResp(val data: Data?) : BaseDataModel() {
    class Data(val total: Int, val pages: Int, val current: Int, val records: MutableList<OpusDetailModel>?)
}
