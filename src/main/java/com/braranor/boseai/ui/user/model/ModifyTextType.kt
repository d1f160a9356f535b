package com.braranor.boseai.ui.user.model

/** Which field of the user's profile a modify screen edits. */
enum class ModifyTextType {
    NICK_NAME,
    INTRODUCTION,
    SEX,
    BIRTHDAY
}
