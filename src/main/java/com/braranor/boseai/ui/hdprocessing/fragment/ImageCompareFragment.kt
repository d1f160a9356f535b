/*
 * Shows the before and after images of an HD task from the activity-scoped ImagePreviewVM.
 * ImagePreviewFragment sets imagePath, resultPath and both size values in that VM before
 * navigating here. Both images load once when the view is created, while the layout reads the
 * sizes through the bound viewModel.
 */
package com.braranor.boseai.ui.hdprocessing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.ImageCompareFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.boseai.ui.hdprocessing.viewmodel.ImagePreviewVM

/**
 * The HD result (imageCompareFragment): the picked photo beside the task's result, with their sizes
 * (shown for an upscale), from the ImagePreviewVM the preview filled.
 */
class ImageCompareFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: ImageCompareFragmentBinding
    private val previewVM: ImagePreviewVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_compare, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = previewVM
        binding.clickListener = this
        // The close button gets this fragment as its listener directly, and onClick treats it like
        // the toolbar icon.
        binding.closeButton.setOnClickListener(this)
        // A null path leaves that image view unloaded, and nothing in this fragment loads it
        // later.
        previewVM.imagePath?.let { ImageLoader.loadImage(binding.previewImage, it, R.drawable.shape_image_load_error) }
        previewVM.resultPath?.let { ImageLoader.loadImage(binding.cropView, it, R.drawable.shape_image_load_error) }
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.toolbar.icon, binding.closeButton -> findNavController().popBackStack()
        }
    }
}
