/*
 * Shows chat templates by category in a tabbed pager, filling it first from what is held locally
 * and again whenever a fresh download is posted on the bus.
 */
package com.braranor.boseai.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.ai.net.AiDataManager
import app.binding.ChatTemplateTabViewBinding
import app.binding.FragmentChatBinding
import base.BaseFragment
import com.braranor.boseai.ui.chat.model.TemplateConfig
import com.braranor.boseai.ui.chat.model.TemplateModel
import com.braranor.boseai.ui.chat.template.TemplatePagerAdapter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The chat tab (navigation_chat): the banner opens a plain chat; below it the chat templates, one
 * tab per category, filtered by the search field. The templates are the ones last downloaded (held
 * by ChatUtils, else the downloaded file); each visit downloads them again, and they are shown
 * again when a download arrives ("templateList").
 */
class ChatFragment : BaseFragment() {
    private lateinit var binding: FragmentChatBinding
    /**
     * Created with each view and holds one page per category.
     */
    private lateinit var adapter: TemplatePagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        adapter = TemplatePagerAdapter(requireContext())
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.chatBanner.setOnClickListener { ChatActivity.start(requireContext(), bundleOf("type" to ChatType.CHAT)) }
        // Filters only the page showing now; other pages keep their last filter until something is
        // typed while they are shown.
        binding.chatSearch.doAfterTextChanged { adapter.filterPage(binding.viewPager.currentItem, it.toString().trim()) }
        // The cached list comes first; if it is absent the file is parsed, and unreadable or
        // malformed JSON yields null, which shows no tabs.
        showTemplates(inflater, ChatUtils.getTemplateList() ?: try {
            Gson().fromJson(AiDataManager.getInstance().readTemplateFile(requireContext()), TemplateConfig::class.java)?.data
        } catch (e: Exception) {
            null
        })
        // Tied to the view lifecycle, so a download arriving after the view is gone is ignored.
        LiveEventBus.get<List<TemplateModel>>("templateList").observe(viewLifecycleOwner) { showTemplates(inflater, it) }
        // Requested after the observer is set, so the result reaches it.
        AiDataManager.getInstance().downloadTemplate(requireContext())
        return binding.root
    }

    private fun showTemplates(inflater: LayoutInflater, templates: List<TemplateModel>?) {
        // Templates without a category are grouped under the empty string; groupBy keeps
        // first-seen order, so categories A, B, A give tabs A then B.
        val byCategory = templates.orEmpty().groupBy { it.category ?: "" }
        adapter.updateData(byCategory.keys.toTypedArray(), byCategory)
        // Each tab's view is replaced with a custom one showing the page title.
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.customView =
                ChatTemplateTabViewBinding.inflate(inflater).apply { textView.text = adapter.getPageTitle(i) }.root
        }
    }
}
