package com.braranor.boseai.ui.user.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braranor.bose.commontools.view.cropimage.CropOptions
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.UserAvatarUploadResp
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoModifyResp
import okhttp3.MultipartBody
import userinfo.UserInfoRepository
import java.util.LinkedHashMap

/**
 * Keeps avatar-editing state for a screen as lazily created MutableLiveData that callers both
 * observe and set: the chosen photo Uri, a start-crop flag, crop options, a size limit and the
 * source bitmap. Upload and profile-change requests go straight to UserInfoRepository, and
 * buildParams builds the uid and photo map that modifyUserInfo accepts.
 */
class ModifyAvatarVM : ViewModel() {

    private val currentPhotoPath = lazy { MutableLiveData<Uri>() }

    private val startCropPhoto = lazy { MutableLiveData<Boolean>(false) }

    private val cropOptions = lazy { MutableLiveData<CropOptions>() }

    /**
     * Starts as Pair(0, 0), so observers get a value before any caller sets one.
     */
    private val maxBitmapSize = lazy { MutableLiveData<Pair<Int, Int>>(Pair(0, 0)) }

    private val srcBitmap = lazy { MutableLiveData<Bitmap>() }

    fun getCurrentPhotoPath(): MutableLiveData<Uri> = currentPhotoPath.value

    fun getStartCropPhoto(): MutableLiveData<Boolean> = startCropPhoto.value

    fun getCropOptions(): MutableLiveData<CropOptions> = cropOptions.value

    fun getMaxBitmapSize(): MutableLiveData<Pair<Int, Int>> = maxBitmapSize.value

    fun getSrcBitmap(): MutableLiveData<Bitmap> = srcBitmap.value

    fun uploadAvatar(file: MultipartBody.Part): LiveData<ApiResult<UserAvatarUploadResp>> = UserInfoRepository.uploadAvatar(file)

    fun modifyUserInfo(map: Map<String, String>): LiveData<ApiResult<UserInfoModifyResp>> = UserInfoRepository.modifyUserInfo(map)

    fun buildParams(
        uid: String,
        photo: String
    ): Map<String, String> {
        // LinkedHashMap keeps insertion order, so entries come out as uid then photo. Both keys
        // are fixed, so each call yields exactly two entries.
        val map = LinkedHashMap<String, String>()

        map["uid"] = uid
        map["photo"] = photo

        return map
    }
}
