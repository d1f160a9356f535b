/*
 * Fills a static settings page: a version row, four titled rows and a version line. Only the
 * agreement and privacy rows are clickable. Each navigates to the agreement screen with an
 * H5PageType value under the key "type", which UserAgreementFragment reads back.
 */
package com.braranor.boseai.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.binding.FragmentAboutBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.setting.SettingsHelper.getVersionName

/**
 * aboutFragment: version, the user agreement and privacy policy (userAgreementFragment), business
 * and staff contacts.
 */
class AboutFragment : BaseFragment() {
    private lateinit var mBinding: FragmentAboutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        mBinding.title = getString(R.string.settings_about)
        mBinding.clickListener = View.OnClickListener { if (it == mBinding.footer.icon) findNavController().popBackStack() }
        mBinding.settingItem5.settingsTitle.text = getString(R.string.settings_version)
        mBinding.settingItem5.settingsValue.text = requireContext().getVersionName()
        // The version row only displays a value, so its go arrow is hidden.
        mBinding.settingItem5.settingsGo.visibility = View.GONE
        mBinding.settingItem1.settingsTitle.text = getString(R.string.settings_agreement)
        mBinding.settingItem3.settingsTitle.text = getString(R.string.settings_privacy)
        // The business and staff rows get titles only; no click listener is attached to them here.
        mBinding.settingItem2.settingsTitle.text = getString(R.string.settings_business)
        mBinding.settingItem4.settingsTitle.text = getString(R.string.settings_staff)
        mBinding.versionText.text = getString(R.string.app_name_cn) + " " + requireContext().getVersionName()
        mBinding.settingItem1.container.setOnClickListener { open(H5PageType.AGREEMENT) }
        mBinding.settingItem3.container.setOnClickListener { open(H5PageType.PRIVACY) }
        return mBinding.root
    }

    private fun open(type: H5PageType) {
        // The bundle carries the enum's int value, not the enum. The key "type" must match what
        // UserAgreementFragment reads.
        findNavController().navigate(R.id.action_to_userAgreementFragment, bundleOf("type" to type.value))
    }
}
