package com.braranor.bose.dataprovider.serverconfig.model

/** data is the URL of the uploaded avatar. */
class UserAvatarUploadResp(val data: String?) : BaseDataModel()
