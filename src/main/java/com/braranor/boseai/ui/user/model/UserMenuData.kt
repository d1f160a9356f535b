package com.braranor.boseai.ui.user.model

/** One row of the user tab's menu; icon names are mipmap names. */
data class UserMenuData(val icon: String, val title: String, var subtitle: String? = null, var subtitle_icon: String? = null)
