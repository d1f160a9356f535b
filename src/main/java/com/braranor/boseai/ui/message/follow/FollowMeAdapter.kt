/*
 * Renders each follow record as a list row. The row shows a sentence starting with the follower's
 * name tinted in the primary color, then the creation time, then a button. The button's label,
 * text color and background depend on whether the follow is mutual. Clicks on that button arrive
 * through the adapter's child-click listener, and the mixed-in module adds paged load-more.
 */
package com.braranor.boseai.ui.message.follow

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.binding.ItemFollowMeBinding
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.DateFormatUtils
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp

class FollowMeAdapter :
    BaseQuickAdapter<MsgPageResp.Record, BaseDataBindingHolder<ItemFollowMeBinding>>(R.layout.item_follow_me),
    LoadMoreModule {

    init {
        // Registering this id routes taps on the follow button to the child-click listener instead
        // of the row click.
        addChildClickViewIds(R.id.btn_follow_follow)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemFollowMeBinding>, item: MsgPageResp.Record) {
        val nickName = item.uname ?: ""
        val content = "$nickName ${context.getString(R.string.msg_center_follow_tail_tips)}"
        val sb = SpannableStringBuilder()
        sb.append(content)
        // The span covers only the name prefix: for "Ann" it colors indices 0 to 3 exclusive. With
        // an empty name it spans 0..0 and nothing is tinted.
        sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)), 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A missing creation time yields an empty string, so a recycled row still has its date
        // text overwritten.
        val date = item.createdAt?.let { DateFormatUtils.formatDate(it, "yyyy-MM-dd HH:mm") }?:""

        val text: String
        val textColor: Int
        val background: Drawable?
        if (item.isGz) {
            text = context.resources.getString(R.string.follow_each_other)
            textColor = ContextCompat.getColor(context, R.color.color_text_value)
            background = ContextCompat.getDrawable(context, R.drawable.shape_btn_grey_bg)
        } else {
            text = context.resources.getString(R.string.follow_return)
            textColor = ContextCompat.getColor(context, R.color.color_text_white)
            background = ContextCompat.getDrawable(context, R.drawable.shape_btn_gardient_bg)
        }

        holder.dataBinding?.run {
            record = item
            textDesc.text = sb
            textFollow.text = date
            textName.text = text
            textName.setTextColor(textColor)
            textName.setBackgroundDrawable(background)
        }
    }
}
