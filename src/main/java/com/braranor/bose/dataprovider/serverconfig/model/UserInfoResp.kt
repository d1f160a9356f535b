/*
 * Wraps the user's UserInfoData, null when the response carries none.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class UserInfoResp(val data: UserInfoData?) : BaseDataModel()
