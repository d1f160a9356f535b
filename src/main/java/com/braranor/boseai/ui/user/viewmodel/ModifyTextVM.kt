package com.braranor.boseai.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp
import com.braranor.boseai.ui.user.model.ModifyTextType
import userinfo.UserInfoRepository

/**
 * Holds the text field being edited and its current text as plain nullable fields rather than
 * LiveData, so nothing is told when they change. Edits are sent through
 * UserInfoRepository.modifyUserInfo.
 */
class ModifyTextVM : ViewModel() {

    /**
     * Stays null until setType is called.
     */
    private var type: ModifyTextType? = null

    private var text: String? = null

    fun modifyUserInfo(map: Map<String, String>): LiveData<ApiResult<UserInfoModifyResp>> = UserInfoRepository.modifyUserInfo(map)

    fun getType() = type

    fun setType(type: ModifyTextType?) {
        this.type = type
    }

    fun getText() = text

    fun setText(text: String?) {
        this.text = text
    }
}
