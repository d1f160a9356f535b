/*
 * Binds paged recharge records to list rows, showing each amount through PriceFormatter and
 * handing the whole record to the row binding.
 */
package com.braranor.boseai.ui.vip.orderui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.model.RechargeRecordResp
import app.binding.VipRechargeRecordBinding
import app.format.PriceFormatter

class VipRechargeRecordAdapter : BaseQuickAdapter<RechargeRecordResp.Record, BaseDataBindingHolder<VipRechargeRecordBinding>>(
    R.layout.item_vip_recharge_record), LoadMoreModule {

    init {
        // Registers the copy button so that taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.copy_btn)
    }

    override fun convert(holder: BaseDataBindingHolder<VipRechargeRecordBinding>, item: RechargeRecordResp.Record) {
        val priceStr = PriceFormatter.formatPrice(item.amount)
        holder.dataBinding?.statusText?.text = priceStr
        holder.dataBinding?.record = item
    }
}
