/*
 * Wraps the user-profile network calls (fetching the profile, uploading an avatar and submitting
 * edits), each built as a NetworkBoundResource whose asLiveData result callers observe. The fetch
 * uses the token it is given. The upload and edit calls read the token from UserSession when the
 * call is created. buildModifyParams builds the field map that modifyUserInfo then serialises to a
 * JSON body.
 */
package userinfo

import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.UserAvatarUploadResp
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoResp
import com.braranor.boseai.ui.user.model.ModifyTextType

import user.session.UserSession

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object UserInfoRepository {

    /**
     * 获取用户信息; a successful answer is kept in the session, so it survives a restart, unless
     * the session was logged out while it was asked.
     */
    fun getUserInfo(token: String): LiveData<ApiResult<UserInfoResp>> {
        return object : NetworkBoundResource<UserInfoResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<UserInfoResp>> = NetWork.api.getUserInfo(token)

            override fun saveCallResult(item: UserInfoResp) {
                // Only item.data is stored, and only when success is true. A failed reply leaves
                // the stored userInfo as it was.
                if (item.success && UserSession.getInstance().isLoggedIn()) UserSession.getInstance().userInfo = item.data
            }
        }.asLiveData()
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(file: MultipartBody.Part): LiveData<ApiResult<UserAvatarUploadResp>> {
        return object :
            NetworkBoundResource<UserAvatarUploadResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<UserAvatarUploadResp>> {
                // The token is read when the resource creates its call, not when uploadAvatar is
                // invoked.
                val sessionId = UserSession.getInstance().getToken()
                return NetWork.api.uploadUserAvatar(sessionId, file)
            }
        }.asLiveData()
    }

    /**
     * 构建请求修改用户信息时需要的参数Map。需要参数请一定注意指定modifyType的值。
     *
     * @param uid       参数："uid"
     * @param username  参数："uname"
     * @param remark    参数："remark"
     * @param sex       参数："sex"
     * @param birthday  参数："birthday"
     * @param modifyType    参数决定生成map时会用到哪些参数。
     */
    fun buildModifyParams(
        uid: String? = null,
        username: String? = null,
        remark: String? = null,
        sex: Int = 1,
        birthday: String? = null,
        modifyType: ModifyTextType
    ): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        // uid is added for every modifyType. Each other field is added only for its matching type
        // and only when non-null. For example, NICK_NAME with username "Ann" and uid "7" gives
        // {uid=7, uname=Ann}.
        uid?.let {
            params["uid"] = it
        }
        when (modifyType) {
            ModifyTextType.NICK_NAME -> {
                username?.let {
                    params["uname"] = it
                }
            }
            ModifyTextType.INTRODUCTION -> {
                remark?.let {
                    params["remark"] = it
                }
            }
            ModifyTextType.SEX -> {
                // sex is never null, so a SEX map always carries it, as "1" when the caller gives
                // no value.
                params["sex"] = sex.toString()
            }
            ModifyTextType.BIRTHDAY -> {
                birthday?.let {
                    params["birthday"] = it
                }
            }
            else -> {}
        }
        return params
    }

    /**
     * 请求修改用户信息
     */
    fun modifyUserInfo(params: Map<String, String>): LiveData<ApiResult<UserInfoModifyResp>> {
        return object :
            NetworkBoundResource<UserInfoModifyResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<UserInfoModifyResp>> {
                val sessionId = UserSession.getInstance().getToken()
                return NetWork.api.modifyUserInfo(
                    sessionId, Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
                )
            }
        }.asLiveData()
    }
}
