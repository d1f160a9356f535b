package com.braranor.bose.commontools.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

<<<<<<< HEAD
/**
 * An image view as wide as its parent gives it, whose height follows the drawable's aspect ratio.
 */
=======
/** An image view whose height follows its image's aspect ratio at the width it is given. */
>>>>>>> create
class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
<<<<<<< HEAD
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val d = drawable ?: return
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val width = measuredWidth
=======
        val d = drawable
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (d == null || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
>>>>>>> create
        setMeasuredDimension(width, width * d.intrinsicHeight / d.intrinsicWidth)
    }
}
