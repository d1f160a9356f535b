package com.braranor.bose.dataprovider.serverconfig.model

/** data is the address of the picture the repair or upscale made. */
class PicUploadProcessingResp(val data: String?) : BaseDataModel()
