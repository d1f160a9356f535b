/*
 * Supplies a ViewModelStore on demand by calling the owner function and returning that owner's
 * store.
 */
package com.braranor.boseai.ui.creator

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CreatorViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner function runs on every invoke, so no store is cached here.
        return ownerProducer().viewModelStore
    }

}
