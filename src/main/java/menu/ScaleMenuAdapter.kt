/*
 * Shows ScaleMenuData entries as menu buttons with the same item_menu_button row as
 * OriginePicMenuAdapter. It binds name, sub_name and selected to title, subtitle and enabled.
 */
package menu

import adapter.BaseBindingAdapter
import android.view.ViewGroup
import app.binding.ItemMenuButtonBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.hdprocessing.model.ScaleMenuData

class ScaleMenuAdapter(private val items: List<ScaleMenuData>) :
    BaseBindingAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingAdapter.BindingViewHolder {
        return createBindingHolder(parent, R.layout.item_menu_button)
    }

    override fun onBindViewHolder(holder: BaseBindingAdapter.BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Fails with ClassCastException if item_menu_button stops producing ItemMenuButtonBinding.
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
