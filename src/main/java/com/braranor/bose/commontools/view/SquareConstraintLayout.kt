/*
 * A layout whose height always matches its width.
 */
package com.braranor.bose.commontools.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout as tall as it is wide (the photo-upload tile). */
class SquareConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec for both dimensions makes the layout and its children measure
        // against the same constraint, so an exact 200px width gives a 200px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
