/*
 * Turns on adjustViewBounds at construction, so the view resizes its bounds to keep its drawable's
 * aspect ratio within the layout's limits.
 */
package com.braranor.boseai.ui.toolbox.face

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose bounds adapt to its picture's aspect ratio (the share card's image). */
class AdaptiveImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        adjustViewBounds = true
    }
}
