/*
 * Binds album history records into item_photo_list rows, with load-more paging from the adapter
 * library.
 */
package com.braranor.boseai.ui.user.photoList.adapter

import app.binding.PhotoListItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.model.AlbumHistoryResp

class PhotoListAdapter : BaseQuickAdapter<AlbumHistoryResp.Record, BaseDataBindingHolder<PhotoListItemBinding>>(R.layout.item_photo_list), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<PhotoListItemBinding>,
        item: AlbumHistoryResp.Record
    ) {
        val list = item.list
        // A record with a null or empty list leaves the binding untouched, so a recycled holder
        // keeps its previous item.
        if (!list.isNullOrEmpty()){
            val binding = holder.dataBinding
            // Only the first entry of each record is shown.
            binding?.item = list[0]
        }
    }
}
