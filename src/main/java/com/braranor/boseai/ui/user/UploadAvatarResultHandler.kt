/*
 * Callback for the avatar upload response: it stores the uploaded avatar URL on the cached user
 * info, whatever the result, then passes the response to the fragment's upload handler.
 */
package com.braranor.boseai.ui.user

import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp

class UploadAvatarResultHandler(
    private val fragment: ModifyAvatarFragment,
    private val avatarUrl: String?,
) : Function1<ApiResult<UserInfoModifyResp>, Unit> {
    override fun invoke(resp: ApiResult<UserInfoModifyResp>) {
        val userInfo: UserInfoData? = fragment.userViewModel.userInfo.value
        userInfo?.photo = avatarUrl
        fragment.handleUploadResult(resp)
    }
}
