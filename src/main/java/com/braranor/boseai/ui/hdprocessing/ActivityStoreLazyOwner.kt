/*
 * Returns the ViewModelStore of the fragment's host activity, so ViewModels kept there are shared
 * activity-wide.
 */
package com.braranor.boseai.ui.hdprocessing

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import callable.Action

class ActivityStoreLazyOwner(private val fragment: Fragment) :
    Action<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException unless the fragment is attached.
        val owner: ComponentActivity = fragment.requireActivity()
        return owner.viewModelStore
    }
}
