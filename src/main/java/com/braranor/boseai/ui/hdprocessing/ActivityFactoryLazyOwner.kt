/*
 * Returns the host activity's default ViewModel factory, looking the activity up again on every
 * invoke.
 */
package com.braranor.boseai.ui.hdprocessing

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import callable.Action

class ActivityFactoryLazyOwner(private val fragment: Fragment) :
    Action<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached when called.
        val owner: ComponentActivity = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}
