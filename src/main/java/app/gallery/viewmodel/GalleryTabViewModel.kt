/*
 * Hands the tab-menu lookup to SquareGalleryRequestUtil.loadTabMenu with the given context and
 * returns its result, including null, unchanged.
 */
package app.gallery.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.gallery.request.SquareGalleryRequestUtil
import com.braranor.boseai.ui.gallery.model.SquareTabMenuData

class GalleryTabViewModel : ViewModel() {

    fun loadTabMenus(context: Context): List<SquareTabMenuData>? {
        return SquareGalleryRequestUtil.loadTabMenu(context)
    }
}
