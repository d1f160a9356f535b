/*
 * Binds each model type's title, and the title view itself carries the selected flag.
 * TextToImageFragment selects the tapped position plus one as the type id, so list order must
 * follow the type ids.
 */
package com.braranor.boseai.ui.text2image.adapter

import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.model.ModelTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The model type row of the creation pages (R.array.ModelTypeArray); the selected type is marked. */
class ModelTypeAdapter(layoutResId: Int) : BaseQuickAdapter<ModelTypeBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ModelTypeBean) {
        holder.setText(R.id.item_model_type_title, item.title)
        holder.getView<android.view.View>(R.id.item_model_type_title).isSelected = item.selected
    }
}
