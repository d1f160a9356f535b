/*
 * Keeps the picked bitmap, the painted mask and its overlay in fields of the fragment, so they
 * outlive the view and are shown again when it is recreated. Picking decodes the image, clears any
 * old mask and asks the VM for a negative prompt, and the mask dialog works on the picked bitmap.
 * Generating first checks the image and prompt, then asks the VM for sensitive words. The answer
 * comes back through an observer, and only a check started by a tap, marked by checking, goes on
 * to submitUnlessSensitive with buildRequest and vm::submitTask. The type and model rows come from
 * the VM's LiveData and reload whenever a type is selected.
 */
package com.braranor.boseai.ui.image2image.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageToImageFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.image2image.Image2ImageHelper
import com.braranor.boseai.ui.image2image.dialog.ImagePartDrawDialog
import com.braranor.boseai.ui.image2image.viewmodel.ImageToImageVM
import com.braranor.boseai.ui.text2image.Text2ImageHelper
import com.braranor.boseai.ui.text2image.adapter.ModelAdapter
import com.braranor.boseai.ui.text2image.adapter.ModelTypeAdapter
import com.braranor.boseai.ui.text2image.fragment.submitUnlessSensitive
import com.braranor.boseai.ui.toolbox.face.SelectPhotoContract
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The image-to-image page of the creator tab: a picked image (at most 1 MB), an optional mask
 * painted over it in ImagePartDrawDialog, the prompt and the basic and advanced settings become a
 * task; the picked image's negative prompt comes from the service into the advanced settings. The
 * prompt is checked for sensitive words first, and the task's progress screen follows.
 */
class ImageToImageFragment : BaseFragment() {
    private lateinit var binding: ImageToImageFragmentBinding
    private val vm: ImageToImageVM by viewModels()
    /**
     * The adapters belong to the fragment rather than the view, so a recreated view gets them back
     * with their data.
     */
    private val typeAdapter = ModelTypeAdapter(R.layout.item_model_type_view)
    private val modelAdapter = ModelAdapter(R.layout.item_grid_model_view)
    private var image: Bitmap? = null
    private var mask: Bitmap? = null
    private var overlay: Bitmap? = null // the mask painted over the image, as the page shows it
    /**
     * Set by onGenerate and cleared by the first sensitive-word answer. A value delivered without
     * a tap, such as the last one re-sent to a new view's observer, is ignored.
     */
    private var checking = false

