/*
 * Shows one image, taken from the "image_url" argument, full screen and lets the user go back,
 * download it or share it. onCreate reads the URL and sets the shared-element enter transition.
 * onCreateView inflates the binding, registers this fragment as the click listener and uses the
 * URL as the photo view's transition name. onViewCreated then loads the picture. Clicks on the
 * toolbar icon pop the back stack, the left image hands the URL to MediaSaver, and the right image
 * fetches a bitmap off the main thread and shares it.
 */
package com.braranor.boseai.ui.text2image.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.bose.commontools.utils.MediaSaver
import com.braranor.boseai.ui.text2image.ShareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.ImageShareBinding
import base.BaseFragment

/**
 * 图片预览页，支持下载和分享
 */
class ImageShareFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; onClick and loadImage dereference it with !!, so they must only
     * run once the view exists.
     */
    private var binding: ImageShareBinding? = null
    /**
     * Null when arguments are absent or lack "image_url"; the download, share and load actions
     * then do nothing.
     */
    private var imageUrl: String? = null

    override fun onClick(v: View?) {
        if (v == binding!!.toolbarLayout.icon) {
            findNavController().popBackStack()
        } else if (v == binding!!.leftImage) {
            imageUrl?.let {
                MediaSaver.download(requireActivity(), it, "", "image/*")
                Toast.makeText(requireContext(), getString(R.string.image_download_toast), Toast.LENGTH_SHORT).show()
            }
        } else if (v == binding!!.rightImage) {
            imageUrl?.let { url ->
                lifecycleScope.launch(Dispatchers.Default) {
                    // 下载图片并处理分享
                    val bitmap = ImageLoader.loadBitmap(requireContext(), url)
                    // A failed load yields null, and the share is then skipped without any
                    // message.
                    if (bitmap != null) {
                        // ShareHelper is built from the activity and called only after switching
                        // back to the main thread.
                        withContext(Dispatchers.Main) {
                            ShareHelper(requireActivity()).shareBitmap(bitmap)
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the transition is in place before the fragment is shown.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.image_preview)

        arguments?.apply {
            imageUrl = getString("image_url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_share, container, false)
        binding!!.clickListener = this
        // The transition name must match the one on the source view for the image_preview
        // transition to pair the two views.
        binding!!.photoView.transitionName = imageUrl
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage()
    }

    private fun loadImage() {
        imageUrl?.let { ImageLoader.loadImage(binding!!.photoView, it, R.drawable.shape_image_load_error) }
    }

    companion object {
        /**
         * Creates a new instance of this fragment with an empty arguments bundle;
         * the parameters are not used.
         *
         * @return A new instance of fragment ImageShareFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ImageShareFragment().apply {
                // The bundle has no "image_url", so a fragment made here keeps imageUrl null and
                // shows no image.
                arguments = Bundle().apply {
                }
            }
    }
}
