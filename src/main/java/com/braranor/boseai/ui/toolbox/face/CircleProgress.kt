package com.braranor.boseai.ui.toolbox.face

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The progress ring of the waiting screens; the bindings only hold it, nothing calls into it yet. */
class CircleProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
