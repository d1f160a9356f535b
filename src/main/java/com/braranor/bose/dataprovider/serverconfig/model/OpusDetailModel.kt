package com.braranor.bose.dataprovider.serverconfig.model

import java.io.Serializable

/** One work (opus) of the gallery or of a user's board. */
data class OpusDetailModel(
    val id: Int = 0,
    val uid: String? = null,
    val imgMd5: String? = null,
    val url: String? = null,
    val cover: String? = null,
    var like: Boolean = false,
    var likeNums: Int = 0,
    var published: Boolean = false,
    val tag: String? = null,
    val uname: String? = null,
    val ownerPhoto: String? = null,
    val ownerIsVip: Boolean = false,
    val priority: Int = 0,
    val folderId: String? = null,
    val request: String? = null,
    val createdAt: String? = null,
    val model: String? = null,
    val description: String? = null,
) : Serializable
