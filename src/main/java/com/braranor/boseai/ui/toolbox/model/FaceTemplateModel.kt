/*
 * Holds one face template's settings and display data. Only id is a constructor property, so the
 * data-class equals, hashCode and copy use id alone.
 */
package com.braranor.boseai.ui.toolbox.model

import androidx.annotation.Keep

@Keep
data class FaceTemplateModel(
    var id: Int,
) {
    var type: String = ""
    var templateKey: String = ""
    /**
     * Typed Any? like negativePrompt, samplerName and uid, so callers must check the runtime type
     * before use.
     */
    var title: Any? = null
    var model: String = ""
    var imgUrl: String = ""
    var prompt: String = ""
    var negativePrompt: Any? = null
    var steps: Int = 0
    var cfgScale: Int = 0
    var samplerName: Any? = null
    var denoisingStrength: Float = 0f
    var hrUpscaler: String = ""
    var hrScale: Float = 0f
    var width: Int = 0
    var height: Int = 0
    var status: Int = 0
    var createdAt: String = ""
    var sortBy: Int = 0
    var createdBy: String = ""
    var uid: Any? = null
    var cover: String = ""
    var itemChecked: Boolean = false
}
