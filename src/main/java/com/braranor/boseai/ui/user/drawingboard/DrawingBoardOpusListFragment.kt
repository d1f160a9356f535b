/*
 * Shows one board's works in a two-column grid. The folder id is stored in DrawingBoardVM before
 * the first load, and the name fills the search text. The first view and every pull call
 * load(true), which replaces the grid; a failed answer keeps what is shown and only stops the
 * spinner. A tap passes the work's record to the detail page together with whether the board's uid
 * equals the logged-in user's.
 */
package com.braranor.boseai.ui.user.drawingboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DrawingBoardOpusListBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.user.drawingboard.adapter.DrawingBoardOpusListAdapter
import com.braranor.boseai.ui.user.drawingboard.viewmodel.DrawingBoardVM

/**
 * drawingBoardOpusListFragment: the works of one board ("folderId", "name", "uid"), paged as the
 * list scrolls; pull to reload. A tap opens the work's detail, with the owner's controls on the own board.
 */
class DrawingBoardOpusListFragment : BaseFragment() {
    private lateinit var mBinding: DrawingBoardOpusListBinding
    private val mBoardVM: DrawingBoardVM by viewModels()
    private val mMainVM: MainVM by activityViewModels()
    private val adapter = DrawingBoardOpusListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawing_board_opus_list, container, false)
        // Must be set before load(true) below, since the request reads the folder from the view
        // model.
        mBoardVM.currentFolderId = arguments?.getString("folderId") ?: ""
        mBinding.searchText = arguments?.getString("name")
        mBinding.clickListener = View.OnClickListener { if (it == mBinding.toolbar.icon) findNavController().popBackStack() }
        mBinding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.list.adapter = adapter
        // The whole record object goes to the detail page as its "record" argument.
        adapter.setOnItemClickListener { _, _, position ->
            findNavController().navigate(R.id.action_to_ImageDetailFragment, bundleOf("record" to adapter.getItem(position),
                "isOwnerHome" to (arguments?.getString("uid") == mMainVM.getUserInfoData().value?.uid)))
        }
        mBinding.refreshLayout.setOnRefreshListener { load(true) }
        load(true)
        return mBinding.root
    }

    /** Pull to refresh reloads; there is no load-more row, as BaseDataBindingHolder cannot bind BRVAH's load-more view. */
    private fun load(refresh: Boolean) {
        // Resets the page counter on refresh; load(false) keeps it.
        if (refresh) mBoardVM.opusPage = 1
        val uid = arguments?.getString("uid") ?: ""
        // loadPaintings' "page" and "pageSize" land in orderType and publish (BoardRepository.buildFolderQueryParams):
        // newest first, published or not.
        mBoardVM.loadPaintings(mBoardVM.currentFolderId, 1, -1, uid).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            // Any final result, success or not, stops the refresh spinner.
            mBinding.refreshLayout.isRefreshing = false
            val data = result.data?.data
            if (result.status != Status.SUCCESS || data == null) {
                return@observe
            }
            // A null records list counts as empty, so a refresh that finds no works clears the
            // grid.
            val records = data.records ?: mutableListOf()
            if (refresh) adapter.setNewInstance(records) else adapter.addData(records)
        }
    }
}
