package com.braranor.boseai.ui.gallery.imagedetail.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp
import app.binding.DialogLayoutMigrateToFolderBinding
import app.binding.EmptyViewCenterListBinding
import app.binding.ItemDrawingBoardFolderBinding
import ui.decoration.VerticalSpacingItemDecoration as SpacingItemDecoration
import java.lang.ref.WeakReference

/**
 * Holds the activity weakly so a dialog that has not been shown yet does not keep a finished
 * screen in memory.
 */
class OpusMoveToBoardDialog(activity: Activity) {
    private var activityRef: WeakReference<Activity>? = WeakReference(activity)
    private var records: List<DrawingBoardFolderResp.Record>? = null

    private var currentFolderId: String? = null

    lateinit var mItemClickListener: (String) -> Unit

    /**
     * The adapter is updated at once, so this works before or after show(). Returns this so calls
     * can be chained.
     */
    fun setRecords(list: List<DrawingBoardFolderResp.Record>): OpusMoveToBoardDialog {
        records = list
        adapter.setNewInstance(list)
        return this
    }

    fun setCurrentFolderId(folderId: String?): OpusMoveToBoardDialog {
        this.currentFolderId = folderId
        return this
    }

    private val adapter: FolderAdapter = FolderAdapter()

    fun show() {
        // Showing a dialog on a finishing or destroyed activity fails, so the call quietly does
        // nothing.
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        val dialog = AppCompatDialog(activity, R.style.ShareDialogStyle)
        val binding =
            DataBindingUtil.inflate<DialogLayoutMigrateToFolderBinding>(
                LayoutInflater.from(activity),
                R.layout.dialog_layout_migrate_to_folder,
                null,
                false
            )
        // The warning appears only when some record's id equals currentFolderId. Records before
        // the match set it to GONE, and no records after the match are visited.
        currentFolderId?.let {
            records?.forEach { r ->
                if (r.id == it) {
                    binding.cancelText.visibility = View.VISIBLE
                    binding.cancelText.text =
                        activity.resources.getString(R.string.migrate_warning_1) + " " + r.name + " " + activity.resources.getString(
                            R.string.migrate_warning_2
                        )
                    // stop at the current folder so later records don't hide the warning again
                    return@let
                }
                binding.cancelText.visibility = View.GONE
            }
        }
        val cancelText = binding.cancelText
        if (cancelText.isVisible) {
        }

        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        val vm =
            recyclerView.getResources()
                .getDimensionPixelSize(R.dimen.adapter_vertical_margin)
        recyclerView.addItemDecoration(SpacingItemDecoration(vm))
        recyclerView.adapter = adapter
        // The empty view is attached only for a list that was set and is empty. If setRecords was
        // never called, no empty view is added.
        if (records != null && records!!.isEmpty()) {
            val emptyBinding =
                DataBindingUtil.inflate<EmptyViewCenterListBinding>(
                    LayoutInflater.from(activity),
                    R.layout.empty_view_center_list, null,
                    false
                )
            emptyBinding.emptyText.visibility = View.GONE
            val view: View = emptyBinding.getRoot()
            adapter.setEmptyView(view)
        }
        // Clicks made before mItemClickListener is assigned are ignored and leave the dialog open.
        adapter.setOnItemClickListener { _, _, position ->
            if (::mItemClickListener.isInitialized) {
                mItemClickListener.invoke(adapter.getItem(position).id ?: return@setOnItemClickListener)
                dialog.dismiss()
            }
        }

        dialog.setContentView(binding.getRoot())
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.getWindow()
        if (null != window) {
            // Makes a bottom sheet as wide as the screen, with its height following the content.
            window.getAttributes().gravity = Gravity.BOTTOM
            window.getAttributes().width = ScreenUtils.getScreenWidth(activity)
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog.show()
    }

    class FolderAdapter :
        BaseQuickAdapter<DrawingBoardFolderResp.Record, BaseDataBindingHolder<ItemDrawingBoardFolderBinding>>(
            R.layout.item_drawing_board_folder,
            null
        ) {
        public override fun convert(
            holder: BaseDataBindingHolder<ItemDrawingBoardFolderBinding>,
            item: DrawingBoardFolderResp.Record
        ) {
            val binding = holder.getDataBinding()
            binding?.record = item
            // The folder name is shown only when there is no cover image to identify the folder.
            if (item.cover.isNullOrEmpty()) {
                holder.getDataBinding()?.nameText?.visibility = View.VISIBLE
            } else {
                holder.getDataBinding()?.nameText?.visibility = View.GONE
            }
        }
    }
}
