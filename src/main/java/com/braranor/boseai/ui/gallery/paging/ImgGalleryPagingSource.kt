/*
 * Bridges a LiveData request into Paging's suspending load: each load waits for the first
 * non-loading answer and turns it into a page or an error. The keys are page numbers.
 */
package com.braranor.boseai.ui.gallery.paging

import androidx.lifecycle.Observer
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.gallery.request.SquareGalleryRequestUtil
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.ImageGalleryResp
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.resume

/**
 * The gallery's works of one model and order type, page by page (pages of 20, from 1), through
 * SquareGalleryRequestUtil.getImageGallery.
 */
class ImgGalleryPagingSource(private val model: String, private val type: Int) : PagingSource<Int, OpusDetailModel>() {

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, OpusDetailModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OpusDetailModel> {
        // A null key means the first load, which is page 1.
        val page = params.key ?: 1
        // Switches to Main, because LiveData refuses observeForever off the main thread.
        val result = withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<ApiResult<ImageGalleryResp>> { cont ->
                val live = SquareGalleryRequestUtil.getImageGallery(
                    SquareGalleryRequestUtil.galleryQueryParams(model, type.toString(), page)
                )
                // observeForever because there is no lifecycle here; the observer removes itself
                // after the first final answer, so it neither lingers nor resumes the coroutine
                // twice.
                live.observeForever(object : Observer<ApiResult<ImageGalleryResp>> {
                    override fun onChanged(value: ApiResult<ImageGalleryResp>) {
                        if (value.status == Status.LOADING) return
                        live.removeObserver(this)
                        cont.resume(value)
                    }
                })
            }
        }
        val resp = result.data
        val data = resp?.data
        // A failed status, an unsuccessful response or missing data each become an error that
        // Paging can retry.
        if (result.status != Status.SUCCESS || resp?.success != true || data == null) {
            // The result's message is preferred, and the response's error message is used when it
            // is null.
            return LoadResult.Error(IOException(result.message ?: resp?.errorMessage))
        }
        // A previous key exists only past page 1, and a next key only while page is below pages:
        // page 2 of 3 gives keys 1 and 3, and page 3 of 3 gives 2 and none.
        return LoadResult.Page(
            data.records ?: emptyList(),
            if (page > 1) page - 1 else null,
            if (page < data.pages) page + 1 else null
        )
    }
}
