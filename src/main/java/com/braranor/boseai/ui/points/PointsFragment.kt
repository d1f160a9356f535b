/*
 * Builds the points purchase screen from two view models. MainVM, shared with the activity,
 * supplies the user's points. RechargeVM, owned by this fragment, supplies the prices and drives
 * the price list and the commit view. onCreateView binds the layout, onViewCreated gives
 * RechargeVM to the child views and starts the two observations, and onClick routes toolbar taps.
 */
package com.braranor.boseai.ui.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.PointsCenterFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.vip.view.RechargeCommitView
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM

/** Points centre: the user's points, the prices and the purchase panel; the header icon opens the points records. */
class PointsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: PointsCenterFragmentBinding
    private val mRechargeVM: RechargeVM by viewModels()
    private val mMainVM: MainVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_points_center, container, false)
        // Without a lifecycle owner, the LiveData expressions in the layout would not update.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.title = getString(R.string.points_title)
        mBinding.count = R.mipmap.icon_points_order
        mBinding.clickListener = this
        mBinding.mainVm = mMainVM
        mBinding.rechargeVm = mRechargeVM
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both child views get the same RechargeVM instance, so the price list and the commit view
        // work on one shared state.
        mBinding.priceList.mRechargeVM = mRechargeVM
        mBinding.commitView.mRechargeVM = mRechargeVM
        mBinding.commitView.mRechargeType = RechargeCommitView.RechargeType.POINTS
        mMainVM.getPoints().observe(viewLifecycleOwner) { mRechargeVM.killPointLiveData1.value = it }
        // Only a successful reply fills the price list. Errors leave it as it was.
        mRechargeVM.getPurchasePrices().observe(viewLifecycleOwner) { result ->
            if (result.status == Status.SUCCESS) result.data?.data?.let { mBinding.priceList.setPriceList(it) }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.toolbar.icon -> findNavController().navigateUp()
            mBinding.toolbar.logo -> findNavController().navigate(R.id.action_to_PointsRecordFragment)
        }
    }
}
