/*
 * Builds the follows/fans screen: a ViewPager2 of two FollowsListFragment pages, each told by its
 * "fans" flag which list to show, with TabLayoutMediator titling the tabs and keeping them in step
 * with the pages.
 */
package com.braranor.boseai.ui.user.followandfans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.FragmentFollowFansBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * followAndFansFragment: the tabs header over the two pages of people (FollowsListFragment), follows
 * and fans; the argument "page" (1: fans) says which one opens.
 */
class FollowAndFansFragment : BaseFragment() {
    private lateinit var mBinding: FragmentFollowFansBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_fans, container, false)
        mBinding.clickListener = View.OnClickListener { if (it == mBinding.headerBar.leftButton) findNavController().popBackStack() }
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // Position 1 gets fans = true and position 0 gets false, matching the tab titles
            // below.
            override fun createFragment(position: Int): Fragment = FollowsListFragment().apply { arguments = bundleOf("fans" to (position == 1)) }
        }
        TabLayoutMediator(mBinding.headerBar.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = getString(if (position == 1) R.string.user_home_fans else R.string.user_home_follow)
        }.attach()
        // Jumps to the requested page without animation; a missing "page" reads as 0, so the
        // follows tab opens.
        mBinding.viewPager.setCurrentItem(arguments?.getInt("page") ?: 0, false)
        return mBinding.root
    }
}
