/*
 * Holds the server payloads of toolbox tasks: the id of a posted task, the template list with its
 * validity check, and a mutable status record that is filled in as a task moves through its
 * states.
 */
package com.braranor.boseai.ui.toolbox.model

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/** A posted toolbox task: data is the new task's id. */
class FaceImageModel(val data: String) : BaseDataModel()

class FaceTemplateConfig(val data: List<FaceTemplateModel>?) : BaseDataModel() {
    /**
     * An empty list still counts as valid; only a failed response or a missing list does not.
     */
    fun isValid(): Boolean = success && data != null
}

/**
 * State of a task: status 0 queued (index of total), 1 running (progress, etaRelative),
 * 2 done (taskId and the first image), 3/5 failed (error).
 */
class TaskInfoModel(var status: Int) {
    var total: Int = 0
    var index: Int = 0
    var progress: Double = 0.0
    var etaRelative: Double = 0.0
    var taskId: String = ""
    var image: String = ""
    var label: String = ""
    var key: String = ""
    var md5: String = ""
    var published: Boolean = false
    var error: String = ""
}
