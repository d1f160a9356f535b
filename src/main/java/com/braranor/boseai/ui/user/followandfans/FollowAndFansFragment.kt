package com.braranor.boseai.ui.user.followandfans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.FragmentFollowFansBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * followAndFansFragment: the tabs header over the pages of people; the follows list
 * (FollowsListFragment) is the page the view models serve.
 */
class FollowAndFansFragment : BaseFragment() {
    private lateinit var mBinding: FragmentFollowFansBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_fans, container, false)
        mBinding.clickListener = View.OnClickListener { if (it == mBinding.headerBar.leftButton) findNavController().popBackStack() }
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = FollowsListFragment()
        }
        TabLayoutMediator(mBinding.headerBar.tabLayout, mBinding.viewPager) { tab, _ ->
            tab.text = getString(R.string.user_home_follow)
        }.attach()
        return mBinding.root
    }
}
