package com.braranor.boseai.ui.user

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Resolves the view-model store from the owner produced on each call.
class ModifyAvatarViewModelStoreLambda(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * The owner is fetched again on every call, so the store always follows the producer's current
     * owner.
     */
    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
