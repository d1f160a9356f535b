/*
 * Binds a category's prompt list with two layouts, chosen by each item's type.
 */
package com.braranor.boseai.ui.prompt.adapter

import android.view.ViewGroup
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.prompt.model.RobotPromptItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A category's prompts: group headers (type 0) and prompts (type 1, chosen ones marked). */
class RobotPromptItemAdapter : BaseQuickAdapter<RobotPromptItem, BaseViewHolder>(R.layout.item_prompt_mutable_content) {

    /**
     * The item's own type is used as the view type, so 0 and 1 reach onCreateDefViewHolder
     * unchanged.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].type

    /**
     * Only 0 gets the title layout. Any other value, not just 1, gets the content layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, if (viewType == 0) R.layout.item_prompt_mutable_title else R.layout.item_prompt_mutable_content)

    override fun convert(holder: BaseViewHolder, item: RobotPromptItem) {
        if (item.type == 0) {
            holder.setText(R.id.item_prompt_mutable_title, item.key)
        } else {
            holder.setText(R.id.item_prompt_mutable_content, item.key)
            // This is set on every bind because holders are reused, so a recycled cell never keeps
            // another prompt's selected state.
            holder.getView<android.view.View>(R.id.item_prompt_mutable_content).isSelected = item.selected
        }
    }
}
