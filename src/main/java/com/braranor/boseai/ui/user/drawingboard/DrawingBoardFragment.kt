/*
 * Lists one user's drawing boards in a two-column grid inside a parent page, with uid and own
 * passed in through newInstance. Every onResume reloads the boards, so a board made or renamed on
 * the creator page shows on return. The rows are rebuilt each time, led by the add row only when
 * own is true. Taps go through the parent fragment's NavController: the add row opens an empty
 * creator, a board opens its works, and a board's child view opens the creator with its id and
 * name for renaming.
 */
package com.braranor.boseai.ui.user.drawingboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DrawingBoardFragmentBinding
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.ui.user.drawingboard.adapter.DrawingBoardAdapter
import com.braranor.boseai.ui.user.drawingboard.model.DrawingBoardFolderModel
import com.braranor.boseai.ui.user.drawingboard.viewmodel.DrawingBoardVM
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The boards tab of userHomeFragment: the user's boards, led by an "add" item on the own home.
 * A board opens drawingBoardOpusListFragment, its "more" icon renames it in drawingBoardCreatorFragment.
 */
class DrawingBoardFragment : Fragment() {
    private lateinit var mBinding: DrawingBoardFragmentBinding
    private val mBoardVM: DrawingBoardVM by viewModels()
    /**
     * Created with the fragment, so it outlives a destroyed view and is set on each new
     * RecyclerView in onCreateView.
     */
    private val adapter = DrawingBoardAdapter()

    companion object {
        // The only place the fragment gets its uid and own arguments; onResume stops without a
        // uid.
        fun newInstance(uid: String, own: Boolean) = DrawingBoardFragment().apply {
            arguments = bundleOf("uid" to uid, "own" to own)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawing_board, container, false)
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.recyclerView.adapter = adapter
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the parent's controller, since this page sits inside another fragment rather than
        // directly in the navigation host.
        val navController = requireParentFragment().findNavController()
        adapter.setOnItemClickListener { _, _, position ->
            val record = (adapter.getItem(position) as DrawingBoardFolderModel).record
            // A row without a record is the add row.
            if (record == null) {
                navController.navigate(R.id.action_to_DrawingBoardCreatorFragment)
            } else {
                navController.navigate(R.id.action_to_DrawingBoardOpusListFragment,
                    bundleOf("folderId" to record.id, "name" to record.name, "uid" to requireArguments().getString("uid")))
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val record = (adapter.getItem(position) as DrawingBoardFolderModel).record ?: return@setOnItemChildClickListener
            navController.navigate(R.id.action_to_DrawingBoardCreatorFragment, bundleOf("boardId" to record.id, "name" to record.name))
        }
    }

    override fun onResume() {
        super.onResume()
        val uid = requireArguments().getString("uid") ?: return
        // Always asks for the view model's current boardPage; the answer replaces the whole list
        // rather than appending to it.
        mBoardVM.loadFolders(mBoardVM.boardPage, uid).observe(viewLifecycleOwner) { result ->
            val data = result.data?.data
            // LOADING and failed results leave the grid as it was.
            if (result.status != Status.SUCCESS || data == null) return@observe
            val items = mutableListOf<MultiItemEntity>()
            if (requireArguments().getBoolean("own")) items.add(DrawingBoardFolderModel(DrawingBoardAdapter.TYPE_ADD))
            data.records?.forEach { items.add(DrawingBoardFolderModel(DrawingBoardAdapter.TYPE_BOARD, it)) }
            // The count is the answer's total, independent of how many records this page holds;
            // the add row is not counted.
            mBinding.titleView.text = getString(R.string.user_home_draw_board) + " " + data.total
            adapter.setNewInstance(items)
        }
    }
}
