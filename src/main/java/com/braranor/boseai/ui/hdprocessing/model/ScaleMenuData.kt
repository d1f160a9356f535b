package com.braranor.boseai.ui.hdprocessing.model

/** A magnification choice of the HD screens; scale is the scale_factor a task sends, points what it costs. */
class ScaleMenuData(val scale: Float, val name: String, val sub_name: String, var selected: Boolean, val points: Int)
