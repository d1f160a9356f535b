/*
 * Draws a bitmap into a new transparent bitmap of a computed size, scaled and centered, and
 * clipped to a rounded rectangle with its own radius at each corner. c picks the output size,
 * transform builds a shader whose matrix places the input, and a path built from the radii bounds
 * what is painted. cacheKey, equals and hashCode all derive from the four radii, so instances with
 * equal radii count as the same transformation.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import coil.decode.h_2
import coil.size.Scale
import coil.size.b_2
import coil.size.c_2
import coil.size.g_2
import coil.util.a_2
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    @Px private val topLeft: Float = 0f,
    @Px private val topRight: Float = 0f,
    @Px private val bottomLeft: Float = 0f,
    @Px private val bottomRight: Float = 0f
) : Transformation2 {

    init {
        // Any negative radius throws IllegalArgumentException; zero is allowed and leaves that
        // corner square.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * Applies one radius to all four corners.
     */
    constructor(@Px radius: Float) : this(radius, radius, radius, radius)

    /**
     * Radii appear in constructor order, so 8,8,0,0 and 0,0,8,8 give different keys.
     */
    override val cacheKey: String =
        "${RoundedCornersTransformation::class.java.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(input: Bitmap, size: g_2): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val (outWidth, outHeight) = c(input, size)
        val output = Bitmap.createBitmap(outWidth, outHeight, a_2.d(input))
        val canvas = Canvas(output)
        // Clearing first keeps the pixels outside the rounded path transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Center the input, scaled to fill the output, and draw it clipped to the rounded corners.
        val matrix = Matrix()
        val scale = h_2.c(input.width, input.height, outWidth, outHeight, Scale.FILL).toFloat()
        // If the scale is 4, a 100x50 input becomes 400x200; on a 200x200 output the offsets are
        // (200-400)/2 = -100 and (200-200)/2 = 0, centering the overflow.
        matrix.setTranslate(
            (outWidth - input.width * scale) / 2,
            (outHeight - input.height * scale) / 2
        )
        // preScale applies the scale before the translation, so the input is scaled first and then
        // shifted by the offsets above.
        matrix.preScale(scale, scale)
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            .apply { setLocalMatrix(matrix) }
        // Path.addRoundRect takes an x,y radius pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left, which is why bottomRight fills slots 4 and 5 before
        // bottomLeft; equal x and y give circular corners.
        val radii = FloatArray(8)
        radii[1] = topLeft.also { radii[0] = it }
        radii[3] = topRight.also { radii[2] = it }
        radii[5] = bottomRight.also { radii[4] = it }
        radii[7] = bottomLeft.also { radii[6] = it }

        // The rounded rectangle spans the whole output, so the corners are cut at the output's
        // edges.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)

        return output
    }

    @Suppress("NestedBlockDepth")
    private fun c(input: Bitmap, size: g_2): Pair<Int, Int> {
        // When b_2.f(size) is true, the output keeps the input's own dimensions.
        if (b_2.f(size)) {
            // Use the input bitmap's width and height if this transformation is unbounded.
            return input.width to input.height
        }

        val widthPx = size.a()
        val heightPx = size.b()

        // When both size parts are c_2.a_2, their a values become the output size unchanged.
        if (widthPx is c_2.a_2 && heightPx is c_2.a_2) {
            // Use the provided pixel size if available.
            return widthPx.a to heightPx.a
        } else {
            // Otherwise, compute the correct dimensions based on the input bitmap's dimensions and
            // the target's dimensions.
            val multiplier = h_2.c(
                input.width,
                input.height,
                (size.f() as? c_2.a_2)?.a ?: Int.MIN_VALUE,
                (size.e() as? c_2.a_2)?.a ?: Int.MIN_VALUE,
                Scale.FILL
            )
            // Both input dimensions are multiplied by the same value, keeping the aspect ratio; a
            // multiplier of 1.5 on 101x60 gives 151.5 and 90.0, rounded to 152x90. Dimensions that
            // are not c_2.a_2 are passed as Int.MIN_VALUE.
            val outWidth = multiplier * input.width
            val outHeight = multiplier * input.height

            return outWidth.roundToInt() to outHeight.roundToInt()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality uses the same four radii as cacheKey, keeping equals consistent with the cache
        // key.
        return other is RoundedCornersTransformation &&
            topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomLeft == other.bottomLeft &&
            bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        // Combines the four radii with the usual multiply-by-31 step, so equal radii give equal
        // hashes as equals requires.
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
