/*
 * Binds one message record per row: the sender name, colored with the primary color, is followed
 * by a tail phrase chosen by mType, and the row also shows a formatted creation time and a cover
 * image whose URL is parsed from the record's JSON content. convert reads mType each time a row
 * binds, so call setType before the list binds; a later change only reaches rows that bind again.
 * LoadMoreModule adds paging to the list.
 */
package com.braranor.boseai.ui.message.thumpsup

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.binding.ItemReceivedLikesBinding
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.gson.Gson
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.DateFormatUtils
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp
import com.braranor.boseai.ui.message.thumpsup.model.ThumbsUpOpusInfoData

class ReceivedLikesAdapter : BaseQuickAdapter<MsgPageResp.Record, BaseDataBindingHolder<ItemReceivedLikesBinding>>(
    R.layout.item_received_likes), LoadMoreModule {

    /**
     * Type 2 selects the apply-opus phrase; 1 and every other value keep the likes phrase.
     */
    var mType = 1

    fun setType(type: Int) {
        mType = type
    }

    override fun convert(holder: BaseDataBindingHolder<ItemReceivedLikesBinding>, item: MsgPageResp.Record) {
        holder.dataBinding?.record = item
        val name = item.uname ?: ""
        var tailTips = "$name ${context.getString(R.string.msg_center_receiver_likes_tail_tips)}"
        // tailTips already holds the likes phrase, so an mType outside 1 and 2 keeps it.
        when(mType) {
            1 -> {
                tailTips = "$name ${context.getString(R.string.msg_center_receiver_likes_tail_tips)}"
            }
            2 -> {
                tailTips = "$name ${context.getString(R.string.msg_center_apply_opus_tail_tips)}"
            }
        }
        val span = SpannableStringBuilder().apply {
            append(tailTips)
            // The color covers indices 0 until name.length, so the name "Ann" in "Ann likes…" is
            // colored but the space and the tail phrase are not.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)),
                0,
                name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.dataBinding?.descText?.text = span

        val createdAt = item.createdAt
        // time stays empty when createdAt is null or formatting gives null or empty, so a recycled
        // row shows blank text instead of the old time.
        var time = ""
        if (createdAt != null) {
            val ds = DateFormatUtils.formatDate(createdAt, "yyyy-MM-dd HH:mm")
            if (!ds.isNullOrEmpty()) {
                time = ds
            }
        }
        // The formatted time goes into nameText; the name itself appears only inside descText.
        holder.dataBinding?.nameText?.text = time

        val content = item.content
        if (!content.isNullOrEmpty()) {
            // content is parsed as a ThumbsUpOpusInfoData JSON object, and only its imgUrl is
            // used.
            val data = Gson().fromJson(content, ThumbsUpOpusInfoData::class.java)
            val url = data.imgUrl
            // The cover is loaded from imgUrl; a missing imgUrl clears the image the view showed
            // before.
            holder.dataBinding?.coverImage?.load(url) {
                crossfade(false)
            }
        } else {
            // Loading null clears the cover that a recycled row showed for an earlier record.
            holder.dataBinding?.coverImage?.load(null as String?)
        }
    }

}
