package com.braranor.boseai.ui.message.myinfo.model

/** One message-centre entry: icon (mipmap name), title, latest text, its time and the unread count. */
data class NotificationMenuData(val icon: String, val title: String, var subtitle: String?, var createdAt: String?, var un_read_num: Int)
