/*
 * Binds follow-list records to item_follow_of_adapter rows for a following list, and pages through
 * LoadMoreModule. For each row, convert fills in the avatar, VIP badge, name and counts subtitle,
 * then builds the follow button from two flags: isFollow chooses between the follow and followed
 * styles, and gz refines the followed label. The init block registers the follow button and the
 * avatar as child-click views, so taps on them go to the adapter's item-child click listener.
 */
package com.braranor.boseai.ui.user.followandfans.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.bose.dataprovider.serverconfig.model.FollowListResp

class FollowsAdapter : BaseQuickAdapter<FollowListResp.Record, BaseViewHolder>(
    layoutResId = R.layout.item_follow_of_adapter
),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FollowListResp.Record) {
        // 获取控件
        val avatarPhoto = holder.getView<ShapeableImageView>(R.id.avatar_photo)
        val authorName = holder.getView<AppCompatTextView>(R.id.author_name)
        val isVip = holder.getView<AppCompatImageView>(R.id.is_vip)
        val subTitle = holder.getView<AppCompatTextView>(R.id.sub_title)
        val btnFollow = holder.getView<AppCompatTextView>(R.id.btn_follow_follow)

        //设置数据
        val accountModel = item.accountModel
        if (accountModel != null) {
            // A null or blank photo is replaced with an empty string before ImageLoader gets it,
            // so the default avatar drawable is used.
            val avatar = if (!accountModel.photo.isNullOrBlank()) accountModel.photo else ""
            avatar?.let { ImageLoader.loadImage(avatarPhoto, it, R.drawable.icon_avatar_default) }
            // Both visibility states are set explicitly because rows are recycled, and an earlier
            // binding may have shown the badge.
            if (accountModel.vip) {
                isVip.visibility = View.VISIBLE
            } else {
                isVip.visibility = View.GONE
            }
            authorName.text = accountModel.uname
        }

        val subTitleText = context.resources.getString(R.string.follow_opus)
        val followText = context.resources.getString(R.string.user_home_fans)
        // For example, paintingCount 5 and fsCount 20 give 5, the follow_opus text, a middle dot,
        // 20, then the user_home_fans text.
        subTitle.text = "${item.paintingCount}$subTitleText·${item.fsCount}$followText"

        // 设置关注按钮
        val isEachOther = item.gz
        val followText2 : String
        val textColor: Int
        val bgDrawable: Drawable?
        if (!item.isFollow) {
            followText2 = context.resources.getString(R.string.follow_follow)
            textColor = ContextCompat.getColor(context,R.color.color_text_white)
            bgDrawable = ContextCompat.getDrawable(context,R.drawable.shape_btn_gardient_bg)
        } else {
            followText2 = if (isEachOther) context.resources.getString(R.string.follow_each_other) else context.resources.getString(R.string.follow_already)
            textColor = ContextCompat.getColor(context,R.color.color_text_value)
            bgDrawable = ContextCompat.getDrawable(context,R.drawable.shape_btn_grey_bg)
        }


        btnFollow.text = followText2
        btnFollow.setTextColor(textColor)
        btnFollow.setBackgroundDrawable(bgDrawable)
    }

    init {
        addChildClickViewIds(R.id.btn_follow_follow,R.id.avatar_photo)
    }


}
