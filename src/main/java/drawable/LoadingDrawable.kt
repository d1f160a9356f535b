/*
 * Draws a quarter-circle arc and, while started, turns it by posting itself as a Runnable through
 * the drawable callback. Each run advances the angle, invalidates the drawable, and posts the next
 * frame only while running is true. start and stop switch that flag and schedule or cancel the
 * frame.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

/**
 * A loading spinner: a quarter arc in [setColor] turning once a second while started.
 */
class LoadingDrawable : Drawable(), Animatable, Runnable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()
    private var running = false
    private var angle = 0f

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The stroke is a tenth of the shorter side: 100x60 bounds give a 6 px stroke. The oval is
        // inset by the same amount, so the stroke stays inside the bounds.
        val stroke = b.width().coerceAtMost(b.height()) / 10f
        paint.strokeWidth = stroke
        oval.set(b.left + stroke, b.top + stroke, b.right - stroke, b.bottom - stroke)
        canvas.drawArc(oval, angle, 90f, false, paint)
    }

    override fun run() {
        // 12° every 33 ms takes 30 frames, about 0.99 s, for a full turn. The modulo keeps the
        // angle in 0..360.
        angle = (angle + 12f) % 360f
        invalidateSelf()
        if (running) scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS)
    }

    override fun start() {
        // Guards against a second scheduled chain, which would double the speed.
        if (running) return
        running = true
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS)
    }

    override fun stop() {
        running = false
        // Removes the frame already posted, so no run happens after stop.
        unscheduleSelf(this)
    }

    override fun isRunning(): Boolean = running

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val FRAME_MS = 33L
    }
}
