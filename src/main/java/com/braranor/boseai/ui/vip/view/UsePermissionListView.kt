/*
 * Shows a grid of VIP feature tiles, each a title and an icon, four per row, with a toggle icon
 * that switches between showing only the first row and showing every tile. The init block fills
 * gridList, registers itself as the binding's click listener and sets up the RecyclerView. A
 * posted callback then records the full grid height in originalHeight. Each click on iconImage
 * animates the list's height, flips the adapter's isCollapsed flag (which changes how many items
 * it reports) and rotates the icon.
 */
package com.braranor.boseai.ui.vip.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ViewVipPermissionListBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.Text2ImageHelper
import java.util.ArrayList

class UsePermissionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), View.OnClickListener{
    companion object{
        private const val SPAN_COUNT = 4
    }
    private var mBinding : ViewVipPermissionListBinding
    /**
     * Each pair holds a title string and a drawable resource id; the order added in init is the
     * grid order.
     */
    private val gridList = ArrayList<Pair<String, Int>>()
    private val mAdapter = PermissionListAdapter()
    /**
     * Full-grid height, measured once after the first layout; it is the target height when the
     * list grows to show every tile.
     */
    private var originalHeight = 0

    init {
        val binding: ViewVipPermissionListBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_vip_permission_list, this, true)
        mBinding = binding
        gridList.add(Pair(resources.getString(R.string.title_grid_item_mutable_model_switch),R.mipmap.icon_vip_grid_mutable_model_switch))
        gridList.add(Pair(resources.getString(R.string.title_grid_item_limitless_draw),R.mipmap.icon_vip_grid_limitless_draw))
        gridList.add(Pair(resources.getString(R.string.title_grid_item_limitless_qa),R.mipmap.icon_vip_grid_limitless_qa))
        gridList.add(Pair(resources.getString(R.string.title_grid_item_high_speed_channel),R.mipmap.icon_vip_grid_high_speed_channel))
        gridList.add(Pair(resources.getString(R.string.title_grid_item_batch_drawing),R.mipmap.icon_vip_grid_batch_drawing))
        gridList.add(Pair(resources.getString(R.string.title_grid_item_advanced_setting),R.mipmap.icon_vip_grid_advanced_setting))

        mBinding.clickListener = this
        setupRecyclerView()
    }

    /**
     * Rounds the item count up to whole rows and multiplies by the first child's height; with six
     * items and a span of 4, (6+3)/4 gives 2 rows. An empty list returns 0 before any child is
     * read.
     */
    private fun calculateExpandedHeight(): Int {
        val totalItems = gridList.size
        if (totalItems == 0) return 0

        val rowCount = (totalItems + SPAN_COUNT - 1) / SPAN_COUNT
        val itemHeight = mBinding.permissionList.getChildAt(0).height
        return rowCount * itemHeight
    }

    private fun expandRecyclerView() {
        // Posted so the first child has been laid out and reports its real height. The list
        // shrinks to that one-row height and the adapter is cut back to SPAN_COUNT items.
        mBinding.permissionList.post {
        val view = mBinding.permissionList.getChildAt(0)
            val targetHeight = view.height
        animateHeight(mBinding.permissionList.height,targetHeight)
            mAdapter.isCollapsed = true
        }

    }

    /**
     * Grows the list back to the stored full-grid height and sets the flag to false so the adapter
     * reports every item.
     */
    private fun collapseRecyclerView(){
        animateHeight(mBinding.permissionList.height,originalHeight)
        mAdapter.isCollapsed = false
    }

    private fun setupRecyclerView(){
        // The adapter takes gridList as its data list.
        mAdapter.setNewInstance(gridList)
        val list = mBinding.permissionList
        list.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(list.context,SPAN_COUNT)
        list.layoutManager = layoutManager
        list.adapter = mAdapter

        // Children have no height yet during init, so the measurement waits until this posted
        // callback runs.
        list.post{
            originalHeight = calculateExpandedHeight()
        }
    }

    private class PermissionListAdapter : BaseQuickAdapter<Pair<String, Int>, PermissionListAdapter.PermissionListViewHolder> (R.layout.item_vip_permission,null) {
        class PermissionListViewHolder(view : View) : BaseViewHolder(view)

        /**
         * Starts true, so the first layout shows only one row. The setter refreshes the whole list
         * so that getItemCount is read again.
         */
        var isCollapsed = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
        override fun convert(holder: PermissionListViewHolder, item: Pair<String, Int>) {

            val (title, iconRes) = item

            val textView = holder.getView<AppCompatTextView>(R.id.permission_text)
            textView.text = title

            val imageView = holder.getView<ImageView>(R.id.icon_res)
            // Coil loads the resource id into the image view asynchronously.
            val request = ImageRequest.Builder(imageView.context)
                .data(iconRes)
                .target(imageView)
                .build()
            imageView.context.imageLoader.enqueue(request)
        }

        override fun getItemCount(): Int {
           // SPAN_COUNT items fill exactly one grid row.
           return if (isCollapsed){
                SPAN_COUNT
            }else{
                data.size
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.iconImage) {
            // While only the first row shows, this branch reveals all tiles; otherwise the list
            // shrinks back to one row. Each direction passes a different flag to animateRotation.
            if (mAdapter.isCollapsed){
              collapseRecyclerView()
                Text2ImageHelper.animateRotation(mBinding.iconImage,true)
            }else{
            expandRecyclerView()
                Text2ImageHelper.animateRotation(mBinding.iconImage,false)
            }
        }
    }
    private fun animateHeight(startHeight: Int, endHeight: Int) {
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        // Reassigning layoutParams on each frame makes the list lay itself out again at the
        // animated height.
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = mBinding.permissionList.layoutParams
            layoutParams.height = value
            mBinding.permissionList.layoutParams = layoutParams
        }
        animator.duration = 300 // 动画时长（例如：300ms）
        animator.start()
    }
}
