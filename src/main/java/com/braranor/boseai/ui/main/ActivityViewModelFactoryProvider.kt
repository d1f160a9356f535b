/*
 * Supplies the host activity's default ViewModel factory as a callable function.
 */
package com.braranor.boseai.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
    // Throws IllegalStateException when the fragment is not attached to an activity.
    return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
