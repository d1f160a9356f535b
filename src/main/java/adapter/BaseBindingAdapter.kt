/*
 * Gives RecyclerView adapters a holder that keeps a ViewDataBinding, and a helper that inflates a
 * row layout through DataBindingUtil. The helper uses the parent for layout params without
 * attaching the row, which the RecyclerView adds itself. The base bind does nothing, so every
 * subclass fills the binding in its own override.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Base of adapters whose rows are data-binding layouts: a holder keeps its row's binding. */
abstract class BaseBindingAdapter : RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder>() {

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun createBindingHolder(parent: ViewGroup, layoutRes: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false))

    /** Subclasses set the row's values after this; the binding applies them on the next frame. */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {}
}
