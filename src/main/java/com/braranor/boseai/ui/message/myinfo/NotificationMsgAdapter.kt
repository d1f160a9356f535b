/*
 * Fills each notification menu row with an icon found by name among mipmap resources, the title,
 * subtitle and creation time, and an unread badge hidden at zero.
 */
package com.braranor.boseai.ui.message.myinfo

import android.content.Context
import android.view.View
import app.binding.ItemNotificationBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.message.myinfo.model.NotificationMenuData

class NotificationMsgAdapter :
    BaseQuickAdapter<NotificationMenuData, BaseDataBindingHolder<ItemNotificationBinding>>(R.layout.item_notification_list) {

    override fun convert(holder: BaseDataBindingHolder<ItemNotificationBinding>, item: NotificationMenuData) {
        holder.dataBinding?.let { binding ->
            val iconId = getMipmapId(context, (data[holder.bindingAdapterPosition] as NotificationMenuData).icon)

            // On -1 the background is left as is, so a recycled row can keep an earlier icon.
            if (iconId != -1) {
                binding.icon.setBackgroundResource(iconId)
            }
            binding.contentText.text = item.title
            binding.timeText.text = item.subtitle
            binding.titleText.text = item.createdAt
            binding.numberText.text = item.un_read_num.toString()
            binding.numberText.visibility = if (item.un_read_num > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Looks up a mipmap id by name in the app's own package and returns -1 if the lookup throws.
     */
    fun getMipmapId(context: Context, resourceName: String): Int {
        try {
            val packageName = context.packageName
            val resources = context.resources
            return resources.getIdentifier(resourceName, "mipmap", packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1
    }
}
