/*
 * Binds each category row from its model fields. The fragment recomputes count and isSelected
 * before it notifies.
 */
package com.braranor.boseai.ui.prompt.adapter

import android.view.View
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.prompt.model.RobotPromptCategory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The prompt categories: title, how many of its prompts are chosen, a mark on the shown one. */
class RobotPromptCategoryAdapter(layoutResId: Int) : BaseQuickAdapter<RobotPromptCategory, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: RobotPromptCategory) {
        holder.setText(R.id.item_prompt_category_title, item.titleCN)
        // A count of zero shows as an empty string rather than 0.
        holder.setText(R.id.item_prompt_category_count, if (item.count > 0) item.count.toString() else "")
        // INVISIBLE keeps the line's space, so rows do not shift when the selection moves. The
        // root's selected state is what state-list backgrounds react to.
        holder.getView<View>(R.id.item_prompt_category_line).visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.getView<View>(R.id.item_prompt_category_root).isSelected = item.isSelected
    }
}
