package com.braranor.boseai.ui.vip.orderui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.VipPurchaseOrderBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.vip.orderui.adapter.VipRechargeRecordAdapter
import record.RecordViewModel

/** The user's recharge orders, a page at a time; pull to refresh, copy an order number. */
class VipPurchaseOrderFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: VipPurchaseOrderBinding
    private val mViewModel: RecordViewModel by viewModels()
    private val mAdapter = VipRechargeRecordAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_purchase_order, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setOrderStatus(getString(R.string.order_title))
        mBinding.setClickListener(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.getItem(position).rechargeNo?.let { ChatUtils.copyToClipboard(requireContext(), it) }
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadPage(false) }
        mBinding.swipeRefresh.setOnRefreshListener { loadPage(true) }
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        if (refresh) mViewModel.page = 1
        mViewModel.fetchRechargeRecords(PAGE_SIZE).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            mBinding.swipeRefresh.isRefreshing = false
            val data = result.data?.data
            if (result.status != Status.SUCCESS || data == null) {
                mAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            val records = data.records ?: mutableListOf()
            if (refresh) mAdapter.setList(records) else mAdapter.addData(records)
            if (records.isEmpty() || data.current >= data.pages) mAdapter.loadMoreModule.loadMoreEnd()
            else mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.toolbar.icon) findNavController().navigateUp()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
