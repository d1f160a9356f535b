/*
 * Wraps a user's home-page counts and AI account in the shared response base.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class PaintingHomeResp(val data: Data?) : BaseDataModel() {
    /**
     * gz is the only var field, so it can be changed after parsing.
     */
    class Data(
        val beUsedNum: Int,
        val fsNum: Int,
        var gz: Boolean,
        val gzNum: Int,
        val obtainLikeNum: Int,
        val publishNum: Int,
        val accountModel: AccountModel?,
    )
}
