/*
 * Response holders for posting a chat task, checking the AI account, screening words and reading
 * streamed answer pieces.
 */
package com.braranor.boseai.ui.chat.model

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/** A posted chat task: the answer id its streamed pieces carry and the conversation id. */
class ChatModel(val id: Long, val gid: Long)

/**
 * Response to posting a chat task; data is null when the response carries none.
 */
class ChatConfig(val data: ChatModel?) : BaseDataModel()

/** Points left on the AI service account, and whether it is VIP (no points spent). */
class AccountModel(val vip: Boolean, val points: Int)

class AccountConfig(val data: AccountModel?) : BaseDataModel() {
    /**
     * True only when the base success flag is set and the account is present.
     */
    fun isValid(): Boolean = success && data != null
}

/** Words of a text that are on the service's sensitive-word list (empty when none). */
class SensitiveWordsModel(val data: List<String>?) : BaseDataModel()

/** One streamed piece of answer [WebSocketData.id]; "[DONE]" as data ends the answer. */
class WebSocketModel(val success: Boolean, val data: WebSocketData?)

/**
 * id ties a piece to the QuestionModel with the same answer id.
 */
class WebSocketData(val id: Long, val data: String)
