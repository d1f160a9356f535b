/*
 * Binds each OpusDetailModel to a data-bound square image item in a list that pages with
 * load-more. Taps on the like icon reach the adapter's child-click listener.
 */
package com.braranor.boseai.ui.gallery.imagelist.adapter

import app.binding.SquareImageItemBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel

class ImageListLoadMoreAdapter: BaseQuickAdapter<OpusDetailModel, BaseDataBindingHolder<SquareImageItemBinding2>>(R.layout.square_image_item_v2), LoadMoreModule {
    init {
        // Registering the view id is what routes its clicks to the child-click listener.
        addChildClickViewIds(R.id.like_img)
    }

    override fun convert(holder: BaseDataBindingHolder<SquareImageItemBinding2>, item: OpusDetailModel
    ) {
        holder.dataBinding?.apply {
            // 图片信息
            detail = item
            // Applies the binding right away, so a recycled view doesn't briefly show the previous
            // item.
            executePendingBindings()
        }
    }
}
