/*
 * Lets the user pick prompts from categories and returns them as one comma-joined text. Selection
 * lives in the model objects: a category's isSelected marks the tab being shown, and an item's
 * selected flag marks a chosen prompt. The item adapter shows the same item objects that the
 * category's list holds. Every change goes through showCategory, which recounts, redraws the
 * categories, swaps the item list and refreshes the bottom bar. PromptVM supplies the categories,
 * and MainVM receives the final text.
 */
package com.braranor.boseai.ui.prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RobotPromptBinding2
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.prompt.adapter.RobotPromptCategoryAdapter
import com.braranor.boseai.ui.prompt.adapter.RobotPromptItemAdapter
import com.braranor.boseai.ui.prompt.model.RobotPromptCategory
import com.braranor.boseai.ui.prompt.viewmodel.PromptVM

/**
 * The robot prompt screen (robotPromptFragment): categories from the asset robot_prompt.json and
 * their prompts to choose; "use" hands the chosen prompts to the creator through MainVM.
 */
class RobotPromptFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: RobotPromptBinding2
    private val promptVM: PromptVM by viewModels()
    private val mainVM: MainVM by activityViewModels()
    private val categoryAdapter = RobotPromptCategoryAdapter(R.layout.item_list_prompt_category)
    private val itemAdapter = RobotPromptItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_robot_prompt, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPromptText(getString(R.string.robot_prompt_title))
        binding.setClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // promptList is the category column (promptCategory), historyList the prompts (promptItem).
        binding.promptList.layoutManager = LinearLayoutManager(requireContext())
        binding.promptList.adapter = categoryAdapter
        // The grid has three columns. A group header (type 0) spans the whole row and each prompt
        // takes one cell, so prompts sit three to a row under their header.
        binding.historyList.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (itemAdapter.data[position].type == 0) 3 else 1
            }
        }
        binding.historyList.adapter = itemAdapter
        // After a tap, exactly one category is selected: the tapped one.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            categoryAdapter.data.forEachIndexed { i, c -> c.isSelected = i == position }
            showCategory()
        }
        itemAdapter.setOnItemClickListener { _, _, position ->
            val item = itemAdapter.data[position]
            // Only prompts toggle. Taps on headers do nothing.
            if (item.type == 1) {
                item.selected = !item.selected
                showCategory()
            }
        }
        binding.bottomView.setOnUseListener { text ->
            if (text.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.robot_prompt_empty), Toast.LENGTH_SHORT).show()
            } else {
                // MainVM's value is set before popping, so the text reaches whatever observes
                // getRobotPrompt on the screen below.
                mainVM.getRobotPrompt().value = text
                findNavController().popBackStack()
            }
        }
        binding.bottomView.setOnClearListener {
            // Clears the choices in every category, not only the one being shown.
            categoryAdapter.data.forEach { c -> c.list.forEach { it.selected = false } }
            showCategory()
        }
        promptVM.getRobotPrompt().observe(viewLifecycleOwner) { categoryAdapter.setList(it); showCategory() }
        promptVM.loadPrompts()
    }

    private fun showCategory() {
        val categories: List<RobotPromptCategory> = categoryAdapter.data
        categories.forEach { c -> c.count = c.list.count { it.selected } }
        // All categories are redrawn because a clear can change the counts of tabs that are not
        // shown.
        categoryAdapter.notifyDataSetChanged()
        // When no category is selected, the item list gets null.
        itemAdapter.setList(categories.firstOrNull { it.isSelected }?.list)
        // The bar receives the chosen prompts from all categories, in category order and then list
        // order.
        binding.bottomView.setPrompts(categories.flatMap { c -> c.list.filter { it.selected } })
    }

    override fun onClick(v: View?) {
        if (v == binding.toolbarInclude.icon) findNavController().popBackStack()
    }
}
