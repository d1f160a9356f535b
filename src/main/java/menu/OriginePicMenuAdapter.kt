/*
 * Shows a fixed list of OriginePicMenuData as menu buttons, one row per item. Each row inflates
 * item_menu_button and copies name, sub_name and selected into the binding's title, subtitle and
 * enabled.
 */
package menu

import adapter.BaseBindingAdapter
import android.view.ViewGroup
import app.binding.ItemMenuButtonBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.hdprocessing.model.OriginePicMenuData

class OriginePicMenuAdapter(private val items: List<OriginePicMenuData>) :
    BaseBindingAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingAdapter.BindingViewHolder {
        return createBindingHolder(parent, R.layout.item_menu_button)
    }

    override fun onBindViewHolder(holder: BaseBindingAdapter.BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The cast holds only while item_menu_button produces ItemMenuButtonBinding. Any other
        // layout would throw ClassCastException here.
        val binding = holder.binding as ItemMenuButtonBinding
        val item = items[position]

        binding.title = item.name
        binding.subtitle = item.sub_name
        binding.enabled = item.selected
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
