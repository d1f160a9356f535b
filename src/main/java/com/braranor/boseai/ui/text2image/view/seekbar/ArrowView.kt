/*
 * Fills the view's whole box with one triangle: its base runs along the top edge and its apex sits
 * at the bottom centre, in the same colour as BubbleDrawable's default bubble.
 */
package com.braranor.boseai.ui.text2image.view.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** The small downward triangle under a slider's tip view. */
class ArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3C3F5A.toInt() }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // Rebuilt on each draw, so the triangle follows any change of size.
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
