/*
 * A FrameLayout page that keeps the full template list, feeds the grid adapter all of it or a
 * filtered copy, and opens ChatActivity on a tap.
 */
package com.braranor.boseai.ui.chat.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ChatTemplateViewBinding
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.boseai.ui.chat.ChatActivity
import com.braranor.boseai.ui.chat.ChatType
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.chat.model.TemplateModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A page of chat templates in two columns; a tap opens the template chat with that template.
 */
class TemplateView(context: Context) : FrameLayout(context), TemplatePage {
    /**
     * Inflated straight into this layout (attach true), so the page is its own root.
     */
    private val binding: ChatTemplateViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_template_view, this, true)
    private val adapter = TemplateAdapter()
    /**
     * The unfiltered source; filtering always starts from it, so clearing the query brings every
     * template back.
     */
    private var templates: List<TemplateModel> = emptyList()

    init {
        binding.list.layoutManager = GridLayoutManager(context, 2)
        binding.list.addItemDecoration(AlternatingOffsetDecoration(context))
        binding.list.adapter = adapter
        // The item's title and id travel as extras; its prompts are not passed.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            ChatActivity.start(context, bundleOf("type" to ChatType.TEMPLATE, "title" to item.title, "templateId" to item.id))
        }
    }

    override fun setTemplateData(list: List<TemplateModel>?) {
        // Null becomes an empty list, and any current filter is dropped.
        templates = list ?: emptyList()
        adapter.setList(templates)
    }

    override fun filter(query: String) {
        // Case-insensitive match on title or description, and an empty query keeps all; for
        // example query "mail" matches the title "Email reply".
        adapter.setList(templates.filter { query.isEmpty() || it.title?.contains(query, true) == true || it.description?.contains(query, true) == true })
    }

    /**
     * The page is its own view.
     */
    override fun getView(): View = this

    private class TemplateAdapter : BaseQuickAdapter<TemplateModel, BaseViewHolder>(R.layout.chat_template_item_view) {
        override fun convert(holder: BaseViewHolder, item: TemplateModel) {
            holder.setText(R.id.template_title, item.title)
            holder.setText(R.id.template_desc, item.description)
            holder.setText(R.id.template_number, ChatUtils.formatUsageCount(item.useCount, context))
            // The icon URL is built from the title, with an empty string when the title is null; a
            // failed load shows the error drawable.
            ImageLoader.loadImage(holder.getView<ImageView>(R.id.template_icon), ChatUtils.buildImageUrl(item.title ?: ""), R.drawable.shape_image_load_error)
        }
    }
}
