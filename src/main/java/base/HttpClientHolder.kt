/*
 * createHolder inflates a layout into a BindingHolder. The base onBindViewHolder only flushes
 * pending bindings, so a subclass sets the row's variables before calling it.
 */
package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView adapter base whose rows are data-binding layouts. */
abstract class HttpClientHolder : RecyclerView.Adapter<HttpClientHolder.BindingHolder>() {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun createHolder(parent: ViewGroup, layoutRes: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        /**
         * This applies changed variables now rather than on the next frame, so the row is measured
         * with its data.
         */
        holder.binding.executePendingBindings()
    }
}
