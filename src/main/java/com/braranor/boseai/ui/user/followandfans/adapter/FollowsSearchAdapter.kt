/*
 * Binds follow-list records to item_follow_of_adapter rows for search results, pages through
 * LoadMoreModule, and colours the part of each name that matches the current search keyword.
 * setKeyWord stores the keyword in shared adapter state, and convert reads it each time a row is
 * bound, so rows already on screen keep their old highlighting until they are bound again. Apart
 * from the highlighted name, rows get the same avatar, VIP badge, counts subtitle and follow
 * button styling as the following list. The follow button and the avatar are registered as
 * child-click views.
 */
package com.braranor.boseai.ui.user.followandfans.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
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
import java.util.Locale

class FollowsSearchAdapter : BaseQuickAdapter<FollowListResp.Record, BaseViewHolder>(
    layoutResId = R.layout.item_follow_of_adapter
),
    LoadMoreModule {

    /**
     * The current search term. While it is empty, highlightKeyword shows the plain name with no
     * colouring.
     */
    private var keyWord: String = ""

    override fun convert(holder: BaseViewHolder, item: FollowListResp.Record) {
        val avatarPhoto = holder.getView<ShapeableImageView>(R.id.avatar_photo)
        val authorName = holder.getView<AppCompatTextView>(R.id.author_name)
        val isVip = holder.getView<AppCompatImageView>(R.id.is_vip)
        val subTitle = holder.getView<AppCompatTextView>(R.id.sub_title)
        val btnFollow = holder.getView<AppCompatTextView>(R.id.btn_follow_follow)

        val accountModel = item.accountModel
        if (accountModel != null) {
            val avatar = if (!accountModel.photo.isNullOrBlank()) accountModel.photo else ""
            avatar?.let { ImageLoader.loadImage(avatarPhoto, it, R.drawable.icon_avatar_default) }
            if (accountModel.vip) {
                isVip.visibility = View.VISIBLE
            } else {
                isVip.visibility = View.GONE
            }
            // The plain name is set first, then replaced by the highlighted version when uname is
            // non-null. A null uname leaves the text null.
            accountModel.uname.let { authorName.text = it
                it?.let { name -> highlightKeyword(authorName, name, keyWord) } }
        }

        val subTitleText = context.resources.getString(R.string.follow_opus)
        val followText = context.resources.getString(R.string.user_home_fans)
        // For example, paintingCount 3 and fsCount 8 give 3, the follow_opus text, a middle dot,
        // 8, then the user_home_fans text.
        subTitle.text = "${item.paintingCount}$subTitleText·${item.fsCount}$followText"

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

    /**
     * Finds the first case-insensitive occurrence of keyword in title, with both lowercased using
     * the default locale, and colours it with color_sensitive. For title "Alice" and keyword "LI",
     * the lowercase forms are "alice" and "li", index is 1 and endIndex is 3, so "li" in the
     * original title is coloured.
     */
    fun highlightKeyword(textView: TextView, title: String, keyword: String) {
        try {
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(keyword)) {
                textView.text = title
                return
            }

            val lowerCaseTitle = title.lowercase(Locale.getDefault())
            val lowerCaseKeyword = keyword.lowercase(Locale.getDefault())
            val index = lowerCaseTitle.indexOf(lowerCaseKeyword)

            if (index >= 0) {
                // The end is the keyword's original length added to the match index, and the span
                // is applied to the original title rather than its lowercase copy.
                val endIndex = index + keyword.length
                val spannableString = SpannableString(title)
                val color = ContextCompat.getColor(context, R.color.color_sensitive)
                val colorSpan = ForegroundColorSpan(color)
                // SPAN_INCLUSIVE_INCLUSIVE means text inserted at either edge of the span later
                // would also take the colour.
                spannableString.setSpan(colorSpan, index, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                textView.text = spannableString
            } else {
                textView.text = title
            }
        }catch (e: Exception){
            textView.text = title
        }
    }

    init {
        addChildClickViewIds(R.id.btn_follow_follow,R.id.avatar_photo)
        keyWord = ""
    }

    /**
     * The new keyword is used only when a row is next bound.
     */
    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

}
