package com.braranor.boseai.ui.text2image.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The intelligent settings panel of the creation screens (layout_intelligent_setting_view). Nothing in the code calls into it yet. */
class IntelligentSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