    private val pickPhoto = registerForActivityResult(SelectPhotoContract()) { uri -> uri?.let { onPicked(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_to_image, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prompt = binding.galleryPromptView.binding
        prompt.header.rootView.setOnClickListener { pickPhoto.launch(null) }
        // Tapping the container does nothing until an image is picked. A finished drawing replaces
        // both mask and overlay and shows the overlay in place of the image.
        prompt.container.setOnClickListener {
            image?.let { bitmap ->
                ImagePartDrawDialog(requireActivity(), bitmap).showPartDrawDialog { mask, overlay ->
                    this.mask = mask
                    this.overlay = overlay
                    prompt.header.resultImage.setImageBitmap(overlay)
                }
            }
        }
        // promptRecycler is mode_type and horizontalRecyclerView mode_grid.
        binding.promptRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.promptRecycler.adapter = typeAdapter
        binding.horizontalRecyclerView.adapter = modelAdapter
        // Positions count from 0 and types from 1, so the first chip selects type 1.
        typeAdapter.setOnItemClickListener { _, _, position -> selectType(position + 1) }
        // The list that Text2ImageHelper.selectModel returns for the tapped position replaces the
        // rows.
        modelAdapter.setOnItemClickListener { _, _, position ->
            modelAdapter.setList(Text2ImageHelper.selectModel(modelAdapter.data, position))
        }
        vm.getModelTypes().observe(viewLifecycleOwner) { typeAdapter.setList(it) }
        vm.getModels().observe(viewLifecycleOwner) { modelAdapter.setList(it) }
        vm.getSensitiveWords().observe(viewLifecycleOwner) { words -> onSensitiveWords(words) }
        binding.button.setOnClickListener { onGenerate() }
        image?.let { showPicked(overlay ?: it) } // the page comes back: what it keeps is shown again
        // Each new view starts again on type 1, which also loads that type's model types and
        // models.
        selectType(1)
    }

    private fun selectType(type: Int) {
        vm.getType().value = type
        vm.loadModelTypes(type)
        vm.loadModels(type)
    }

    private fun onPicked(uri: Uri) {
        // use closes the stream; a URI that cannot be opened and an image that cannot be decoded
        // both give null.
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        if (bitmap == null) {
            Toast.makeText(requireContext(), getString(R.string.load_bitmap_fail), Toast.LENGTH_SHORT).show()
            return
        }
        vm.getUri().value = uri
        image = bitmap
        // A new image drops the old mask and overlay, which were painted for the previous image.
        mask = null
        overlay = null
        showPicked(bitmap)
        vm.fetchNegativePrompt(Image2ImageHelper.encodeToBase64(bitmap)) { data, success ->
            binding.root.post {
                if (!isAdded) return@post
                // Only a success writes the prompt, with null written as empty; either way a toast
                // reports the outcome.
                if (success) binding.advanceSettingView.setNegativePrompt(data ?: "")
                Toast.makeText(requireContext(), getString(if (success) R.string.negative_prompt_success else R.string.negative_prompt_fail), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showPicked(bitmap: Bitmap) {
        val prompt = binding.galleryPromptView.binding
        prompt.header.root.visibility = View.GONE
        prompt.header.resultImage.visibility = View.VISIBLE
        prompt.header.resultImage.setImageBitmap(bitmap)
        prompt.container.visibility = View.VISIBLE
    }

    private fun onGenerate() {
        val prompt = binding.galleryPromptView.binding.promptInput.text.toString().trim()
        // The image is checked first, then a non-empty trimmed prompt; each failure shows its own
        // toast and sends nothing.
        if (image == null) {
            Toast.makeText(requireContext(), getString(R.string.photo_album_check), Toast.LENGTH_SHORT).show()
            return
        }
        if (prompt.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.input_empty), Toast.LENGTH_SHORT).show()
            return
        }
        // The check's answer arrives in onSensitiveWords through the observer set up in
        // onViewCreated.
        checking = true
        vm.loadSensitiveWords(prompt)
    }

    private fun onSensitiveWords(words: List<String>?) {
        if (!checking) return
        checking = false
        val input = binding.galleryPromptView.binding.promptInput
        // The prompt is read again from the input when the answer arrives, so an edit made while
        // the check ran is what gets submitted.
        val prompt = input.text.toString().trim()
        submitUnlessSensitive(input, prompt, words, { buildRequest(prompt) }, vm::submitTask)
    }

    /** The text page's request plus init_images (the picked image) and, when painted, the mask, both Base64. */
    private fun buildRequest(prompt: String): JsonObject {
        // getImageSize gives width, height and scale by destructuring, and the scale is sent as
        // hr_scale.
        val (width, height, scale) = binding.basicSettingView.getImageSize()
        val json = JsonObject()
        json.addProperty("prompt", prompt)
        // The model comes from the adapter's current rows through Image2ImageHelper.selectModel,
        // with null as its first argument.
        json.addProperty("model", Image2ImageHelper.selectModel(null, modelAdapter.data))
        json.addProperty("width", width)
        json.addProperty("height", height)
        json.addProperty("hr_scale", scale)
        json.addProperty("batch_size", binding.basicSettingView.getImageCount())
        json.addProperty("restore_faces", binding.basicSettingView.isRestoreFaces())
        json.addProperty("is_public", binding.basicSettingView.getPublicMode())
        val images = JsonArray()
        // onGenerate refuses to start without an image, so this entry holds the picked bitmap.
        images.add(Image2ImageHelper.encodeToBase64(image))
        json.add("init_images", images)
        // The mask key is added only after a drawing; without one the task carries just the image.
        mask?.let { json.addProperty("mask", Image2ImageHelper.encodeToBase64(it)) }
        // Advanced settings go in last. Gson's add replaces an existing key, so any key shared
        // with the ones above ends up with the advanced value.
        binding.advanceSettingView.addParams(json)
        return json
    }
}
