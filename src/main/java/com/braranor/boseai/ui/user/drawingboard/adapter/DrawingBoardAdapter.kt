/*
 * Renders a grid of drawing-board folders plus an "add" tile, using BaseQuickAdapter with one
 * layout that holds both containers. convert picks the container from itemType and hides the other
 * one. For board items it fills in the title, the cover, the painting count and an empty-state tip
 * from the folder's record. Taps on the "more" view are reported as child clicks.
 */
package com.braranor.boseai.ui.user.drawingboard.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.boseai.ui.user.drawingboard.model.DrawingBoardFolderModel

class DrawingBoardAdapter :
    BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(R.layout.item_drawing_board, null) {

    companion object {
        /**
         * These itemType values choose the branch in convert; any other value changes neither
         * container.
         */
        const val TYPE_ADD = 0
        const val TYPE_BOARD = 1
    }

    init {
        addChildClickViewIds(R.id.more)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val itemView = item.itemType

        // Every item must be a DrawingBoardFolderModel, because this cast runs outside the try and
        // a wrong type throws.
        val drawingBoardModel = item as DrawingBoardFolderModel

        val addContainer = holder.getView<ConstraintLayout>(R.id.add_container)
        val boardContainer = holder.getView<ConstraintLayout>(R.id.board_container)

        when (itemView) {
            TYPE_BOARD -> {
                addContainer.visibility = View.GONE
                boardContainer.visibility = View.VISIBLE
                // With no record, the containers are still switched but the old content is left in
                // place.
                val detail = drawingBoardModel.record ?: return
                try {
                    val textTips = holder.getView<AppCompatTextView>(R.id.textTips)
                    val title = holder.getView<AppCompatTextView>(R.id.title)

                    val cover = holder.getView<ShapeableImageView>(R.id.cover)
                    val photoCount = holder.getView<AppCompatTextView>(R.id.photo_count)

                    // The cover is cleared first so that a reused holder does not show the
                    // previous folder's image.
                    cover.setImageDrawable(null)

                    detail.name?.let {
                        title.text = it
                    }
                    detail.cover?.let { ImageLoader.loadWithPlaceholder(cover, it,
                        R.drawable.shape_ratio_10_222337) }

                    photoCount.text = detail.paintingNums.toString()

                    // A count of zero or less shows the tip, so with paintingNums 0 textTips is
                    // VISIBLE, and with 3 it is GONE.
                    textTips.visibility = if (detail.paintingNums <= 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // An empty board always gets the placeholder shape, even when a cover URL was
                    // loaded above.
                    if (detail.paintingNums <= 0) {
                        cover.setImageResource(R.drawable.shape_ratio_10_222337)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            TYPE_ADD -> {
                addContainer.visibility = View.VISIBLE
                boardContainer.visibility = View.GONE
            }
        }

    }
}
