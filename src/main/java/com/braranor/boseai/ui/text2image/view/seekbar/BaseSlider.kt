/*
 * Keeps one clamped, step-snapped value. Touches and setValue both go through update, which
 * redraws and notifies the single listener only when the value changes. onDraw maps the value back
 * onto the same span that onTouchEvent reads, so the thumb sits under the finger.
 */
package com.braranor.boseai.ui.text2image.view.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.braranor.bose.ai.R
import kotlin.math.roundToInt

/**
 * A horizontal slider: a track, its filled part up to the value and a round thumb. The value runs
 * from valueFrom to valueTo (android:valueFrom/valueTo, default 0..1) in steps of stepSize (0 = any);
 * dragging reports each change with fromUser = true, setValue with fromUser = false.
 */
open class BaseSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var valueFrom = 0f
    var valueTo = 1f
    var stepSize = 0f
    private var mValue = 0f
    val value: Float get() = mValue
    private var listener: ((BaseSlider, Float, Boolean) -> Unit)? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3A3D55.toInt() }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF7B61FF.toInt() }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.BaseSlider, defStyleAttr, 0)
            valueFrom = a.getFloat(R.styleable.BaseSlider_android_valueFrom, valueFrom)
            valueTo = a.getFloat(R.styleable.BaseSlider_android_valueTo, valueTo)
            stepSize = a.getFloat(R.styleable.BaseSlider_android_stepSize, stepSize)
            // Read straight into mValue, bypassing update, so the xml value is neither clamped nor
            // snapped and no listener fires. It defaults to the xml valueFrom because that was
            // read first.
            mValue = a.getFloat(R.styleable.BaseSlider_android_value, valueFrom)
            a.recycle()
        }
    }

    fun setOnValueChangeListener(l: (slider: BaseSlider, value: Float, fromUser: Boolean) -> Unit) {
        listener = l
    }

    fun setValue(v: Float) = update(v, false)

    private fun update(v: Float, fromUser: Boolean) {
        var next = v.coerceIn(valueFrom, valueTo)
        // Snaps to the nearest step counted from valueFrom: with 0..10 and step 2, an input of 5.1
        // is 2.55 steps, which rounds to 3, giving 6.
        if (stepSize > 0f) next = valueFrom + ((next - valueFrom) / stepSize).roundToInt() * stepSize
        // An unchanged value neither redraws nor notifies, so a drag within one step sends one
        // callback.
        if (next == mValue) return
        mValue = next
        invalidate()
        listener?.invoke(this, value, fromUser)
    }

    private val radius get() = height / 2f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Thumb centres stay one radius from each edge: width 300 and height 40 give radius 20 and
        // span 260, so x 150 maps to the middle of the range.
        val span = width - 2 * radius
        if (span <= 0f) return false
        // Keeps a scrolling parent from taking over the drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        update(valueFrom + (event.x - radius) / span * (valueTo - valueFrom), true)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        val r = radius
        val x = r + (width - 2 * r) * ((value - valueFrom) / (valueTo - valueFrom))
        canvas.drawRoundRect(r, cy - r / 4, width - r, cy + r / 4, r / 4, r / 4, trackPaint)
        canvas.drawRoundRect(r, cy - r / 4, x, cy + r / 4, r / 4, r / 4, activePaint)
        canvas.drawCircle(x, cy, r * 0.8f, thumbPaint)
    }
}
