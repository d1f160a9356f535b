/*
 * Builds a view-model factory tied to a saved-state owner, handing it a fresh
 * ImgGalleryPagingProvider on every createFactory call instead of sharing one across factories.
 */
package com.braranor.boseai.ui.gallery

import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.gallery.request.ImgGalleryPagingProvider
import app.gallery.viewmodel.GalleryViewModelFactory as RepositoryViewModelFactory

object GalleryViewModelFactory {
    fun createRepository(): ImgGalleryPagingProvider {
        return ImgGalleryPagingProvider()
    }

    fun createFactory(owner: SavedStateRegistryOwner): ViewModelProvider.Factory {
        return RepositoryViewModelFactory(owner, createRepository())
    }
}
