package com.braranor.boseai.ui.message.officialinfo

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageItemBinding
import app.binding.ItemOfficialInfoBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.DateFormatUtils
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp
import com.braranor.boseai.ui.text2image.Text2ImageHelper
import ui.decoration.VerticalSpacingItemDecoration

class OfficialInfoAdapter :
    BaseQuickAdapter<MsgPageResp.Record, BaseDataBindingHolder<ItemOfficialInfoBinding>>(R.layout.item_official_info),
    LoadMoreModule {

    /**
     * Nested list adapter that binds each image string to the item layout's text variable.
     */
    inner class ImgAdapter :
        BaseQuickAdapter<String, BaseDataBindingHolder<ImageItemBinding>>(R.layout.item_imageview) {
        override fun convert(
            holder: BaseDataBindingHolder<ImageItemBinding>,
            item: String
        ) {
            holder.dataBinding?.text = item
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemOfficialInfoBinding>,
        item: MsgPageResp.Record
    ) {
        holder.dataBinding?.run {
            title.text = item.title
            // Status 1 is the unread state: the title gets a red dot, and tapping the row posts a
            // readMsg event.
            if (item.status == 1) {
                appendRedDot(title, item.title)
            } else {
                removeRedDot(title, item.title)
            }

            content.text = item.content
            subtitle.text = item.createdAt?.let { DateFormatUtils.formatDate(it, "yyyy-MM-dd HH:mm") }

            // The image list is set up only when imgs is non-null; each bind creates a fresh
            // ImgAdapter.
            item.imgs?.let {
                val adapter = ImgAdapter()
                list.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    this@run.list.adapter = adapter
                    val spacing = resources.getDimensionPixelSize(R.dimen.adapter_horizontal_margin)
                    addItemDecoration(VerticalSpacingItemDecoration(spacing))
                }
                adapter.setNewInstance(it)
            }

            // On bind the state is applied without the click rotation; expanded rows still turn
            // the arrow.
            updateExpandState(holder, item, false)

            container.setOnClickListener {
                // The flag lives on the record, so expansion survives view recycling.
                item.isExpand = !item.isExpand
                updateExpandState(holder, item, true)
                // Sends the record id and row position so the unread badge can be cleared.
                if (item.status == 1){
                    //清除未读角标
                    LiveEventBus.get<Pair<Int, Int>>("readMsg").post(Pair(item.id,holder.bindingAdapterPosition))
                }
            }
        }
    }

    private fun appendRedDot(textView: AppCompatTextView, text: String?) {
        // 在文字后面添加占位符，此处为空格
        val textWithPlaceholder = "$text  " // 在文字后添加两个空格
        // Two spaces follow the text: the first is a gap and the second holds the dot. For "Hi"
        // the text is "Hi  " and the span covers index 3.
        val spannable = SpannableString(textWithPlaceholder)

        // 获取红点Drawable
        val redDotDrawable = ContextCompat.getDrawable(context, R.drawable.shape_red_dot)
        // Without bounds the ImageSpan would draw at zero size.
        redDotDrawable?.setBounds(0, 0, redDotDrawable.intrinsicWidth, redDotDrawable.intrinsicHeight)

        // 创建ImageSpan，并指定对齐方式
        val imageSpan = ImageSpan(redDotDrawable!!, ImageSpan.ALIGN_CENTER) // 指定对齐方式为居中对齐

        // 设置ImageSpan到占位符位置
        text?.let {
            spannable.setSpan(imageSpan, it.length + 1, it.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 将SpannableString设置到TextView中
        textView.text = spannable
    }
    private fun removeRedDot(textView: AppCompatTextView, originalText: String?) {
        // Does nothing unless the current text is a SpannableString; if it carries an ImageSpan,
        // the text is reset to plain originalText.
        val spannable = textView.text as? SpannableString ?: return

        // 查找和移除ImageSpan
        val imageSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
        if (imageSpans.isNotEmpty()) {
            val newSpannable = SpannableString(spannable)
            for (span in imageSpans) {
                newSpannable.removeSpan(span)
            }
            // 直接设置为原始文本
            textView.text = SpannableString(originalText.toString())
        }
    }

    private fun updateExpandState(holder: BaseDataBindingHolder<ItemOfficialInfoBinding>, item: MsgPageResp.Record,
                                  needRotate: Boolean) {
        holder.dataBinding?.let { holder ->
            val isExpand = item.isExpand
            if (needRotate) {
                Text2ImageHelper.animateRotation(holder.arrow, isExpand)
            }
            if (isExpand) {
                // Int.MAX_VALUE removes the line limit while expanded.
                holder.content.maxLines = Int.MAX_VALUE
                holder.countView.text = context.getString(R.string.official_info_shrink)
                holder.list.visibility = View.VISIBLE
                if (!needRotate) {
                    // Without a requested rotation, still turn the arrow to the expanded state
                    Text2ImageHelper.animateRotation(holder.arrow, true)
                }
            } else {
                // When collapsed, content shows at most 4 lines and the image list is hidden.
                holder.content.maxLines = 4
                holder.countView.text = context.getString(R.string.official_info_expand)
                holder.list.visibility = View.GONE
            }
        }
    }
}
