/*
 * Gives each list item half the spacing above and below, so neighbours end up spacing apart, and
 * leaves the horizontal offsets at zero.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) { //获取当前项的位置
        val position = parent.getChildAdapterPosition(view)
        //获取项目总数
        val itemCount = state.itemCount
        if (position == RecyclerView.NO_POSITION) { // RecyclerView.NO_POSITION 通常表示该项不在布局中，所以直接返回
            return
        }
        // Integer division: a spacing of 5 gives 2 per side, so items end up 4 apart.
        outRect.top = spacing / 2
        outRect.bottom = spacing / 2
    }
}
