/*
 * Model type ids: GENERAL is 1 and TWO_SPACE is 2, the same 1-based type ids the creation pages
 * select.
 */
package com.braranor.boseai.ui.text2image

/** The two model families the drawing service offers; value is the id sent as the model type. */
enum class ModelType(val value: Int) {
    GENERAL(1),
    TWO_SPACE(2)
}
