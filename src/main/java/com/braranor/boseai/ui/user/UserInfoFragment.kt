/*
 * Shows and edits the logged-in user's profile, reading all data from MainVM's user info. An
 * observer fills the birthday and sex rows whenever that info changes. Taps either navigate
 * (avatar, nickname, introduction) or open a picker whose confirm builds parameters with
 * UserInfoRepository.buildModifyParams and hands them to save. A successful save only marks MainVM
 * updated, so the rows change when MainVM's user info is next replaced.
 */
package com.braranor.boseai.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentUserInfoBinding
import app.ui.BirthdayPickerDialog
import app.ui.SexPickerDialog
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.user.model.ModifyTextType
import userinfo.UserInfoRepository

/**
 * userInfoFragment: avatar, nickname, introduction, sex and birthday of the logged-in user. Text
 * fields open modifyUserInfoFragment; sex and birthday are picked here and saved at once.
 */
class UserInfoFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentUserInfoBinding
    private val mMainVM: MainVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mMainVM
        mBinding.userName = getString(R.string.user_info_title)
        mBinding.clickListener = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMainVM.getUserInfoData().observe(viewLifecycleOwner) { info ->
            mBinding.includedFirst.titleText.text = info?.birthday ?: ""
            // Sex codes are 1 for man, 2 for woman and 0 for secrecy; null or any other number,
            // e.g. 3, shows as unknown.
            mBinding.includedFourth.titleText.text = getString(when (info?.sex) {
                1 -> R.string.user_info_sex_man
                2 -> R.string.user_info_sex_woman
                0 -> R.string.user_info_sex_secrecy
                else -> R.string.user_info_sex_unknown
            })
        }
    }

    override fun onClick(v: View?) {
        // While no user info is loaded, taps are ignored.
        val info = mMainVM.getUserInfoData().value ?: return
        when (v) {
            mBinding.includedAvatar.icon -> findNavController().popBackStack()
            mBinding.avatar, mBinding.nameText -> findNavController().navigate(R.id.action_to_modify_avatar)
            // Text fields are edited on their own page, which gets the type and the current value
            // as arguments; a null value is passed on as it is.
            mBinding.includedThird.root -> modifyText(ModifyTextType.NICK_NAME, info.uname)
            mBinding.includedSecond.root -> modifyText(ModifyTextType.INTRODUCTION, info.remark)
            mBinding.includedFourth.root -> SexPickerDialog(requireActivity()).apply {
                // The chosen sex is saved at once with only uid, sex and the type; there is no
                // separate save step.
                mConfirmListener = { _, sex -> save(UserInfoRepository.buildModifyParams(uid = info.uid, sex = sex, modifyType = ModifyTextType.SEX)) }
            }.setConfirmText(getString(R.string.confirm)).show()
            mBinding.includedFirst.root -> BirthdayPickerDialog(requireActivity()).apply {
                setConfirmListener { y, m, d ->
                    save(UserInfoRepository.buildModifyParams(uid = info.uid, birthday = "%d-%02d-%02d".format(y, m, d), modifyType = ModifyTextType.BIRTHDAY))
                }
            }.setConfirmText(getString(R.string.confirm)).show()
        }
    }

    private fun modifyText(type: ModifyTextType, text: String?) {
        // The keys "type" and "text" are the ones ModifyUserInfoFragment reads back.
        findNavController().navigate(R.id.action_to_modify_userinfo, bundleOf("type" to type, "text" to text))
    }

    /**
     * Shared by the sex and birthday pickers. A success marks MainVM updated; a failure shows the
     * server's message, or the transport message when there is none.
     */
    private fun save(params: Map<String, String>) {
        UserInfoRepository.modifyUserInfo(params).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            val resp = result.data
            if (result.status == Status.SUCCESS && resp != null && resp.success) {
                mMainVM.markUpdated()
                Toast.makeText(requireContext(), getString(R.string.modify_success), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), resp?.errorMessage ?: result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
