/*
 * Inflates fragment_toolbox through data binding, fills a vertical list from the view model's
 * LiveData, and turns a tapped row into navigation. The row's ToolboxType chooses the destination
 * and is also passed along in the bundle.
 */
package com.braranor.boseai.ui.toolbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolboxBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.toolbox.model.ToolboxModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The toolbox tab (navigation_toolbox): ToolboxViewModel's four tools. Face change and photo art
 * go to the photo step (album_fragment), HD repair and enlarge to hdImgProcessingFragment; the
 * chosen tool travels as "type".
 */
class ToolboxFragment : BaseFragment() {
    private lateinit var binding: ToolboxBinding
    /**
     * viewModels() scopes this to this fragment.
     */
    private val viewModel: ToolboxViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_toolbox, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = object : BaseQuickAdapter<ToolboxModel, BaseViewHolder>(R.layout.toolbox_item_view) {
            override fun convert(holder: BaseViewHolder, item: ToolboxModel) {
                holder.getView<ImageView>(R.id.toolbox_item_icon).setImageResource(item.iconRes)
                holder.setText(R.id.toolbox_item_title, item.titleRes)
                holder.setText(R.id.toolbox_item_desc, item.descRes)
            }
        }
        // The position indexes adapter.data, which each observation replaces, so a tap always maps
        // to the list now shown.
        adapter.setOnItemClickListener { _, _, position -> open(adapter.data[position].type) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner, so updates stop with the view; the adapter gets a new
        // mutable list made from each emission.
        viewModel.getToolboxItems().observe(viewLifecycleOwner) { adapter.setNewInstance(it.toMutableList()) }
    }

    private fun open(type: ToolboxType) {
        // Looks the controller up through the activity's nav host id.
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
        // bundleOf stores the enum as a Serializable, and the next screens read it back with
        // getSerializable.
        val args = bundleOf("type" to type)
        // Only the two HD types go to the HD screen; every other type, including any later added
        // to ToolboxType, goes to the photo step.
        when (type) {
            ToolboxType.HD_REPAIR, ToolboxType.HD_ENLARGE ->
                navController.navigate(R.id.action_to_HDImgProcessingFragment, args)
            else -> navController.navigate(R.id.action_navigation_toolbox_to_album_fragment, args)
        }
    }
}
