package com.braranor.boseai.ui.message.thumpsup.model

/** The liked work a like message's content names (JSON). */
data class ThumbsUpOpusInfoData(val imgUrl: String?)
