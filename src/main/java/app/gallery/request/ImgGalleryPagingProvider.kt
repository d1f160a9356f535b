/*
 * Supplies a new ImgGalleryPagingSource for the gallery, forwarding model and type, which default
 * to an empty string and 1.
 */
package app.gallery.request

import androidx.paging.PagingSource
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel
import com.braranor.boseai.ui.gallery.paging.ImgGalleryPagingSource

class ImgGalleryPagingProvider {

    fun createPagingSource(model: String = "", type: Int = 1): PagingSource<Int, OpusDetailModel> {
        return ImgGalleryPagingSource(model, type)
    }
}
