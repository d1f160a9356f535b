/*
 * Finds the inner NavHostFragment and drives it from the bottom bar. Selecting an item navigates
 * to the destination with that item's id, and in return the inner back stack sets which item is
 * checked.
 */
package com.braranor.boseai.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import app.binding.MainBinding
import base.BaseFragment
import com.braranor.bose.ai.R

/**
 * Start page of mobile_navigation: the bottom tabs, each a destination of nav_main in the inner
 * host; the square button in the middle opens the gallery tab.
 */
class MainFragment : BaseFragment() {
    private lateinit var binding: MainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = (childFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment).navController
        // Each tab pops back to the inner graph's start destination, keeping it, and launches
        // single-top, so switching tabs never stacks them. Returning true keeps the item checked.
        binding.bottomNav.setOnItemSelectedListener { item ->
            val options = NavOptions.Builder().setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.startDestinationId, false).build()
            navController.navigate(item.itemId, null, options)
            true
        }
        // Setting selectedItemId runs the listener above, so this button navigates just like a tab
        // tap.
        binding.icon.setOnClickListener { binding.bottomNav.selectedItemId = R.id.navigation_gallery }
        // The bar shows the tab shown, also when another page opens one (draw the same opens the creator).
        navController.currentBackStackEntryFlow.asLiveData().observe(viewLifecycleOwner) {
            // A destination with no menu item of the same id finds nothing and leaves the checked
            // item unchanged.
            binding.bottomNav.menu.findItem(it.destination.id)?.isChecked = true
        }
    }
}
