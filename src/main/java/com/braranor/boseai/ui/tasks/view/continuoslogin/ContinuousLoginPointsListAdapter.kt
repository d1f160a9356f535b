/*
 * Binds continuous-login items into list rows. When attached to a RecyclerView, it computes one
 * row width so that seven rows fit across the narrower screen side. It then applies that width to
 * each row it binds.
 */
package com.braranor.boseai.ui.tasks.view.continuoslogin

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braranor.bose.ai.R
import app.binding.ItemContinuousLoginPointsBinding
import com.braranor.bose.commontools.utils.ScreenUtils
import kotlin.math.min
import model.ContinuousLoginItem

class ContinuousLoginPointsListAdapter :
    BaseQuickAdapter<ContinuousLoginItem, BaseDataBindingHolder<ItemContinuousLoginPointsBinding>>
        (R.layout.item_continuous_login_points) {

    /**
     * Zero means no width has been computed, and convert then leaves the row's layout width as it
     * is.
     */
    var itemViewWidth = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemContinuousLoginPointsBinding>,
        item: ContinuousLoginItem
    ) {
        holder.dataBinding?.apply {
            setItem(item)
        }

        itemViewWidth.takeIf { it != 0 }?.let {
            holder.dataBinding?.root?.apply {
                layoutParams?.run {
                    width = itemViewWidth
                }
                // reassign so the changed width is applied
                layoutParams = layoutParams
            }
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Taking the smaller of width and height gives the portrait width in either orientation.
        val screenWidth = min(
            ScreenUtils.getScreenWidth(context),
            ScreenUtils.getScreenHeight(context)
        )

        if (screenWidth > 0) {
            val horizontalMargin = ScreenUtils.dpToPx(context, 14f) * 2
            val imageLeftGap = ScreenUtils.dpToPx(context, 15f) * 2
            val spaceBetweenViewGap = ScreenUtils.dpToPx(context, 15f) * (7 - 1)
            val totalCount = 7
            // Subtracts both side margins, both image gaps and the six gaps between seven rows,
            // then divides with integer division. At 3 px per dp on a 1080 px screen: (1080 - 84 -
            // 90 - 270) / 7 = 636 / 7 = 90.
            itemViewWidth = (screenWidth - horizontalMargin - imageLeftGap - spaceBetweenViewGap) / totalCount
        }
    }

}
