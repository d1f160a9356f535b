package com.braranor.boseai.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentVipCenterBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.vip.view.RechargeCommitView
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM

/** VIP centre: the user, the VIP perks, the prices and the purchase panel; the header icon opens the orders. */
class VipCenterFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentVipCenterBinding
    private val mRechargeVM: RechargeVM by viewModels()
    private val mMainVM: MainVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_center, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.text = getString(R.string.title_vip_member_center)
        mBinding.index = R.mipmap.icon_recharge_order
        mBinding.clickListener = this
        mBinding.mainVm = mMainVM
        mBinding.rechargeVm = mRechargeVM
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.priceList.mRechargeVM = mRechargeVM
        mBinding.commitView.mRechargeVM = mRechargeVM
        mBinding.commitView.mRechargeType = RechargeCommitView.RechargeType.VIP
        mRechargeVM.getPurchasePrices().observe(viewLifecycleOwner) { result ->
            if (result.status == Status.SUCCESS) result.data?.data?.let { mBinding.priceList.setPriceList(it) }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.includedHeader.icon -> findNavController().navigateUp()
            mBinding.includedHeader.logo -> findNavController().navigate(R.id.action_to_VipPurchaseOrderFragment)
        }
    }
}
