package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R

/**
 * RecyclerView分割线
 */
class DividerItemDecoration(
    context: Context,
    @param:ColorRes @field:ColorRes private val dividerColor: Int,
    private val dividerWidth: Int,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val includeLastDivider: Boolean,
    val adapter: BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>? = null
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, dividerColor)
        paint.strokeWidth = dividerWidth.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves dividerWidth pixels only below each item. onDraw paints into exactly that
        // strip.
        outRect[0, 0, 0] = dividerWidth
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var childCount = parent.childCount
        // paddingStart and paddingEnd are added to the left and right paddings as given, whatever
        // the layout direction.
        val left = parent.paddingLeft + paddingStart
        val right = parent.width - parent.paddingRight - paddingEnd
        if (!includeLastDivider) {
            // This counts visible children only, so the last visible child is skipped, not
            // necessarily the last adapter item. With no children the count becomes -1 and nothing
            // is drawn.
            childCount--
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // With a section adapter there is no divider under a header, and none above a header.
            // Headers are never separated from their first item.
            if (adapter != null) {
                val position = parent.getChildAdapterPosition(child)
                val positionNext = position + 1
                //下一项是header项不绘制
                if (positionNext < adapter.data.size && adapter.getItem(positionNext).isHeader) continue
                if (position < adapter.data.size && adapter.getItem(position).isHeader) continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts below the child's bottom margin. For example, bottom 200, margin 8
            // and width 2 give a strip from 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerWidth
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }

    /**
     * Defaults are the divider colour and dimension resources, no insets, the last divider drawn,
     * and no section handling.
     */
    class Builder(val context: Context) {
        @ColorRes
        private var color = R.color.color_divider
        /**
         * The width is in pixels, and setWidth expects pixels as well.
         */
        private var width = context.resources.getDimensionPixelSize(R.dimen.divider_width)
        private var paddingStart = 0
        private var paddingEnd = 0
        private var includeLastDivider = true
        private var adapter: BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>? = null
        fun setColor(@ColorRes color: Int): Builder {
            this.color = color
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setPaddingStart(paddingStart: Int): Builder {
            this.paddingStart = paddingStart
            return this
        }

        fun setPaddingEnd(paddingEnd: Int): Builder {
            this.paddingEnd = paddingEnd
            return this
        }

        fun setAdapter(adapter: BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>): Builder {
            this.adapter = adapter
            return this
        }

        fun setIncludeLastDivider(includeLastDivider: Boolean): Builder {
            this.includeLastDivider = includeLastDivider
            return this
        }

        fun build(): DividerItemDecoration {
            return DividerItemDecoration(context, color, width, paddingStart, paddingEnd, includeLastDivider, adapter)
        }

    }
}
