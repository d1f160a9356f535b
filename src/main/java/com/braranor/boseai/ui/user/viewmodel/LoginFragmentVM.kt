/*
 * Holds login-screen state and passes login, user-info and verification-code requests to the
 * LoginRepository singleton, returning each request's LiveData without keeping it. The
 * protocol-checkbox flag, countdown value and countdown-finished flag are lazily created
 * MutableLiveData handed out mutably, so every caller shares one instance per view model.
 */
package com.braranor.boseai.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.LoginResp
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoResp
import com.braranor.bose.dataprovider.serverconfig.model.VerifyCodeResp
import login.LoginRepository

class LoginFragmentVM : ViewModel() {

    private val isCheckProtocol = lazy { MutableLiveData<Boolean>(false) }

    private val timeCount = lazy { MutableLiveData<Long>(0L) }

    private val timeCountFinish = lazy { MutableLiveData<Boolean>(true) }

    fun login(jsonObject: JsonObject): LiveData<ApiResult<LoginResp>> = LoginRepository.instance.login(jsonObject)

    fun fetchUserInfo(token: String): LiveData<ApiResult<UserInfoResp>> = LoginRepository.instance.fetchUserInfo(token)

    fun sendVerifyCode(phoneNo: String): LiveData<ApiResult<VerifyCodeResp>> = LoginRepository.instance.sendVerifyCode(phoneNo)

    /**
     * Flips the stored flag, so false posts true. A null value posts nothing. postValue applies
     * the change on the main thread later, so reading the value right after this call may still
     * show the old state.
     */
    fun toggleCheckProtocol() {
        getCheckProtocol().value?.let {
            getCheckProtocol().postValue(!it)
        }
    }

    fun getCheckProtocol(): MutableLiveData<Boolean> = isCheckProtocol.value

    fun getTimeCount(): MutableLiveData<Long> = timeCount.value

    fun getTimeCountFinish(): MutableLiveData<Boolean> = timeCountFinish.value
}
