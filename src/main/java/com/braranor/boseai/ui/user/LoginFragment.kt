/*
 * Runs phone-and-code login as two server steps. sendCode asks for an SMS code and starts the
 * countdown once the server accepts. login posts the phone and code and takes a token from the
 * answer, and fetchUserInfo then uses that token to load the profile. Only after the profile
 * arrives are the token, user info, points and logged-in flag written to the activity-wide MainVM,
 * so a failure at either step leaves MainVM untouched. Each request returns LiveData observed on
 * the view lifecycle, and LOADING emissions are skipped so only the final result shows a toast.
 */
package com.braranor.boseai.ui.user

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.LoginFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM
import com.google.gson.JsonObject

/**
 * loginFragment: phone number and SMS code. The code button counts down 60 s after a send; login
 * needs the agreement ticked, stores the token (LoginRepository) and hands the user info to MainVM.
 */
class LoginFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: LoginFragmentBinding
    private val mMainVM: MainVM by activityViewModels()
    private val mLoginVM: LoginFragmentVM by viewModels()
    /**
     * Kept so onDestroyView can cancel the countdown; it is null until the first code is accepted.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mLoginVM
        mBinding.clickListener = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown together with the view, so it does not keep ticking into the view
        // model after the page is left.
        timer?.cancel()
    }

    /**
     * Trimmed text of the account field; a null text gives an empty string, which fails the
     * 11-character check.
     */
    private fun phoneNo() = mBinding.accountInput.text?.toString()?.trim() ?: ""

    private fun toast(text: String?) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    override fun onClick(v: View?) {
        when (v) {
            mBinding.toolbarInclude.icon -> findNavController().popBackStack()
            mBinding.thirdPartyContainer -> mLoginVM.toggleCheckProtocol()
            mBinding.errorText -> sendCode()
            mBinding.loginButton -> login()
        }
    }

    private fun sendCode() {
        // Only the length is checked: any 11 characters pass, e.g. " 12345678901 " trims to 11 and
        // is sent.
        if (phoneNo().length != 11) {
            toast(getString(R.string.login_phone_no_error))
            return
        }
        toast(getString(R.string.login_fetching_verify_code))
        mLoginVM.sendVerifyCode(phoneNo()).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            val resp = result.data
            // The countdown starts only when the call succeeded and the server's own success flag
            // is set. Otherwise the server's errorMessage is shown, falling back to the transport
            // message.
            if (result.status == Status.SUCCESS && resp != null && resp.success) {
                startCountDown()
            } else {
                toast(resp?.errorMessage ?: result.message)
            }
        }
    }

    private fun startCountDown() {
        // Clears the finished flag first; onFinish sets it back to true after 60 s.
        mLoginVM.getTimeCountFinish().value = false
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down by integer division: 45_300 ms gives 45.
                mLoginVM.getTimeCount().value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                mLoginVM.getTimeCountFinish().value = true
            }
        }.start()
    }

    private fun login() {
        // The agreement is checked before anything else, so an unticked box stops login even with
        // a valid phone; a null value counts as unticked.
        if (mLoginVM.getCheckProtocol().value != true) {
            toast(getString(R.string.privacy_tips_for_login))
            return
        }
        // The code is only trimmed, not validated, so an empty code still goes to the server.
        val code = mBinding.passwordInput.text?.toString()?.trim() ?: ""
        if (phoneNo().length != 11) {
            toast(getString(R.string.login_phone_no_error))
            return
        }
        val body = JsonObject()
        body.addProperty("tel", phoneNo())
        body.addProperty("code", code)
        mLoginVM.login(body).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            val resp = result.data
            val token = resp?.data
            // A successful answer without a token is handled as a failure, so fetchUserInfo always
            // receives a non-null token.
            if (result.status == Status.SUCCESS && resp != null && resp.success && token != null) {
                toast(getString(R.string.login_fetching_user_info))
                fetchUserInfo(token)
            } else {
                toast(resp?.errorMessage ?: result.message)
            }
        }
    }

    private fun fetchUserInfo(token: String) {
        mLoginVM.fetchUserInfo(token).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            val info = result.data?.data
            if (result.status == Status.SUCCESS && info != null) {
                // The token is written first, then user info and points, then the logged-in flag,
                // so observers of the flag find the data already set.
                mMainVM.getLoginToken().value = token
                mMainVM.getUserInfoData().value = info
                mMainVM.getPoints().value = info.points
                mMainVM.setLoggedIn(true)
                toast(getString(R.string.login_login_success))
                // Pops back to whichever page opened the login.
                findNavController().popBackStack()
            } else {
                toast(result.data?.errorMessage ?: result.message)
            }
        }
    }
}
