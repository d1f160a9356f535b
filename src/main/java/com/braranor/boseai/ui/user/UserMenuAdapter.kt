/*
 * Shows a list of user menu entries, where each row's icon is looked up by resource name at bind
 * time. onCreateViewHolder inflates item_user_menu through createHolder. onBindViewHolder casts
 * the holder's binding to ItemUserMenuBinding and fills the two icons and two labels from the
 * row's UserMenuData.
 */
package com.braranor.boseai.ui.user

import android.content.Context
import android.view.ViewGroup
import app.binding.ItemUserMenuBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.user.model.UserMenuData
import base.HttpClientHolder

class UserMenuAdapter(val data: List<UserMenuData>) : HttpClientHolder() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder {
        return createHolder(parent, R.layout.item_user_menu)
    }

    override fun onBindViewHolder(
        holder: BindingHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val itemBinding = holder.binding as ItemUserMenuBinding
        val context = itemBinding.root.context

        // Icon names are resolved as mipmap resources in the app's own package, and a -1 result
        // leaves the existing background in place.
        val secondLabelIconResId = resolveMipmapId(context, data[position].icon)
        if (secondLabelIconResId != -1) {
            itemBinding.secondIcon.setBackgroundResource(secondLabelIconResId)
        }
        itemBinding.secondLabel.text = data[position].title
        // The third icon is set only when subtitle_icon is non-null, and its resolved id is used
        // without the -1 check.
        data[position].subtitle_icon?.let {
            val thirdIconResId = resolveMipmapId(context, it)
            itemBinding.thirdIcon.setBackgroundResource(thirdIconResId)
        }
        // A null subtitle leaves firstLabel untouched, so a reused row keeps whatever text it last
        // showed.
        data[position].subtitle?.let {
            itemBinding.firstLabel.text = it
        }
    }

    // Looks up a mipmap resource id by name; -1 if the lookup throws.
    fun resolveMipmapId(context: Context, iconName: String): Int {
        try {
            val packageName = context.packageName
            val resId = context.resources.getIdentifier(iconName, "mipmap", packageName)
            return resId
        } catch (e: Exception) {
            e.printStackTrace()
            return -1

        }
    }
}
