/*
 * Zooms by scaling the whole view. A ScaleGestureDetector receives every touch event, and its
 * scale callback sets scaleX and scaleY together, so the picture always keeps its aspect ratio.
 */
package com.braranor.boseai.ui.text2image.view.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image view the user can pinch to zoom, from 1x to 4x. */
class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            // The new scale is the current one times the gesture's factor, then clamped, so 3.5 ×
            // 1.5 = 5.25 becomes 4.
            val scale = (scaleX * d.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
