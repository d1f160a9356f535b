package com.braranor.boseai.ui.user.userhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.UserHomeBinding2
import app.gallery.request.SquareGalleryRequestUtil
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.user.drawingboard.DrawingBoardFragment
import com.braranor.boseai.ui.user.photoList.AiAlbumFragment
import com.braranor.boseai.ui.user.userhome.viewmodel.UserHomeVM
import com.google.android.material.tabs.TabLayoutMediator

/**
 * userHomeFragment: a user's home (argument "uid", else the logged-in user): counts, follow button
 * for other users, and the user's drawing boards, on the own home beside its AI album. The fans and follows counts open
 * followAndFansFragment on their own page.
 */
class UserHomeFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: UserHomeBinding2
    private val mMainVM: MainVM by activityViewModels()
    private val mHomeVM: UserHomeVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val own = mMainVM.getUserInfoData().value?.uid
        mHomeVM.currentUid = arguments?.getString("uid") ?: own
        // Own home: no follow button.
        mHomeVM.needRefresh = mHomeVM.currentUid == own
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_home, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mHomeVM
        mBinding.clickListener = this
        mBinding.tabPosition = 0
        mBinding.title = getString(if (mHomeVM.needRefresh) R.string.user_home_title else R.string.user_home_title_other)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uid = mHomeVM.currentUid ?: return
        val own = mHomeVM.needRefresh
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = if (own) 2 else 1
            override fun createFragment(position: Int): Fragment = if (position == 1) AiAlbumFragment() else DrawingBoardFragment.newInstance(uid, own)
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = getString(if (position == 1) R.string.user_home_ad_album else R.string.user_home_draw_board)
        }.attach()
        loadHome()
    }

    private fun loadHome() {
        val uid = mHomeVM.currentUid ?: return
        mHomeVM.loadPaintingHome(uid).observe(viewLifecycleOwner) { result ->
            val data = result.data?.data
            if (result.status == Status.SUCCESS && data != null) {
                mHomeVM.updateHomeData(data)
                mHomeVM.accountInfo.value = data.accountModel
                mBinding.messageText.text = data.accountModel?.remark ?: getString(R.string.user_home_personal_signature)
            }
        }
    }

    private fun follow() {
        val uid = mHomeVM.currentUid ?: return
        val gz = mHomeVM.homeData.value?.gz ?: return
        mHomeVM.loadFollows(SquareGalleryRequestUtil.statusFidParams(if (gz) "2" else "1", uid)).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            if (result.status == Status.SUCCESS && result.data?.success == true) {
                loadHome()
            } else {
                Toast.makeText(requireContext(), result.data?.errorMessage ?: result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.toolbarInclude.icon -> findNavController().popBackStack()
            mBinding.followText -> follow()
            mBinding.statsInclude.firstStat.root, mBinding.statsInclude.secondStat.root ->
                if (mHomeVM.needRefresh) findNavController().navigate(R.id.action_to_FollowAndFansFragment,
                    bundleOf("page" to if (v == mBinding.statsInclude.firstStat.root) 1 else 0))
        }
    }
}
