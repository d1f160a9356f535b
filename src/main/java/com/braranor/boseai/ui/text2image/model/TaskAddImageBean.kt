package com.braranor.boseai.ui.text2image.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One image of a finished task, handed to the preview screen. */
@Parcelize
class TaskAddImageBean(var image: String?, var isSelected: Boolean = false) : Parcelable
