/*
 * Carries the negative prompt returned for an image; isValid holds only when the inherited success
 * flag is set and data is not null.
 */
package com.braranor.boseai.ui.image2image.model

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/** Answer of the negative-prompt lookup for an image: data is the prompt text. */
class NegativePromptConfig(val data: String?) : BaseDataModel() {
    val isValid: Boolean get() = success && data != null
}
