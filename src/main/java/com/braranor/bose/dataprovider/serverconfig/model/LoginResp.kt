package com.braranor.bose.dataprovider.serverconfig.model

/** data is the login token. */
class LoginResp(val data: String?) : BaseDataModel()
