/*
 * Builds the gallery's view models for a saved-state owner and gives each one the
 * ImgGalleryPagingProvider passed to this factory.
 */
package app.gallery.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.gallery.request.ImgGalleryPagingProvider
import com.braranor.boseai.ui.gallery.imagedetail.viewmodel.ImgDetailVM
import com.braranor.boseai.ui.gallery.imagelist.viewmodel.ImageListFragmentVM

class GalleryViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val repository: ImgGalleryPagingProvider
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        // isAssignableFrom also matches supertypes, so a request for plain ViewModel returns an
        // ImageListFragmentVM because this check runs first.
        if (modelClass.isAssignableFrom(ImageListFragmentVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ImageListFragmentVM(repository) as T
        }
        if (modelClass.isAssignableFrom(ImgDetailVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ImgDetailVM(repository) as T
        }
        // The handle is passed to neither model, and any other class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
