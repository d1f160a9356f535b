package com.braranor.boseai.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ItemVipPriceBinding
import app.binding.ViewPurchasePriceListBinding
import app.format.PriceFormatter
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.model.PurchasePriceResp
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/** The purchasable prices in a row; tapping one makes it the view model's selected price. */
class PurchasePriceListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mBinding = DataBindingUtil.inflate<ViewPurchasePriceListBinding>(LayoutInflater.from(context), R.layout.view_purchase_price_list, this, true)
    private val mAdapter = object : BaseQuickAdapter<PurchasePriceResp.Data, BaseDataBindingHolder<ItemVipPriceBinding>>(R.layout.item_vip_price) {
        override fun convert(holder: BaseDataBindingHolder<ItemVipPriceBinding>, item: PurchasePriceResp.Data) {
            holder.dataBinding?.apply {
                titleView.text = item.name
                currentPriceView.text = PriceFormatter.formatPrice(item.price)
                originalPriceView.text = PriceFormatter.formatPrice(item.originalPrice)
                rootLayout.isSelected = item.id == mRechargeVM?.getSelectedPriceData()?.value?.id
            }
        }
    }

    var mRechargeVM: RechargeVM? = null

    init {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mRechargeVM?.getSelectedPriceData()?.value = mAdapter.getItem(position)
            mAdapter.notifyDataSetChanged()
        }
    }

    /** Shows the prices and selects the first one. */
    fun setPriceList(list: List<PurchasePriceResp.Data>) {
        mRechargeVM?.getSelectedPriceData()?.value = list.firstOrNull()
        mAdapter.setList(list)
    }
}
