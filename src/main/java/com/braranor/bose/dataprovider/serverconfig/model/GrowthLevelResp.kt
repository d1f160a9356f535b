/*
 * A user's growth level, with current and next-level experience values.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class GrowthLevelResp(val data: Data?) : BaseDataModel() {
    class Data(val level: Int, val exp: Int, val nextExp: Int)
}
