/*
 * Response to a profile change; data is a non-null Boolean result.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class UserInfoModifyResp(val data: Boolean) : BaseDataModel()
