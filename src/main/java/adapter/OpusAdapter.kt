/*
 * Shows paged OpusDetailModel items in square_image_item rows through data binding. A full bind
 * gives the row its cover handler, its adapter position and its item, then applies them at once
 * rather than on the next frame. A partial bind looks for a Bundle payload holding isLiked and
 * copies only the bound model with the new like flag. Any other payload falls back to a full bind.
 * DIFF treats items with equal ids as the same row and compares their contents with ==.
 */
package adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquareImageItemBinding
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel
import gallery.OpusCoverInfo

/**
 * Paged list of opus items (square_image_item); clicks go to coverInfo with the item's position.
 * An "isLiked" payload rebinds only the like state.
 */
class OpusAdapter(private val coverInfo: OpusCoverInfo) :
    PagingDataAdapter<OpusDetailModel, OpusAdapter.OpusHolder>(DIFF) {

    class OpusHolder(val binding: SquareImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpusHolder =
        OpusHolder(SquareImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OpusHolder, position: Int) {
        holder.binding.apply {
            coverInfo = this@OpusAdapter.coverInfo
            this.position = position
            // getItem gives null for a placeholder row, which binds opus as null.
            opus = getItem(position)
            executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: OpusHolder, position: Int, payloads: MutableList<Any>) {
        // When several payloads are queued, the last Bundle holding isLiked decides; e.g. false
        // then true binds as liked.
        val liked = payloads.filterIsInstance<Bundle>().lastOrNull { it.containsKey("isLiked") }
        if (liked == null) {
            onBindViewHolder(holder, position)
            return
        }
        holder.binding.apply {
            // Only the bound copy changes, not the paged list; a null opus stays null, and the
            // next full bind takes the item from getItem again.
            opus = opus?.copy(like = liked.getBoolean("isLiked"))
            executePendingBindings()
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<OpusDetailModel>() {
            override fun areItemsTheSame(oldItem: OpusDetailModel, newItem: OpusDetailModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: OpusDetailModel, newItem: OpusDetailModel) = oldItem == newItem
        }
    }
}
