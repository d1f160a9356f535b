/*
 * Shows one agreement page in a WebView, with the header title picked from the type argument.
 */
package com.braranor.boseai.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.binding.UserAgreementBinding
import base.BaseFragment
import com.braranor.bose.ai.R

/**
 * userAgreementFragment: the agreement page named by "type" (H5PageType value) in a WebView, as
 * UserAgreementActivity shows it outside the navigation graph.
 */
class UserAgreementFragment : BaseFragment() {
    private lateinit var mBinding: UserAgreementBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_agreement, container, false)
        // This is null when there are no arguments. Null matches neither PRIVACY nor RECHARGE, so
        // the agreement title is used.
        val type = arguments?.getInt("type")
        val privacy = type == H5PageType.PRIVACY.value
        mBinding.content = getString(if (privacy) R.string.settings_privacy
            else if (type == H5PageType.RECHARGE.value) R.string.recharge_agreement else R.string.settings_agreement)
        mBinding.clickListener = View.OnClickListener { if (it == mBinding.header.icon) findNavController().popBackStack() }
        // Only PRIVACY changes the URL. AGREEMENT, RECHARGE and a null type all load AGREEMENT_URL
        // and differ only in their title.
        mBinding.webView.loadUrl(if (privacy) UserAgreementActivity.PRIVACY_URL else UserAgreementActivity.AGREEMENT_URL)
        return mBinding.root
    }
}
