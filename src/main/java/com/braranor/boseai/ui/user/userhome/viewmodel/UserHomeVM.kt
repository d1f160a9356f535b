/*
 * Holds user home state: painting-home and follow requests pass through to
 * SquareGalleryRequestUtil as LiveData, the latest home data sits behind a read-only LiveData, and
 * callers set or observe needRefresh, currentUid and accountInfo.
 */
package com.braranor.boseai.ui.user.userhome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gallery.request.SquareGalleryRequestUtil
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.FollowResp
import com.braranor.bose.dataprovider.serverconfig.model.PaintingHomeResp
import com.braranor.bose.dataprovider.serverconfig.model.AccountModel

class UserHomeVM : ViewModel() {
    var needRefresh = false
    var currentUid: String? = null
    /**
     * Only updateHomeData writes this backing field; observers see it through homeData.
     */
    private val homeDataLive: MutableLiveData<PaintingHomeResp.Data> = MutableLiveData()
    val homeData: LiveData<PaintingHomeResp.Data>
        get() = homeDataLive

    fun loadPaintingHome(uid: String): LiveData<ApiResult<PaintingHomeResp>> {
        return SquareGalleryRequestUtil.getPaintingHome(uid)
    }

    fun loadFollows(map: Map<String, String>): LiveData<ApiResult<FollowResp>> {
        return SquareGalleryRequestUtil.followUser(map)
    }

    fun updateHomeData(hd: PaintingHomeResp.Data) {
        // postValue may be called off the main thread, and several posts made before the main
        // thread runs deliver only the last one.
        homeDataLive.postValue(hd)
    }

    /**
     * Created on first access; this class never posts to it.
     */
    val accountInfo by lazy {
        MutableLiveData<AccountModel>()
    }
}
