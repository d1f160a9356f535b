package com.braranor.boseai.ui.text2image.view.seekbar

import android.content.Context
import android.util.AttributeSet

/** The slider of style weights and of the mask brush size. */
class StyleSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSlider(context, attrs, defStyleAttr)
