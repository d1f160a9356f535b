/*
 * Binds each size choice to its name, its first ratio text and the selected flag on the row root.
 * A size with a null or empty ratio list shows no size text instead of failing.
 */
package com.braranor.boseai.ui.text2image.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.model.ImageSizeBean

/** The size grid of BasicSettingView: name and first "W*H" of each size; the selected one is marked. */
class BasicImageRatioAdapter(layoutResId: Int) : BaseQuickAdapter<ImageSizeBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ImageSizeBean) {
        holder.setText(R.id.item_basic_name, item.name)
        holder.setText(R.id.item_basic_size, item.image_ratio?.firstOrNull()?.ratio ?: "")
        holder.getView<android.view.View>(R.id.item_basic_root).isSelected = item.selected
    }
}
