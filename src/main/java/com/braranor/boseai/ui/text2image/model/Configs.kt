/*
 * Wraps the list answers. isValid needs both the base class's success flag and a non-null list, so
 * an empty list still counts as valid. TaskAddBean carries the new task's id as text.
 */
package com.braranor.boseai.ui.text2image.model

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/** Answers of the drawing service's feature, model and style lists; isValid: succeeded and carries data. */
class FeatureConfig(val data: List<FeatureDetailBean>?) : BaseDataModel() {
    val isValid: Boolean get() = success && data != null
}

class ModelConfig(val data: List<ModelBean>?) : BaseDataModel() {
    val isValid: Boolean get() = success && data != null
}

class StyleConfig(val data: List<StyleBean>?) : BaseDataModel() {
    val isValid: Boolean get() = success && data != null
}

/** Answer of a task submission: data is the new task's id. */
class TaskAddBean(val data: String?) : BaseDataModel()
