/*
 * Binds each FaceTemplateModel to a grid cell: it picks the image field by the adapter's toolbox
 * type, loads it with an error drawable, and shows selection through the cell's selected state.
 */
package com.braranor.boseai.ui.toolbox.face

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.boseai.ui.toolbox.model.FaceTemplateModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType

/**
 * 模板图片适配器
 */
class FaceTemplateAdapter(
    layoutId: Int,
    var type: ToolboxType
) :
    BaseQuickAdapter<FaceTemplateModel, FaceTemplateAdapter.FaceTemplateViewHolder>(layoutId) {
    override fun convert(holder: FaceTemplateViewHolder, item: FaceTemplateModel) {
        // AI_FACE_CHANGE uses imgUrl and AI_PHOTO_ART uses cover; any other type passes an empty
        // string.
        val url = when (type) {
            ToolboxType.AI_FACE_CHANGE -> item.imgUrl
            ToolboxType.AI_PHOTO_ART -> item.cover
            else -> ""
        }
        ImageLoader.loadImage(
            holder.getView<ImageView>(R.id.face_template_item_cover),
            url,
            R.drawable.shape_image_load_error
        )
        // Selection is drawn only from itemChecked, so callers change that flag and then refresh.
        holder.getView<View>(R.id.item_face_template).isSelected = item.itemChecked
    }

    inner class FaceTemplateViewHolder(view: View) : BaseViewHolder(view)
}
