package com.braranor.boseai.ui.hdprocessing.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.PicUploadProcessingResp
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoResp
import com.braranor.boseai.ui.hdprocessing.model.OriginePicMenuData
import com.braranor.boseai.ui.hdprocessing.model.ScaleMenuData
import user.session.UserSession
import userinfo.UserInfoRepository
import upload.PicUploadRepository

class HDPicProcessingVM(application: Application) : AndroidViewModel(application) {

    val scaleMenuList = mutableListOf<ScaleMenuData>();
    val originPicMenuList = mutableListOf<OriginePicMenuData>()

    val selectScalePosition: MutableLiveData<Int> by lazy { MutableLiveData(0) }

    val selectOriginPicPosition: MutableLiveData<Int> by lazy { MutableLiveData(0) }

    val selectPhotoUri: MutableLiveData<Uri?> by lazy { MutableLiveData() }

    val canToNextStep: MutableLiveData<Boolean> by lazy {
        MutableLiveData(true)
    }


    val pointsSource = MediatorLiveData<Int>()

    init {
        pointsSource.addSource(selectScalePosition) {
            // Any change of scale selection republishes the session's current points; nothing is
            // posted while the account has no userInfo.
            UserSession.getInstance().userInfo?.let { it ->
                pointsSource.postValue(it.points)
            }
        }
    }

    fun reset() {
        this.scaleMenuList.clear()
        // The menu lists are emptied but selectOriginPicPosition is not reset, so it may point
        // past a refilled originPicMenuList.
        this.originPicMenuList.clear()

        // postValue applies on the main thread later, so reading these values right after reset
        // can still return the old selection.
        this.selectScalePosition.postValue(0)
        this.selectPhotoUri.postValue(null)


        canToNextStep.postValue(true)
    }


    fun fetchUserInfo(token: String): LiveData<ApiResult<UserInfoResp>> {
        return UserInfoRepository.getUserInfo(token)
    }

    fun buildUploadJson(context: Context): JsonObject? {
        // Returns null when no photo is selected or it cannot be read.
        val uri = this.selectPhotoUri.value ?: return null
        val picture = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null

        val wh = ImageLoader.getImageSize(context, uri)
        val jsonObject = JsonObject()
        // init_images: the picture itself (Base64), as the image-to-image request sends it; a path on
        // the phone would mean nothing to the server.
        val array = JsonArray()
        array.add(Base64.encodeToString(picture, Base64.NO_WRAP))
        jsonObject.add("init_images", array)
        // Width and height are sent only when the image size could be read.
        wh?.let {
            jsonObject.addProperty("width", wh.first)
            jsonObject.addProperty("height", wh.second)

        }
        jsonObject.addProperty("batch_size", 1)
        val select_map_index = this.selectOriginPicPosition.value
        select_map_index?.let {
            // Indexes the menu lists directly, so they must be filled before building; an empty
            // list with the default position 0 throws.
            val model = originPicMenuList[select_map_index]
            jsonObject.addProperty("upscaler_index", model.type)
        }
        val selectScalePosition = this.selectScalePosition.value
        selectScalePosition?.let {
            val model = scaleMenuList[selectScalePosition]
            jsonObject.addProperty("scale_factor", model.scale)
        }
        return jsonObject
    }

    fun queryPicProcessing(jsonObject: JsonObject): LiveData<ApiResult<PicUploadProcessingResp>> {
        return PicUploadRepository.queryPicProcessing(jsonObject)
    }

    fun submitPicProcessing(jsonObject: JsonObject): LiveData<ApiResult<PicUploadProcessingResp>> {
        return PicUploadRepository.submitPicProcessing(jsonObject)
    }


}
