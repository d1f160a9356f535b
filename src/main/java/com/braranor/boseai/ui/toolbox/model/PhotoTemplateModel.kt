package com.braranor.boseai.ui.toolbox.model

/** One photo example: its label, the sample image and the yes/no mark shown on it. */
class PhotoTemplateModel(val labelRes: Int, val imageRes: Int, val markRes: Int)
