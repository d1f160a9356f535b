/*
 * Binds each model's code as its shown name and puts its selected flag on the row root. The
 * selection lives in the beans, so a new list with changed flags moves the mark.
 */
package com.braranor.boseai.ui.text2image.adapter

import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.model.ModelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The models of the chosen type, by code; the selected model is marked. */
class ModelAdapter(layoutResId: Int) : BaseQuickAdapter<ModelBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ModelBean) {
        holder.setText(R.id.item_model_name, item.code)
        holder.getView<android.view.View>(R.id.item_model_root).isSelected = item.selected
    }
}
