/*
 * A mutable row for a multi-type list adapter: its text grows, and loading and done change, while
 * its answer streams in.
 */
package com.braranor.boseai.ui.chat.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One chat bubble: itemType 0 is the user's question, 1 the service's answer. id is the service's
 * answer id (matched by the streamed pieces), itemId the local row id, gid the conversation.
 */
class QuestionModel(var text: String, override val itemType: Int) : MultiItemEntity {
    var time: String = ""
    var itemId: Long = 0
    var avatar: String = ""
    var id: Long = 0
    var gid: Long = 0
    var loading: Boolean = false
    var done: Boolean = false
}
