/*
 * Holds the image-detail screen's state in LiveData and passes network calls through to
 * SquareGalleryRequestUtil and the board repository, returning their results unchanged. Setters
 * write the LiveData that the getters expose; the folder list is created lazily and empty, and the
 * follow state starts as false. Paged works come from the ImgGalleryPagingProvider given at
 * construction.
 */
package com.braranor.boseai.ui.gallery.imagedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import board.BoardRepository as BoardFolderRequestUtil
import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp
import com.braranor.bose.dataprovider.serverconfig.model.ImageDetailModel
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel
import com.braranor.boseai.ui.gallery.imagedetail.model.ImageRequestData
import app.gallery.request.ImgGalleryPagingProvider
import app.gallery.request.SquareGalleryRequestUtil
import kotlinx.coroutines.flow.Flow

class ImgDetailVM(
    private val repository: ImgGalleryPagingProvider
) : ViewModel() {

    private var uid = ""

    private val opusDetail = MutableLiveData<OpusDetailModel>()

    private val boardFolderList by lazy { MutableLiveData<List<DrawingBoardFolderResp.Record>>() }
    private val imgId = MutableLiveData<String>()
    private val selectedUid = MutableLiveData<String>()

    /**
     * getFollowState hands out this mutable holder itself, so callers may write the follow state
     * directly.
     */
    private val isFollow by lazy { MutableLiveData(false) }
    private val imgDetail = MutableLiveData<ImageDetailModel.Data>()
    private val imageRequest = MutableLiveData<ImageRequestData>()
    val getUid get() = uid
    /**
     * Sent as targetType by loadFolderList, so setPageType must run before that call to take
     * effect; it starts as 1.
     */
    private var pageType = 1
    val getPageType get() = pageType
    val getOpusDetail: LiveData<OpusDetailModel> get() = opusDetail
    val getFollowState get() = isFollow
    val getImgDetail: LiveData<ImageDetailModel.Data> get() = imgDetail
    val getImageRequest: LiveData<ImageRequestData> get() = imageRequest
    val getBoardFolderList get() = boardFolderList

    var isLoaded = false

    /**
     * Each call builds a new Pager with 20-item pages and no placeholders, cached in
     * viewModelScope; callers should keep the returned flow, since calling again starts paging
     * afresh.
     */
    fun getItems(model: String, type: Int): Flow<PagingData<OpusDetailModel>> =
        Pager(config = PagingConfig(pageSize = 20, enablePlaceholders = false), pagingSourceFactory = {
            repository.createPagingSource(model, type)
        }).flow.cachedIn(viewModelScope)

    fun getPaintingHome(uid: String) = SquareGalleryRequestUtil.getPaintingHome(uid)


    /**
     * Asks for up to 50 folders of the given request type, with the current pageType as the target
     * type.
     */
    fun loadFolderList(type: Int) =
        BoardFolderRequestUtil.getFolderList(
            BoardFolderRequestUtil.folderListParams(
                requestType = type,
                targetType = pageType,
                pageSize = 50,
                favoriteUserId = ""
            )
        )

    fun setPageType(type: Int) {
        this.pageType = type
    }


    /**
     * Replaces only the description on a copy of the current detail; if no detail is set yet, the
     * value becomes null. Uses setValue, so it must run on the main thread.
     */
    fun setOpusDetailText(des: String?) {
        opusDetail.value = opusDetail.value?.copy(description = des)
    }

    /**
     * Uses postValue, so it may be called off the main thread, but the copy is made from the value
     * at call time and reaches observers later.
     */
    fun postOpusDetailText(cover: String?) {
        opusDetail.postValue(opusDetail.value?.copy(cover = cover))
    }

    fun moveOpusToFolder(folderId: String, id: String) =
        SquareGalleryRequestUtil.addOpusToFolder(folderId, id)

    fun postCommonRequest(bodyData: Map<String, String>) =
        SquareGalleryRequestUtil.postCommon(bodyData)

    fun setUid(uid: String) {
        this.uid = uid
    }

    fun getImageDetail(imgId: String) = SquareGalleryRequestUtil.getImageDetail(imgId)

    fun setImgDetail(imgDetail: ImageDetailModel.Data) {
        this.imgDetail.value = imgDetail
    }

    fun setImageRequest(imageRequest: ImageRequestData) {
        this.imageRequest.value = imageRequest
    }

    fun setImgId(imgId: String) {
        this.imgId.value = imgId
    }


    fun queryImgStatus(md5: String) = SquareGalleryRequestUtil.likeImage(md5)

    fun markImgFavorite(md5: String) = SquareGalleryRequestUtil.favoriteImage(md5)

    fun unmarkImgFavorite(md5: String) = SquareGalleryRequestUtil.shareImage(md5)

    fun follow(bodyData: Map<String, String>) = SquareGalleryRequestUtil.followUser(bodyData)

    fun setOpusDetail(detail: OpusDetailModel) {
        opusDetail.value = detail
    }

    fun setSelectedUid(uid: String) {
        selectedUid.value = uid
    }

}
