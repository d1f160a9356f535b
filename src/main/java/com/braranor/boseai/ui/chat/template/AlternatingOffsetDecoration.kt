/*
 * Sets left and right item insets in a RecyclerView that swap sides between even and odd adapter
 * positions. Both widths are converted from dp to pixels once, when the decoration is built.
 */
package com.braranor.boseai.ui.chat.template

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braranor.bose.commontools.utils.ScreenUtils

class AlternatingOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val wideSpacing = ScreenUtils.dpToPx(context, 14f)  // 增加间距
    private val narrowSpacing = ScreenUtils.dpToPx(context, 7f) // 减少间距

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view with no adapter position yet yields -1. Since -1 % 2 is -1 in Kotlin, it falls
        // into the odd branch.
        val position = parent.getChildAdapterPosition(view)

        // 设置不同的左右边距
        if (position % 2 == 0) {  // 偶数位置（0, 2, 4...）
            outRect.left = wideSpacing    // 左边距大
            outRect.right = narrowSpacing // 右边距小
        } else {                     // 奇数位置（1, 3, 5...）
            outRect.left = narrowSpacing  // 左边距小
            outRect.right = wideSpacing   // 右边距大
        }
    }
}
