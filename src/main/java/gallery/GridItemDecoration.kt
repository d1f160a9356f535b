/*
 * Adds grid spacing and optional drawable dividers to a RecyclerView. getItemOffsets reserves
 * space around each child according to its column, which is its adapter position modulo spanCount.
 * onDraw paints a divider under and to the right of every attached child. Without dividerRes,
 * divider is null and both draw helpers return at once, so only the spacing applies.
 */
package gallery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    context: Context,
    @DrawableRes dividerRes: Int? = null,
    private val spanCount: Int,
    private val spacing: Int
): RecyclerView.ItemDecoration() {

    /**
     * Loaded once, at construction; null when no resource id is given.
     */
    private val divider = dividerRes?.let { ContextCompat.getDrawable(context, it) }

    private fun drawHorizontalDividers(canvas: Canvas, view: androidx.recyclerview.widget.RecyclerView) {
        val divider = this.divider ?: return
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childView = view.getChildAt(i)
            val lp = childView.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
            // The strip starts just under the child's bottom margin. Its right end is extended by
            // the divider's width, so it also covers the corner where it meets the vertical
            // divider.
            val top = childView.bottom + lp.bottomMargin
            val bottom = top + divider.intrinsicHeight
            val left = childView.left - lp.leftMargin
            val right = childView.right + lp.rightMargin + divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, view: androidx.recyclerview.widget.RecyclerView) {
        val divider = this.divider ?: return
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childView = view.getChildAt(i)
            val lp = childView.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
            val top = childView.top - lp.topMargin
            val bottom = childView.bottom + lp.bottomMargin
            // The vertical strip starts just past the child's right margin and spans the child's
            // full height, margins included.
            val left = childView.right + lp.rightMargin
            val right = left + divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    // Outer edges of the first and last column get the full spacing, inner edges get spacing - spacing / spanCount
    override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        // Column within the row: position 7 with spanCount 3 gives column 1. A view being removed
        // can report NO_POSITION (-1), and -1 % 3 is -1, so such a view gets inner spacing on both
        // sides. spanCount must be non-zero, because it is both the modulus here and the divisor
        // below.
        val index = parent.getChildAdapterPosition(view) % spanCount
        val layoutParams = view.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
        val gapVertical = spacing
        // Example with spacing 12 and spanCount 3: gapHorizontal is 12 - 4 = 8. Column 0 gets left
        // 12 and right 8, column 1 gets 8 and 8, and column 2 gets 8 and 12. Top and bottom are 6
        // each, so adjacent rows end up 12 apart.
        val gapHorizontal = spacing - spacing / spanCount
        outRect.top = gapVertical / 2
        outRect.bottom = outRect.top
        outRect.left = if (index == 0) {
            gapVertical
        } else {
            gapHorizontal
        }
        outRect.right = if (index == spanCount - 1) {
            gapVertical
        } else {
            gapHorizontal
        }
    }

    override fun onDraw(canvas: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        drawHorizontalDividers(canvas, parent)
        drawVerticalDividers(canvas, parent)
    }
}
