package com.braranor.boseai.ui.text2image.model

/** A feature category tab; one is selected at a time. */
class FeatureBean(val category: Int, var selected: Boolean)
