/*
 * Binds each task image: Coil loads the bean's image into the thumbnail, and the row root takes
 * the bean's isSelected flag. Each bind starts the load again, and a rebind after the flags flip
 * moves the mark.
 */
package com.braranor.boseai.ui.text2image.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.model.TaskAddImageBean

/** Thumbnails of a finished task's images; the one shown large is marked selected. */
class ImageListAdapter(layoutResId: Int) : BaseQuickAdapter<TaskAddImageBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: TaskAddImageBean) {
        holder.getView<ImageView>(R.id.item_image).load(item.image)
        holder.getView<android.view.View>(R.id.item_image_root).isSelected = item.isSelected
    }
}
