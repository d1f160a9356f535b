/*
 * Builds a gallery screen with a collapsing app bar, a tab strip bound to a view pager, an image
 * shortcut and a search box. onCreateView inflates the binding and routes clicks to onClick.
 * onViewCreated then fills the pager from the view model's tab menus and attaches listeners, so
 * the binding must exist before either step runs. Tab text is restyled through one helper, both
 * when tabs are created and on each selection change. Search text goes to a sensitive-word check
 * whose result SearchCallback handles by reading this fragment's public binding.
 */
package com.braranor.boseai.ui.gallery

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import base.BaseFragment
import app.binding.GalleryFragmentBinding
import app.binding.SquareGalleryTabViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.boseai.ui.chat.ChatType
import com.braranor.boseai.ui.chat.ChatUtils
import config.ConfigCenter
import gallery.GalleryTabAdapter
import kotlinx.coroutines.launch
import app.ai.net.AiDataManager
import user.session.UserSession
import app.gallery.viewmodel.GalleryTabViewModel

class GalleryFragment : BaseFragment(), View.OnClickListener {
    /**
     * Public so SearchCallback can read and rewrite the search text; it is set in onCreateView and
     * is only usable while the view exists.
     */
    lateinit var mBinding: GalleryFragmentBinding
    private lateinit var mAdapterVP: GalleryTabAdapter

    private val viewModel: GalleryTabViewModel by viewModels()
    /**
     * Resolved lazily from the activity's nav host on first use, so it needs the fragment to be
     * attached to that activity.
     */
    private val mNavController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false)
        mBinding.setOnClickListener(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            ConfigCenter.getModelList().observe(viewLifecycleOwner) { }
            ConfigCenter.getFeatureNameList().observe(viewLifecycleOwner) { }
        }
        setupViewPager()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.imageView -> {
                if (checkLoggedIn()) {
                    val bundle = bundleOf(
                        "type" to ChatType.TEMPLATE,
                        "request" to null,
                        "title" to "AI运势",
                        "templateId" to 65
                    )
                    // Reached only for a logged-in user; otherwise checkLoggedIn has already
                    // navigated to login.
                    mNavController.navigate(R.id.action_to_DivineFragment, bundle)
                }
            }
            mBinding.editText -> { }
        }
    }

    private fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    // The selected tab gets the larger 17sp white text; the non-null assertion
                    // assumes every custom tab view contains tab_text.
                    applyTabTextStyle(it.findViewById<AppCompatTextView>(R.id.tab_text)!!, 17f, R.color.color_white)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    // Restores the 16sp default style, the same one setupViewPager gives every tab
                    // but the first.
                    applyTabTextStyle(it.findViewById<AppCompatTextView>(R.id.tab_text)!!, 16f, R.color.color_chat_text_value)
                }
            }
        })

        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // Fades the image as the bar collapses: at offset 0 alpha is 1, at offset -150 of a
            // 300 range it is 0.5, and when fully collapsed it is 0.
            val alpha = 1 - Math.abs(verticalOffset).toFloat() / totalScrollRange
            mBinding.imageView.alpha = alpha
        })

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        mBinding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (UserSession.getInstance().isLoggedIn()) {
                    val query = mBinding.editText.text.toString().trim()
                    if (query.isNotEmpty()) {
                        // The search goes ahead only after the sensitive-word check;
                        // SearchCallback keeps this fragment and the trimmed query.
                        AiDataManager.getInstance().checkSensitiveWords(ChatUtils.buildTextPayload(query), SearchCallback(this, query))
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.template_search_empty), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(requireContext(), R.string.login_hint_toast, Toast.LENGTH_SHORT).show()
                }
            }
            false
        }
    }

    private fun setupViewPager() {
        // If the view model returns null, no adapter is set and no tabs are built.
        viewModel.loadTabMenus(requireContext())?.let { menuList ->
            mAdapterVP = GalleryTabAdapter(requireActivity(), menuList)
            mBinding.viewPager.adapter = mAdapterVP

            // Clears any old tabs before the mediator rebuilds them from the adapter's items.
            mBinding.tabLayout.removeAllTabs()
            menuList.forEachIndexed { index, item ->

            }

            val mediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    val item = menuList[position]
                    val tabView = DataBindingUtil.inflate<SquareGalleryTabViewBinding>(
                        LayoutInflater.from(requireContext()),
                        R.layout.square_gallery_tab_view, null, false
                    )
                    tabView.lifecycleOwner = this
                    tab.customView = tabView.root
                    tab.customView?.let { customView ->
                        tabView.message = item.tabName
                        tabView.success = item.showTips
                        // 计算左右边距
                        val margin = ScreenUtils.dpToPx(requireContext(), 10f)
                        // Tabs that show a tip get an extra 10dp left inset inside their custom
                        // view, on top of the parent's padding.
                        if (item.showTips) {
                            tabView.root.setPadding(margin, 0, 0, 0)
                        }
                        (tabView.root.parent as? ViewGroup)?.let {
                            // The parent here is the tab's own view; its minimum width and
                            // horizontal padding are overridden so each tab hugs its text with
                            // 10dp on either side.
                            it.minimumWidth = 10
                            it.setPadding(margin, it.paddingTop, margin, customView.paddingBottom)
                        }
                        // Only the first tab starts in the selected style, matching the pager's
                        // initial position 0.
                        if (position == 0) {
                            applyTabTextStyle(tabView.contentText, 17f, R.color.color_white)
                        } else {
                            applyTabTextStyle(tabView.contentText, 16f, R.color.color_chat_text_value)
                        }
                    }
                })
            // Attaching builds one tab per adapter page and keeps tab selection and pager position
            // in sync.
            mediator.attach()
        }
    }

    private fun applyTabTextStyle(textView: AppCompatTextView, size: Float, color: Int) {
        // The size is given in sp so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        textView.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * Returns true when a user is logged in; otherwise it navigates to the login screen and
     * returns false, so callers simply skip their action.
     */
    private fun checkLoggedIn(): Boolean {
        return if (UserSession.getInstance().isLoggedIn()) {
            true
        } else {
            mNavController.navigate(R.id.action_to_loginFragment)
            false
        }
    }
}
