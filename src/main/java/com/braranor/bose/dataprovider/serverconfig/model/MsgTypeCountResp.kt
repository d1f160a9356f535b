/*
 * A server response carrying one count for each numeric type code.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class MsgTypeCountResp(val data: List<Record>?) : BaseDataModel() {
    class Record(val type: Int, val count: Int)
}
