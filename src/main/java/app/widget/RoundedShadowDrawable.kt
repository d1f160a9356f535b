/*
 * Draws a rounded rectangle with a fill and optional outline taken from color state lists, plus an
 * optional soft shadow in a chosen color. Color setters and state changes both go through
 * updateColors, which copies each list's color for the current state into its paint. draw reads
 * the bounds each time and paints the shadow first on a slightly inset rectangle. It then paints
 * the fill and stroke on the full bounds.
 */
package app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.braranor.bose.commontools.utils.ScreenUtils
import kotlin.math.min

/**
 * 圆形、非规则形状的Drawable。带阴影，可设置阴影的颜色、大小
 */
class RoundedShadowDrawable(var context: Context) : Drawable(), ShadowProvider {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    private val bounds: Rect = Rect()
    private val boundsF: RectF = RectF()

    /**
     * Assigning a new list recomputes the fill paint color for the current state at once.
     */
    var fillColor: ColorStateList? = null
        get
        set(value) {
            if (value != field) {
                field = value
                onStateChange(state)
            }
        }

    var strokeColor: ColorStateList? = null
        get
        set(value) {
            if (value != field) {
                field = value
                onStateChange(state)
            }
        }

    var shadowColor: Int = Color.TRANSPARENT
        get
        set

    var strokeWidth = 0f
        get
        set(value) {
            field = value
            strokePaint.strokeWidth = value
        }

    /**
     * The shadow is drawn only when this is above 0 and shadowColor is not transparent.
     */
    var shadowSize = 0f
        set

    /**
     * -1 means unset; the first draw replaces it with half the width, and that value then stays
     * even if the bounds change.
     */
    var cornerRadius = -1f

    init {
        fillPaint.style = Paint.Style.FILL
        strokePaint.style = Paint.Style.STROKE
        shadowPaint.isAntiAlias = true
        shadowPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        updateColors(state)
    }

    fun clampRadius(radius: Float, limit: Float): Float {
        return min(radius, limit)
    }

    override fun draw(canvas: Canvas) {
        copyBounds(bounds)
        boundsF.set(bounds)

        if (-1f == cornerRadius) {
            cornerRadius = boundsF.width() / 2
        }

        // For bounds 100 wide, an unset radius becomes 50, and a radius of 80 is drawn as min(80,
        // 50) = 50.
        val radius = min(cornerRadius, boundsF.width() / 2)

        val paddingTop = ScreenUtils.dp2px(context, 1.0f).toFloat()

        var needAdditionalInset = false
        if (shadowSize > 0 && Color.TRANSPARENT != shadowColor) {
            needAdditionalInset = true
            shadowPaint.color = shadowColor
            // The blur radius is shadowSize plus 1dp, capped at the corner radius; if 1dp is 3px,
            // with shadowSize 4 and radius 50 it is 7. Zero offsets spread it evenly on all sides.
            shadowPaint.setShadowLayer(clampRadius(shadowSize + paddingTop , radius) , 0F, 0F, shadowColor)
            // Shrinks the shadow shape by 1dp on each side so its blur starts inside the edge.
            boundsF.inset(paddingTop, paddingTop)
            canvas.drawRoundRect(boundsF, radius, radius, shadowPaint)
        }

        if (needAdditionalInset) {
            // Undoes the inset so the fill and stroke cover the full bounds.
            boundsF.inset(-paddingTop, -paddingTop)
        }

        canvas.drawRoundRect(boundsF, radius, radius, fillPaint)
        if (strokeWidth > 0) {
            canvas.drawRoundRect(boundsF, radius, radius, strokePaint)
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Reports stateful when either color list is, so the host passes state changes to
     * onStateChange.
     */
    override fun isStateful(): Boolean {
        return super.isStateful() ||
                fillColor?.isStateful == true ||
                strokeColor?.isStateful == true
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
    }

    override fun onStateChange(state: IntArray): Boolean {
        return updateColors(state)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(filter: ColorFilter?) {

    }

    private fun updateColors(states: IntArray): Boolean {
        var changed = false
        fillColor?.let {
            val previousColor = fillPaint.color
            // The paint's current color is the fallback when the list has no entry for these
            // states; the method returns true only if a paint color actually changed.
            val currentColor = it.getColorForState(states, previousColor)
            if (previousColor != currentColor) {
                fillPaint.color = currentColor
                changed = true
            }
        }

        strokeColor?.let {
            val previousColor = strokePaint.color
            val currentColor = it.getColorForState(states, previousColor)
            if (previousColor != currentColor) {
                strokePaint.color = currentColor
                changed = true
            }
        }

        return changed
    }
}
