/*
 * Spaces a staggered grid so that outer edges get the full spacing and each inner gap is made of
 * two halves. Items among the first spanCount positions get full top spacing, and every item gets
 * half bottom spacing. No offsets are set when the layout manager is not a
 * StaggeredGridLayoutManager.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流分割线
 */
class StaggeredSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val staggeredGridLayoutManager = if (layoutManager is StaggeredGridLayoutManager) layoutManager else null
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        val position = parent.getChildLayoutPosition(view)
        staggeredGridLayoutManager?.run {
            val spanCount = staggeredGridLayoutManager.spanCount
            // Treats the first spanCount positions as the top row. With 2 spans, positions 0 and 1
            // get top = spacing, and position 2 gets spacing/2, which adds to the half bottom of
            // the item above.
            if (position < spanCount) {
                outRect.top = spacing
            } else {
                outRect.top = spacing / 2
            }
            outRect.bottom = spacing / 2
            // spanIndex 0 is checked first. With spanCount 1 every item therefore gets left =
            // spacing and right = spacing/2.
            if (spanIndex == 0) {
                outRect.left = spacing
                outRect.right = spacing / 2
            } else if (spanIndex == spanCount - 1) {
                outRect.left = spacing / 2
                outRect.right = spacing
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
    }
}
