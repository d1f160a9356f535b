/*
 * Builds the Me tab. The header binds straight to MainVM, and the menu is a list of (row,
 * destination) pairs whose first halves feed UserMenuAdapter. Every tap, from a menu row or from
 * the header, goes through open, which sends logged-out users to login. Two observers keep the
 * page current: MainVM's points are written into the second menu row, and UserVM's unread records
 * toggle the header divider. onResume reloads the unread counts on each return, or clears them
 * when the session is logged out.
 */
package com.braranor.boseai.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentUserBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.user.model.UserMenuData
import com.braranor.boseai.ui.user.viewmodel.UserVM
import message.MessageRepository
import user.session.UserSession

/**
 * The "Me" tab (navigation_user): the user's card, the member banner and the menu. Every page it
 * opens lives in mobile_navigation, so it navigates with the activity's controller; pages that
 * need a login open loginFragment instead.
 */
class UserFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentUserBinding
    private val mMainVM: MainVM by activityViewModels()
    private val mUserVM: UserVM by viewModels()
    /**
     * Row order matters: index 1 is the points row that the points observer rewrites, and a tap's
     * adapter position indexes this list to find its destination.
     */
    private lateinit var menu: List<Pair<UserMenuData, Int>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.user = mMainVM
        mBinding.clickListener = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt with each view, so the list and the adapter's rows always stay in the same
        // order.
        menu = listOf(
            UserMenuData("icon_user_home_page", getString(R.string.user_home_title)) to R.id.userHomeFragment,
            UserMenuData("icon_user_integral", getString(R.string.points_title)) to R.id.pointsFragment,
            UserMenuData("icon_user_task", getString(R.string.tasks_center_title)) to R.id.taskCenterFragment,
            UserMenuData("icon_user_order", getString(R.string.order_title)) to R.id.vipPurchaseOrderFragment,
            UserMenuData("icon_user_community", getString(R.string.wechat_group)) to R.id.communityFragment,
        )
        mBinding.list.layoutManager = LinearLayoutManager(requireContext())
        mBinding.list.adapter = UserMenuAdapter(menu.map { it.first })
        mBinding.list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // Each row gets its listener as it attaches, and the position is read at tap time,
                // so a recycled row opens the destination of the item it shows now.
                child.setOnClickListener {
                    val position = mBinding.list.getChildAdapterPosition(child)
                    // NO_POSITION comes while a row is being removed or the adapter has changed
                    // since the last layout; such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) open(menu[position].second)
                }
            }

            override fun onChildViewDetachedFromWindow(child: View) {}
        })
        mMainVM.getPoints().observe(viewLifecycleOwner) { points ->
            menu[1].first.subtitle = points.toString()
            mBinding.list.adapter?.notifyItemChanged(1)
        }
        mUserVM.getUnReadNumRecord().observe(viewLifecycleOwner) { records ->
            mBinding.userHeader.divider.visibility = if (records.any { it.count > 0 }) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // When logged out, the counts are cleared so the divider hides, and no request is made.
        if (!UserSession.getInstance().isLoggedIn()) {
            mUserVM.getUnReadNumRecord().value = emptyList()
            return
        }
        mMainVM.markUpdated()
        // Only a successful answer replaces the records; a failure keeps the previous ones, and a
        // null list becomes empty.
        MessageRepository.getTypeCounts().observe(viewLifecycleOwner) { result ->
            if (result.status == Status.SUCCESS && result.data?.success == true) {
                mUserVM.getUnReadNumRecord().value = result.data?.data ?: emptyList()
            }
        }
    }

    /** Opens a page of mobile_navigation, or the login page while nobody is logged in. */
    private fun open(destination: Int) {
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
        // Logged-in state is judged by the loaded user info, not by UserSession; the settings page
        // is the one destination that opens without it.
        if (mMainVM.getUserInfoData().value == null && destination != R.id.settingsFragment) {
            navController.navigate(R.id.action_to_loginFragment)
        } else {
            navController.navigate(destination)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.userInfo.root -> open(R.id.userHomeFragment)
            mBinding.userInfo.iconView -> open(R.id.userInfoFragment)
            mBinding.userHeader.leftButton -> open(R.id.notificationMsgFragment)
            mBinding.userHeader.rightButton -> open(R.id.settingsFragment)
            mBinding.memberBanner.root, mBinding.memberBanner.name -> open(R.id.vipCenterFragment)
        }
    }
}
