package com.braranor.bose.dataprovider.serverconfig.model

/** data is the id of the task the server queued. */
class PicUploadProcessingResp(val data: String?) : BaseDataModel()
