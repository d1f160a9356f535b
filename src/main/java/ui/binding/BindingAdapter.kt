/*
 * Base RecyclerView adapter whose view holders wrap a data-binding layout and report row clicks to
 * one shared callback. Subclasses create holders with createBindingViewHolder, and
 * onBindViewHolder attaches the click listener. setOnItemClick must be called before rows bind,
 * because a holder bound while the callback is null gets no listener.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    fun createBindingViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false for attachToParent leaves adding the view to RecyclerView.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Only click handling is set up here. Subclasses override this to bind item data.
        holder.bind()
    }

    inner class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            onItemClick?.let { itemClick ->
                binding.root.setOnClickListener {
                    // The position is read at click time, so it reflects moves made since binding.
                    // It can be RecyclerView.NO_POSITION for a holder being removed.
                    itemClick.invoke(absoluteAdapterPosition)
                }
            }
        }
    }

    private var onItemClick: ((position: Int) -> Unit)? = null
    fun setOnItemClick(onItemClick: (position: Int) -> Unit) {
        this.onItemClick = onItemClick
    }
}
