/*
 * Parcelable so it can travel in the chat page's extras bundle.
 */
package com.braranor.boseai.ui.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a chat page starts from: a free question, a filled-in template or a notification text. */
@Parcelize
enum class ChatType : Parcelable {
    CHAT, TEMPLATE, NOTIFICATION
}
