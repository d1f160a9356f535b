package com.braranor.boseai.ui.prompt.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The bar under the prompt screen (layout_prompt_bottom_view). Nothing in the code calls into it yet. */
class PromptBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
