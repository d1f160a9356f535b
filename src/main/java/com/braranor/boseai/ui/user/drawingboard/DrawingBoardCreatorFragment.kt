/*
 * Serves both creating and renaming a drawing board. An empty or absent boardId means create; it
 * selects the title, while the name argument pre-fills the field. Submit sends the trimmed name
 * with that boardId to DrawingBoardVM.createBoard, and only a successful answer closes the page.
 */
package com.braranor.boseai.ui.user.drawingboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentDrawingBoardCreatorBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.ui.user.drawingboard.viewmodel.DrawingBoardVM

/**
 * drawingBoardCreatorFragment: names a new board, or renames the board given as "boardId"/"name".
 */
class DrawingBoardCreatorFragment : BaseFragment() {
    private lateinit var mBinding: FragmentDrawingBoardCreatorBinding
    private val mBoardVM: DrawingBoardVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawing_board_creator, container, false)
        val boardId = arguments?.getString("boardId") ?: ""
        // For example, opening from the add row with no arguments gives board_create, and opening
        // from a board's more icon with its id gives board_modify.
        mBinding.text = getString(if (boardId.isEmpty()) R.string.board_create else R.string.board_modify)
        mBinding.inputField.setText(arguments?.getString("name"))
        mBinding.clickListener = View.OnClickListener { v ->
            when (v) {
                mBinding.includedBar.icon -> findNavController().popBackStack()
                mBinding.submitButton -> save(boardId)
            }
        }
        return mBinding.root
    }

    private fun save(boardId: String) {
        // The id is passed unchanged and is empty for a new board. The name is not checked here,
        // so an empty field is sent as an empty string.
        mBoardVM.createBoard(mBinding.inputField.text?.toString()?.trim() ?: "", boardId).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            val resp = result.data
            if (result.status == Status.SUCCESS && resp != null && resp.success) {
                Toast.makeText(requireContext(), getString(R.string.toast_operation_success), Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            } else {
                // On refusal the page stays open with the typed name so it can be corrected.
                Toast.makeText(requireContext(), resp?.errorMessage ?: result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
