/*
 * Draws grid dividers between RecyclerView cells and reserves room for them. The private
 * constructor is reached through Builder, which resolves color resource IDs into color ints. init
 * copies those colors and the two spacings into two Paint objects as colors and stroke widths.
 * getItemOffsets leaves horizontalSpacing to the right of every cell and verticalSpacing below it.
 * onDraw strokes lines into those gaps for each attached child. getItemOffsets casts the layout
 * manager to GridLayoutManager.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 格子类型divider
 */
class GridDividerItemDecoration private constructor(
    private val context: Context,
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
    private val verticalColor: Int,
    private val horizontalColor: Int
) : RecyclerView.ItemDecoration() {
    /**
     * verticalPaint strokes the gaps below cells and horizontalPaint strokes the gaps to the right
     * of cells.
     */
    private val verticalPaint = Paint()
    private val horizontalPaint = Paint()
    private fun drawHorizontalDividers(canvas: Canvas, view: RecyclerView) {
        val childCount = view.childCount
        val layoutManager = view.layoutManager
        val spanCount = if (layoutManager is GridLayoutManager) layoutManager.spanCount else 0
        for (index in 0 until childCount) {
            val child = view.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val childPosition = params.viewLayoutPosition
            // Row index in layout order. For example, position 7 with 3 spans is row 2.
            val rows = childPosition / spanCount
            // The endpoints are the gap's top-left and bottom-right corners, and the gap starts at
            // the child's right margin.
            val left = child.right + params.rightMargin
            val right = left + horizontalSpacing
            val top = child.top - params.topMargin
            var bottom = child.bottom + params.bottomMargin

            /**
             * 最后一行，不绘制
             */
            bottom += if (rows < (view.adapter?.itemCount ?: 0) / spanCount) horizontalSpacing else 0
            canvas.drawLine(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), horizontalPaint)
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, view: RecyclerView) {
        val childCount = view.childCount
        val layoutManager = view.layoutManager
        val spanCount = if (layoutManager is GridLayoutManager) layoutManager.spanCount else 0
        for (index in 0 until childCount) {
            val child = view.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val childPosition = params.viewLayoutPosition
            // Column index. In the last column (spanCount - 1) the line stops at the child's right
            // margin. For example, with 3 spans, position 5 is column 2.
            val columns = childPosition % spanCount
            val left = child.left - params.leftMargin
            val right = child.right + params.rightMargin + if (columns < spanCount - 1) verticalSpacing else 0
            val top = child.bottom + params.bottomMargin
            val bottom = top + verticalSpacing
            canvas.drawLine(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), verticalPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)
        val columns = position % spanCount
        // No item gets a top offset. Every item gets verticalSpacing below it.
        outRect.top = 0
        outRect.bottom = verticalSpacing
        // Every column is inset on the right. With 3 spans that
        // gives h, then h, then h between and after the columns.
        outRect.left = 0
        outRect.right = horizontalSpacing
    }

    /**
     * onDraw paints before the item views, so the dividers sit beneath the children.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVerticalDividers(c, parent)
        drawHorizontalDividers(c, parent)
    }

    class Builder(private val context: Context) {
        /**
         * Spacings default to 1 pixel and both colors to black.
         */
        private var verticalSpacing = 1
        private var horizontalSpacing = 1
        /**
         * The color fields hold resource IDs, not color ints, because build resolves them with
         * ContextCompat.getColor. The setters must therefore be given a color resource ID.
         */
        private var verticalColor = android.R.color.black
        @ColorRes
        private var horizontalColor = android.R.color.black
        fun setVerticalSpacing(verticalSpacing: Int): Builder {
            this.verticalSpacing = verticalSpacing
            return this
        }

        fun setHorizontalSpacing(horizontalSpacing: Int): Builder {
            this.horizontalSpacing = horizontalSpacing
            return this
        }

        fun setVerticalColor(verticalColor: Int): Builder {
            this.verticalColor = verticalColor
            return this
        }

        fun setHorizontalColor(horizontalColor: Int): Builder {
            this.horizontalColor = horizontalColor
            return this
        }

        fun build(): GridDividerItemDecoration {
            return GridDividerItemDecoration(
                context,
                verticalSpacing,
                horizontalSpacing,
                ContextCompat.getColor(context, verticalColor),
                ContextCompat.getColor(context, horizontalColor)
            )
        }

    }

    /**
     * This relies on the Paint properties above already existing. Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    init {
        verticalPaint.color = verticalColor
        verticalPaint.strokeWidth = verticalSpacing.toFloat()
        horizontalPaint.color = horizontalColor
        horizontalPaint.strokeWidth = horizontalSpacing.toFloat()
    }
}
