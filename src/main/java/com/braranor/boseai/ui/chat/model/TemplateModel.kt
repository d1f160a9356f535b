/*
 * Template records and their wrapper; the last three template fields have defaults when built in
 * code.
 */
package com.braranor.boseai.ui.chat.model

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/**
 * A chat template: its prompts are the fields the user fills in ("title" is the field name); the
 * chat tab shows it under its category with its description and how often it was used.
 */
class TemplateModel(
    val id: Int, val title: String?, val chatTemplatePromptModelList: List<TemplatePromptModel>?,
    val category: String? = null, val description: String? = null, val useCount: Int = 0
)

/**
 * Only the field name is kept for each prompt.
 */
class TemplatePromptModel(val title: String)

class TemplateConfig(val data: List<TemplateModel>?) : BaseDataModel() {
    /**
     * True only when success is set and the list is present, even if it is empty.
     */
    fun isValid(): Boolean = success && data != null
}
