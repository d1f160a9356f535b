/*
 * Lists the kinds of toolbox entry, each naming one tool or view.
 */
package com.braranor.boseai.ui.toolbox.model

/** The toolbox's tools (and the image-detail entry); AI_PHOTO_ART posts to its own endpoint. */
enum class ToolboxType {
    AI_FACE_CHANGE, AI_PHOTO_ART, HD_REPAIR, HD_ENLARGE, IMG_DETAIL
}
