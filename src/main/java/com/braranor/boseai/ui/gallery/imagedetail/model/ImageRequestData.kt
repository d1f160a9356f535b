package com.braranor.boseai.ui.gallery.imagedetail.model

/** The generation request of a work, parsed with Gson from OpusDetailModel.request. */
data class ImageRequestData(val model: String? = null)
