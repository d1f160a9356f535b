/*
 * One page of follow entries; gz and isFollow are vars and can change after parsing, unlike the
 * other fields.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class FollowListResp(val data: Data?) : BaseDataModel() {
    class Data(val total: Int, val pages: Int, val current: Int, val records: MutableList<Record>?)

    class Record(val accountModel: AccountModel?, val fsCount: Int, var gz: Boolean, var isFollow: Boolean, val paintingCount: Int)
}
