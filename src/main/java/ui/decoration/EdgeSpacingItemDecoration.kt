/*
 * Spaces horizontal list items with half the spacing on each inner side, so two neighbours end up
 * spacing apart. The first and last items can get a fixed 15dp outer margin instead. Only the left
 * and right offsets are ever set.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braranor.bose.commontools.utils.ScreenUtils

/**
 * 自定义ItemDecoration实现水平方向边缘处理
 */
class EdgeSpacingItemDecoration(private val spacing: Int,//item之间的间距
                                private val includeEdges: Boolean//是否需要边缘也需要间距
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //获取当前项的位置
        val position = parent.getChildAdapterPosition(view)
        //获取项目总数
        val itemCount = state.itemCount
        if (position == RecyclerView.NO_POSITION) {
            // RecyclerView.NO_POSITION 通常表示该项不在布局中，所以直接返回
            return
        }
        
        // 计算基础间距（半个间距，因为每个item贡献一半）
        val horizontalSpacing = spacing / 2
        
        when (position) {
            // Position 0 is matched first. With a single item only this branch runs, so its right
            // side gets half spacing rather than the edge margin.
            0 -> {
                // 第一个项：左边距为边缘间距（如果includeEdges为true）或0，右边距为一半间距
                outRect.left = if (includeEdges) ScreenUtils.dpToPx(view.context, 15f) else 0
                outRect.right = horizontalSpacing
            }
            // Uses state.itemCount, so the last adapter item gets the edge margin.
            itemCount - 1 -> {
                // 最后一个项：左边距为一半间距，右边距为边缘间距或0
                outRect.left = horizontalSpacing
                outRect.right = if (includeEdges) ScreenUtils.dpToPx(view.context, 15f) else 0
            }
            else -> {
                // 中间项：左右边距各为一半间距
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }
        }
    }

}
