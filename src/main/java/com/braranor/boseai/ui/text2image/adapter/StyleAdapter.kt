/*
 * Binds each style's name, cover and selected flag. The cover is loaded only when its text is not
 * empty. The row root carries the selected flag, which TextToImageFragment flips on taps before it
 * resets the list.
 */
package com.braranor.boseai.ui.text2image.adapter

import android.widget.ImageView
import coil.load
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.model.StyleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The style grid: cover and name of each style; chosen styles are marked. */
class StyleAdapter(layoutResId: Int) : BaseQuickAdapter<StyleBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: StyleBean) {
        holder.setText(R.id.item_style_title, item.sname)
        if (item.cover.isNotEmpty()) holder.getView<ImageView>(R.id.item_model_cover).load(item.cover)
        holder.getView<android.view.View>(R.id.item_model_root).isSelected = item.selected
    }
}
