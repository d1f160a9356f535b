/*
 * Binds each image count choice: the title goes into the count cell, and that same cell carries
 * the bean's selected flag. A rebind after the beans change moves the mark.
 */
package com.braranor.boseai.ui.text2image.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.model.ImageCountBean

/** The image count row of BasicSettingView (1 to 4); the selected count is marked. */
class BasicImageCountAdapter(layoutResId: Int) : BaseQuickAdapter<ImageCountBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ImageCountBean) {
        holder.setText(R.id.item_basic_count, item.title)
        holder.getView<android.view.View>(R.id.item_basic_count).isSelected = item.selected
    }
}
