/*
 * Lists the paintings in a drawing board, binding each OpusDetailModel straight into the item
 * layout through data binding. LoadMoreModule supports paging as the list scrolls.
 */
package com.braranor.boseai.ui.user.drawingboard.adapter

import app.binding.OpusItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel

class DrawingBoardOpusListAdapter : BaseQuickAdapter<OpusDetailModel, BaseDataBindingHolder<OpusItemBinding>>(R.layout.item_drawing_board_opus, null),
    LoadMoreModule{

    init {
        // Taps on the like icon and the like count come through as child clicks.
        addChildClickViewIds(R.id.like_img, R.id.like_num)
    }

    override fun convert(
        holder: BaseDataBindingHolder<OpusItemBinding>,
        item: OpusDetailModel
    ) {
        // dataBinding may be null, and in that case the item is skipped silently.
        holder.dataBinding?.opusDetail = item
    }
}
