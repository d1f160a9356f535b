/*
 * Edits one text field of the profile. The type and starting text go from the arguments into
 * ModifyTextVM before the binding reads them, and the hint is chosen from the type. On submit the
 * edited text is packed by UserInfoRepository.buildModifyParams and posted. Only on success is the
 * view model's text updated, MainVM told of the change and the page closed; a refusal keeps the
 * page open and shows the server's message.
 */
package com.braranor.boseai.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.ModifyUserInfoBinding2
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.user.model.ModifyTextType
import com.braranor.boseai.ui.user.viewmodel.ModifyTextVM
import userinfo.UserInfoRepository

/**
 * modifyUserInfoFragment: edits the nickname or the introduction (argument "type") and saves it;
 * the server's answer decides, and its message is shown when it refuses.
 */
class ModifyUserInfoFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: ModifyUserInfoBinding2
    private val mMainVM: MainVM by activityViewModels()
    private val mTextVM: ModifyTextVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before inflation so the hint choice and the edit field below see the type and text;
        // a missing or wrongly typed "type" becomes null through the safe cast.
        mTextVM.setType(arguments?.getSerializable("type") as? ModifyTextType)
        mTextVM.setText(arguments?.getString("text"))
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_modify_userinfo, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mTextVM
        mBinding.clickListener = this
        // Only INTRODUCTION picks the introduction hint; NICK_NAME, any other type or null fall
        // back to the nickname hint.
        mBinding.inputText = getString(if (mTextVM.getType() == ModifyTextType.INTRODUCTION) R.string.user_info_introduction_tips else R.string.user_info_nickname_tips)
        mBinding.editText.setText(mTextVM.getText())
        return mBinding.root
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.toolbar.icon -> findNavController().popBackStack()
            mBinding.submitButton -> submit()
        }
    }

    private fun submit() {
        // Without a type the tap does nothing.
        val type = mTextVM.getType() ?: return
        val text = mBinding.editText.text?.toString() ?: ""
        val uid = mMainVM.getUserInfoData().value?.uid
        // The same text is passed as both username and remark, together with modifyType. uid is
        // null when no user info is loaded.
        val params = UserInfoRepository.buildModifyParams(uid = uid, username = text, remark = text, modifyType = type)
        mTextVM.modifyUserInfo(params).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            val resp = result.data
            if (result.status == Status.SUCCESS && resp != null && resp.success) {
                mTextVM.setText(text)
                // Tells MainVM the profile changed before the page closes, as UserInfoFragment
                // also does after a save.
                mMainVM.markUpdated()
                Toast.makeText(requireContext(), getString(R.string.modify_success), Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            } else {
                Toast.makeText(requireContext(), resp?.errorMessage ?: result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
