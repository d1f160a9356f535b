/*
 * Hosts the two drawing pages in a ViewPager2 with tabs, passes a gallery work to them through a
 * fragment-scoped view model, and opens the prompt screen from the icon.
 */
package com.braranor.boseai.ui.creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewpager2.adapter.FragmentStateAdapter
import ads.loader.PlaceAdLoader
import app.binding.CreatorFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel
import com.braranor.boseai.ui.image2image.fragment.ImageToImageFragment
import com.braranor.boseai.ui.text2image.fragment.TextToImageFragment
import com.google.android.material.tabs.TabLayoutMediator
import ui.page.PageType

/**
 * The creator tab (navigation_creator): text to image and image to image as two pages, and the
 * robot prompt screen. A "record" argument (draw the same as a gallery work) goes to the pages
 * through CreatorViewModel.
 */
class CreatorFragment : BaseFragment() {
    private lateinit var binding: CreatorFragmentBinding
    /**
     * Scoped to this fragment, so it outlives view recreation while the fragment is kept on the
     * back stack.
     */
    private val creatorVM: CreatorViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_creator, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handed over once: coming back to the tab keeps what the pages have made of it since.
        (arguments?.getSerializable("record") as? OpusDetailModel)?.let {
            // Set only when it differs, because the data class compares by fields, so observers do
            // not run again for an equal record.
            if (creatorVM.getRecordLiveData().value != it) creatorVM.getRecordLiveData().value = it
            arguments?.remove("record")
        }
        val titles = listOf(getString(R.string.text_to_image), getString(R.string.image_to_image))
        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            // Position 0 is text to image and any other position image to image, matching the
            // order of titles.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) TextToImageFragment() else ImageToImageFragment()
        }
        // Attached after the adapter is set; each tab's text is taken from titles by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = titles[position] }.attach()
        binding.icon.setOnClickListener {
            // Navigates in the activity's main graph rather than a child graph.
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
                .navigate(R.id.action_text_to_promptFragment)
        }
        // Built with this fragment and the CREATOR page type; the loader itself is not kept.
        PlaceAdLoader(this, PageType.CREATOR)
    }
}
