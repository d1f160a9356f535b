/*
 * Stores the navigation arguments in the activity-scoped ImagePreviewVM, shows the image through
 * data binding and shows the submit button only for the two HD types. submit builds the request
 * from HDPicProcessingVM and sends it either as a repair query or as an enlarge submission. On
 * success it writes the sizes and result path into ImagePreviewVM, then opens
 * ImageCompareFragment, which reads them. A failure keeps the user on this page with a toast.
 */
package com.braranor.boseai.ui.hdprocessing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.ViewPreviewBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.ui.hdprocessing.viewmodel.HDPicProcessingVM
import com.braranor.boseai.ui.hdprocessing.viewmodel.ImagePreviewVM
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.toolbox.model.ToolboxType

/**
 * Full view of an image (imagePreviewFragment; args "type", "image_url"). For a work of the gallery
 * (IMG_DETAIL) it only shows it. For HD repair / upscale it shows the picked photo and its button
 * submits the task (points are spent by the server); the comparison with its result follows.
 */
class ImagePreviewFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: ViewPreviewBinding
    private val previewVM: ImagePreviewVM by activityViewModels()
    private val hdVM: HDPicProcessingVM by activityViewModels()
    private val mainVM: MainVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or foreign type becomes null, which hides the button below.
            previewVM.toolboxType = it.getSerializable("type") as? ToolboxType
            previewVM.imagePath = it.getString("image_url")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_preview, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.previewVM = previewVM
        binding.clickListener = this
        val processing = previewVM.toolboxType == ToolboxType.HD_REPAIR || previewVM.toolboxType == ToolboxType.HD_ENLARGE
        binding.button.visibility = if (processing) View.VISIBLE else View.GONE
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.includedBar.icon -> findNavController().popBackStack()
            binding.button -> submit()
        }
    }

    private fun submit() {
        // A null request ends the tap without any message.
        val request = hdVM.buildUploadJson(requireContext()) ?: return
        // Width, height and scale are read from the request before it is sent, for the size pair
        // shown afterwards; missing fields give 0, 0 and 1.
        val width = request.get("width")?.asInt ?: 0
        val height = request.get("height")?.asInt ?: 0
        val scale = request.get("scale_factor")?.asFloat ?: 1f
        // HD_REPAIR goes through queryPicProcessing, and every other type goes through
        // submitPicProcessing.
        val call = if (previewVM.toolboxType == ToolboxType.HD_REPAIR) hdVM.queryPicProcessing(request)
        else hdVM.submitPicProcessing(request)
        // LOADING emissions are skipped, so the first finished result decides between navigating
        // and the error toast.
        call.observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            val resp = result.data
            if (result.status == Status.SUCCESS && resp != null && resp.success) {
                previewVM.originImageSize.value = Pair(width, height)
                // Scaled sizes are truncated: 800×600 at 2.0 gives 1600×1200, and a width of 801
                // at 1.5 gives 1201.
                previewVM.imageSize.value = Pair((width * scale).toInt(), (height * scale).toInt())
                previewVM.resultPath = resp.data
                mainVM.markUpdated()
                findNavController().navigate(R.id.action_to_ImageCompareFragment)
            } else {
                // The server's errorMessage is shown first; without a response body, the result's
                // own message is shown.
                Toast.makeText(requireContext(), resp?.errorMessage ?: result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
