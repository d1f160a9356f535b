/*
 * Binds each follow-list record to one row of item_follow_of_adapter for a fans list, and pages
 * through LoadMoreModule. Each time a row is bound, convert fills in the avatar, VIP badge, name
 * and a counts subtitle, then styles the follow button from the record's gz flag alone. The init
 * block registers the follow button and the avatar as child-click views, so taps on them reach the
 * adapter's item-child click listener.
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

class FansAdapter : BaseQuickAdapter<FollowListResp.Record, BaseViewHolder>(
    layoutResId = R.layout.item_follow_of_adapter
),
    LoadMoreModule {

    /**
     * Runs on every bind of a recycled row, so each view it writes gets a value in both branches.
     */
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
            // A null or blank photo becomes an empty string, which goes to ImageLoader along with
            // the default avatar drawable.
            val avatar = if (!accountModel.photo.isNullOrBlank()) accountModel.photo else ""
            avatar?.let { ImageLoader.loadImage(avatarPhoto, it, R.drawable.icon_avatar_default) }
            if (accountModel.vip) {
                isVip.visibility = View.VISIBLE
            } else {
                isVip.visibility = View.GONE
            }
            authorName.text = accountModel.uname
        }
        val subTitleText = context.resources.getString(R.string.follow_opus)
        val followText = context.resources.getString(R.string.user_home_fans)
        // For example, paintingCount 12 and fsCount 3 give 12, the follow_opus text, a middle dot,
        // 3, then the user_home_fans text.
        subTitle.text = "${item.paintingCount}$subTitleText·${item.fsCount}$followText"


        // 设置关注按钮
        val followText2 : String
        val textColor: Int
        val bgDrawable: Drawable?
        if (!item.gz) {
            followText2 = context.resources.getString(R.string.follow_return)
            textColor = ContextCompat.getColor(context,R.color.color_text_white)
            bgDrawable = ContextCompat.getDrawable(context,R.drawable.shape_btn_gardient_bg)
        } else {
            followText2 = context.resources.getString(R.string.follow_each_other)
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
