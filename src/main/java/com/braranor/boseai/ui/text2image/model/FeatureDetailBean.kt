package com.braranor.boseai.ui.text2image.model

/** One feature of a model family as the drawing service lists it. */
class FeatureDetailBean(val code: String?, val name: String?)
