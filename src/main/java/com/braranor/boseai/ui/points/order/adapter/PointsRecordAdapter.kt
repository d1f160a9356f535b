/*
 * Shows points-spending records as a sectioned list. Header items put their title into
 * consume_time. Regular items show the record's creation time, the points as a deduction, and a
 * label picked from the category code. LoadMoreModule adds paging.
 */
package com.braranor.boseai.ui.points.order.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R
import ads.points.PointsRecordItem

class PointsRecordAdapter : BaseSectionQuickAdapter<PointsRecordItem, BaseViewHolder>(
    R.layout.item_point_record_head,
    R.layout.item_point_record
), LoadMoreModule {

    override fun convertHeader(helper: BaseViewHolder, item: PointsRecordItem) {
        helper.setText(R.id.consume_time, item.title)
    }

    override fun convert(holder: BaseViewHolder, item: PointsRecordItem) {
        val record = item.record
        // When record is null the views are not set, so a recycled row keeps its earlier values.
        if (record != null) {
            holder.setText(R.id.consume_time, record.createdAt)
            // The minus sign is added as text, so points 5 is shown as "-5".
            holder.setText(R.id.consume_points, "-${record.points}")
            // Codes 0 through 9 each map to a fixed label, and any other code gets the fallback
            // label.
            val text = when(record.category) {
                0 -> "文生图"
                1 -> "图生图"
                2 -> "问答"
                3 -> "下载"
                4 -> "AI换脸"
                5 -> "AI写真"
                6 -> "高清放大"
                7 -> "高清修复"
                8 -> "AI滤镜"
                9 -> "一键美妆"
                else -> "其它"
            }
            holder.setText(R.id.consume_text, text)
        }
    }
}
