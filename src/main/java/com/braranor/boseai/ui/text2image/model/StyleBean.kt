package com.braranor.boseai.ui.text2image.model

/** A drawing style; sname is its shown name, progress its weight as text (e.g. "0.80"). */
class StyleBean(
    val id: String,
    val code: String,
    val category: String,
    val cover: String,
    val prompt: String,
    val negativePrompt: String,
    val sname: String,
    val description: String,
    var selected: Boolean,
    var progress: String
)
