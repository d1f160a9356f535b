/*
 * Shows a finished face image and offers three ways on. The back icon pops one page, the negative
 * button unwinds to the templates page, and the positive button opens ImageTitleDialog with the
 * image's url and md5. Both arguments fall back to empty strings, so a missing one reaches the
 * loader and the dialog as an empty value rather than null.
 */
package com.braranor.boseai.ui.toolbox.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.binding.FaceProductBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader

/**
 * The result (product_fragment, args "image_url", "image_md5"): the image, share (ImageTitleDialog,
 * then the share card) or back to the templates for another one.
 */
class ProductFragment : BaseFragment() {
    private lateinit var binding: FaceProductBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_face_product, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("image_url").orEmpty()
        val md5 = arguments?.getString("image_md5").orEmpty()
        ImageLoader.loadImage(binding.avatar, url, R.drawable.shape_image_load_error)
        binding.backIcon.setOnClickListener { findNavController().popBackStack() }
        // inclusive = false keeps face_template_fragment itself on the stack, so every page above
        // it, this one included, is removed and the templates show again.
        binding.negativeButton.setOnClickListener { findNavController().popBackStack(R.id.face_template_fragment, false) }
        binding.positiveButton.setOnClickListener { ImageTitleDialog(requireActivity(), url, md5).showImageTitleDialog() }
    }
}
