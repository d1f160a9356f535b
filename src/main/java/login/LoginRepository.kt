/*
 * Wraps the login and verify-code calls as observable results, and only a successful login changes
 * the session, storing the token before marking it logged in. User info is fetched through
 * UserInfoRepository with a token the caller passes. One shared instance is made lazily.
 */
package login

import androidx.lifecycle.LiveData
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.LoginResp
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoResp
import com.braranor.bose.dataprovider.serverconfig.model.VerifyCodeResp
import com.google.gson.JsonObject
import user.session.UserSession
import userinfo.UserInfoRepository

/**
 * Login with an SMS code. A successful login keeps its token in the session (logged in).
 */
class LoginRepository {

    fun login(jsonObject: JsonObject): LiveData<ApiResult<LoginResp>> {
        return object : NetworkBoundResource<LoginResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<LoginResp>> = NetWork.api.login(jsonObject)

            /**
             * Nothing is stored when success is false or data is null, so a failed login leaves
             * any earlier token and flag as they were.
             */
            override fun saveCallResult(item: LoginResp) {
                val token = item.data
                if (item.success && token != null) {
                    UserSession.getInstance().token = token
                    UserSession.getInstance().setLoggedIn(true)
                }
            }
        }.asLiveData()
    }

    fun fetchUserInfo(token: String): LiveData<ApiResult<UserInfoResp>> = UserInfoRepository.getUserInfo(token)

    fun sendVerifyCode(phoneNo: String): LiveData<ApiResult<VerifyCodeResp>> {
        // There is no saveCallResult override here, so sending a code touches no session state.
        return object : NetworkBoundResource<VerifyCodeResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<VerifyCodeResp>> = NetWork.api.getVerifyCode(phoneNo)
        }.asLiveData()
    }

    companion object {
        /**
         * With its default mode, by lazy builds the repository once even when the first accesses
         * happen at the same time.
         */
        val instance: LoginRepository by lazy { LoginRepository() }
    }
}
