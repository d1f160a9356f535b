package com.braranor.boseai.ui.chat.model

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/** A chat template: its prompts are the fields the user fills in ("title" is the field name). */
class TemplateModel(val id: Int, val title: String?, val chatTemplatePromptModelList: List<TemplatePromptModel>?)

class TemplatePromptModel(val title: String)

class TemplateConfig(val data: List<TemplateModel>?) : BaseDataModel() {
    fun isValid(): Boolean = success && data != null
}
