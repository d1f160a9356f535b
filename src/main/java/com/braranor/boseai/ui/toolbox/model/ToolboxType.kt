package com.braranor.boseai.ui.toolbox.model

/** The tools of the toolbox tab and the image detail entry that opens them. */
enum class ToolboxType {
    AI_FACE_CHANGE,
    AI_PHOTO_ART,
    HD_REPAIR,
    HD_ENLARGE,
    IMG_DETAIL
}
