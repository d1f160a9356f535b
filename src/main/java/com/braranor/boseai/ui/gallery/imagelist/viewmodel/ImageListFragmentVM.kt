/*
 * Backs an image gallery list with two ways of loading: a hand-counted page number for one-off
 * LiveData requests, and a Paging flow built from the repository's paging source. The ViewModel
 * also forwards a generic post request and holds the selected gallery type, which starts at 1.
 */
package com.braranor.boseai.ui.gallery.imagelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.gallery.request.ImgGalleryPagingProvider
import app.gallery.request.SquareGalleryRequestUtil
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.CommonResp
import com.braranor.bose.dataprovider.serverconfig.model.ImageGalleryResp
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel
import kotlinx.coroutines.flow.Flow

class ImageListFragmentVM(private val repository: ImgGalleryPagingProvider) : ViewModel() {

    val galleryType: MutableLiveData<Int> by lazy { MutableLiveData(1) }

    /**
     * Next page for loadImageGallery; it starts at 1 and only ever grows, because nothing shown
     * here resets it.
     */
    var page = 1
    fun loadImageGallery(model: String, orderBy: Int): LiveData<ApiResult<ImageGalleryResp>> {
        val params =
            SquareGalleryRequestUtil.galleryQueryParams(model, orderBy.toString(), this.page)
        // The page is incremented after the params are built, so the first call asks for page 1
        // and the next call asks for page 2.
        this.page++
        return SquareGalleryRequestUtil.getImageGallery(params)
    }


    /**
     * Each call builds a new Pager whose flow is cached in viewModelScope. Re-collecting a
     * returned flow reuses the pages already loaded, while calling this method again starts a
     * separate cache. Paging calls the factory lambda to get a fresh source on every refresh.
     */
    fun getItems(model: String, type: Int): Flow<PagingData<OpusDetailModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { repository.createPagingSource(model, type) }
        ).flow.cachedIn(viewModelScope)
    }

    fun submitRequest(map: MutableMap<String, String>): LiveData<ApiResult<CommonResp>> {
        return SquareGalleryRequestUtil.postCommon(map)
    }
}
