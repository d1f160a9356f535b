/*
 * Keeps the width that the parent's measure spec yields and recomputes the height from the
 * drawable's intrinsic proportions.
 */
package com.braranor.bose.commontools.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view as wide as its parent gives it, whose height follows the drawable's aspect ratio.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val d = drawable ?: return
        // With no drawable, or one with no intrinsic size (a color drawable reports -1), the
        // normal measurement stands.
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val width = measuredWidth
        // Uses integer math: a 300-wide view with a 1200x800 drawable gets 300*800/1200 = 200
        // high.
        setMeasuredDimension(width, width * d.intrinsicHeight / d.intrinsicWidth)
    }
}
