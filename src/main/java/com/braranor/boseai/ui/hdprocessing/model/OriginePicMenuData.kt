package com.braranor.boseai.ui.hdprocessing.model

/** An upscaler choice of the HD screens; type is the upscaler_index a task sends. */
class OriginePicMenuData(val type: Int, val name: String, val sub_name: String, var selected: Boolean)
