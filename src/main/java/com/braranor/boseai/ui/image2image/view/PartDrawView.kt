/*
 * Measures itself to the image's aspect ratio and keeps a transparent ARGB layer exactly the
 * view's size, which is recreated empty on every size change. Touches build a path from finger
 * down to finger up, drawn onto that layer with either the white paint or the clearing paint.
 * onDraw stretches the image over the view and draws the layer on top. painted records whether any
 * non-eraser stroke has reached the current layer.
 */
package com.braranor.boseai.ui.image2image.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows an image at its own aspect ratio and lets the user paint a mask over it: strokes go into a
 * transparent layer of the view's size (white, drawn half-transparent over the image); the eraser
 * clears them again. getPaintBit() is that layer, to be scaled to the image.
 */
class PartDrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var image: Bitmap? = null
    private var layer: Bitmap? = null
    private var layerCanvas: Canvas? = null
    /**
     * Becomes true on a white stroke and goes back to false only when a new layer is made.
     */
    private var painted = false
    private val path = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // Default width in view pixels; setPaintWidth changes it for strokes drawn after the call.
        strokeWidth = 30f
    }
    /**
     * Alpha 150 of 255 applies only on screen; the layer itself keeps opaque white strokes for
     * getPaintBit.
     */
    private val layerPaint = Paint().apply { alpha = 150 }

    fun setImageBitmap(bitmap: Bitmap) {
        image = bitmap
        // requestLayout is needed because the measured size depends on the image's ratio.
        requestLayout()
        invalidate()
    }

    fun setPaintWidth(width: Float) {
        strokePaint.strokeWidth = width
    }

    fun setPaintEraser(eraser: Boolean) {
        // CLEAR turns the pixels under the stroke transparent again, and null restores plain white
        // drawing.
        strokePaint.xfermode = if (eraser) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
    }

    fun hasPainted(): Boolean = painted

    fun getPaintBit(): Bitmap? = layer

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bitmap = image
        var width = MeasureSpec.getSize(widthMeasureSpec)
        if (bitmap == null || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Example: a width of 1000 and a 400×300 image give a height of 750. If at most 600 is
        // available, the height is capped at 600 and the width becomes 600*400/300 = 800. Integer
        // division truncates.
        var height = width * bitmap.height / bitmap.width
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && height > MeasureSpec.getSize(heightMeasureSpec)) {
            height = MeasureSpec.getSize(heightMeasureSpec)
            width = height * bitmap.width / bitmap.height
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // A new, empty layer replaces the old one, so strokes made before a resize are lost.
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { layerCanvas = Canvas(it) }
            painted = false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val canvas = layerCanvas ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the stroke once the finger moves.
                parent?.requestDisallowInterceptTouchEvent(true)
                path.reset()
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            // The tiny extra segment lets a tap with no movement still leave a round dot.
            MotionEvent.ACTION_UP -> path.lineTo(event.x + 0.1f, event.y)
            else -> return true
        }
        // The path holds the whole stroke since ACTION_DOWN and is drawn onto the layer again on
        // every event.
        canvas.drawPath(path, strokePaint)
        if (strokePaint.xfermode == null) painted = true
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        image?.let {
            // The image is stretched to the full view, like the layer, so the layer's pixels line
            // up with the image's area.
            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height), RectF(0f, 0f, width.toFloat(), height.toFloat()), null)
        }
        layer?.let { canvas.drawBitmap(it, 0f, 0f, layerPaint) }
    }
}
