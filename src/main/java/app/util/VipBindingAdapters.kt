/*
 * Static adapters that data binding calls with the bound values. Two of them read the VIP end
 * date, and three read the recharge and vip flags. The three flag adapters share one attribute
 * pair and differ only in their view type, which is how data binding chooses among them.
 */
package app.util

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import com.braranor.bose.ai.R

/** Binding adapters of the VIP banner and the user-type line: VIP first, then recharged, else normal. */
object VipBindingAdapters {

    @BindingAdapter("bannerButtonText")
    @JvmStatic
    fun setBannerButtonText(textView: AppCompatTextView, endDate: String?) {
        // A null or empty end date gives the purchase text; any other value gives the
        // continue-purchase text.
        textView.setText(if (endDate.isNullOrEmpty()) R.string.my_vip_banner_purchase else R.string.my_vip_banner_continue_purchase)
    }

    @BindingAdapter("endTime")
    @JvmStatic
    fun setEndTime(textView: AppCompatTextView, endDate: String?) {
        textView.text = if (endDate.isNullOrEmpty()) textView.context.getString(R.string.my_vip_banner_more_tips)
        else textView.context.getString(R.string.my_vip_banner_more_date_end, endDate)
    }

    @BindingAdapter(value = ["recharge", "vip"])
    @JvmStatic
    fun setUserTypeLayout(layout: LinearLayoutCompat, recharge: Boolean, vip: Boolean) {
        // The layout is selected for either flag, so its selected state alone cannot tell VIP from
        // recharged.
        layout.isSelected = vip || recharge
    }

    @BindingAdapter(value = ["recharge", "vip"])
    @JvmStatic
    fun setUserTypeIcon(imageView: AppCompatImageView, recharge: Boolean, vip: Boolean) {
        imageView.setImageResource(when {
            // vip is checked first, so when vip and recharge are both true the VIP icon wins;
            // setUserTypeText keeps the same order.
            vip -> R.mipmap.icon_user_type_vip
            recharge -> R.mipmap.icon_user_type_recharge
            else -> R.mipmap.icon_user_type_normal
        })
    }

    @BindingAdapter(value = ["recharge", "vip"])
    @JvmStatic
    fun setUserTypeText(textView: AppCompatTextView, recharge: Boolean, vip: Boolean) {
        textView.setText(when {
            vip -> R.string.my_vip_type_vip
            recharge -> R.string.my_vip_type_recharge
            else -> R.string.my_vip_type_normal
        })
    }
}
