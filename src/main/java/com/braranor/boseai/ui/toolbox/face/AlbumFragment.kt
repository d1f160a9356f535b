/*
 * Reads the tool type in onCreateView, then lays the example list out horizontally and wires up
 * the photo picker. Tapping the empty state or cancel opens the picker, a returned uri is kept in
 * photoUri and previewed, and select moves on only once a photo exists. The title follows
 * FaceHelper.isPhotoArt for the type.
 */
package com.braranor.boseai.ui.toolbox.face

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolboxAlbumFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.toolbox.model.PhotoTemplateModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Photo step of face change / photo art (album_fragment, arg "type"): the photo do/don't examples
 * of PhotoTemplateViewModel, a photo picked through SelectPhotoContract (at most 1 MB), then on to
 * the templates with it as "image_uri".
 */
class AlbumFragment : BaseFragment() {
    private lateinit var binding: ToolboxAlbumFragmentBinding
    private val photoTemplateVM: PhotoTemplateViewModel by viewModels()
    /**
     * Kept when the "type" argument is missing or is not a ToolboxType.
     */
    private var type = ToolboxType.AI_FACE_CHANGE
    private var photoUri: Uri? = null

    /**
     * Registered as a field initialiser, because the Activity Result API needs registration before
     * the fragment is created.
     */
    private val pickPhoto = registerForActivityResult(SelectPhotoContract()) { uri ->
        uri?.let {
            photoUri = it
            binding.emptyState.photoAlbumResult.setImageURI(it)
            binding.emptyState.photoAlbumResult.visibility = View.VISIBLE
            // Shows the picked image in place of the check hint.
            binding.emptyState.photoAlbumCheck.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (arguments?.getSerializable("type") as? ToolboxType)?.let { type = it }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_toolbox_album, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setText(if (FaceHelper.isPhotoArt(type)) R.string.toolbox_art else R.string.toolbox_face)
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        val adapter = object : BaseQuickAdapter<PhotoTemplateModel, BaseViewHolder>(R.layout.photo_template_item_view) {
            override fun convert(holder: BaseViewHolder, item: PhotoTemplateModel) {
                holder.getView<ImageView>(R.id.photo_template_cover).setImageResource(item.imageRes)
                holder.getView<ImageView>(R.id.photo_template_icon).setImageResource(item.markRes)
                holder.setText(R.id.photo_template_title, item.labelRes)
            }
        }
        binding.albumList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.albumList.adapter = adapter
        photoTemplateVM.getTemplates().observe(viewLifecycleOwner) { adapter.setNewInstance(it.toMutableList()) }
        binding.emptyState.root.setOnClickListener { selectPhoto() }
        // Cancel reopens the picker, so it replaces the photo rather than leaving the screen.
        binding.cancelButton.setOnClickListener { selectPhoto() }
        binding.selectButton.setOnClickListener {
            val uri = photoUri
            // With no photo picked, the button only shows the photo_album_check message.
            if (uri == null) {
                Toast.makeText(requireContext(), getString(R.string.photo_album_check), Toast.LENGTH_SHORT).show()
            } else {
                // The uri travels as a string: FaceTemplateFragment forwards it, and
                // GenerateFragment turns it back into a Uri with Uri.parse.
                findNavController().navigate(R.id.action_album_fragment_to_face_template_fragment,
                    bundleOf("type" to type, "image_uri" to uri.toString()))
            }
        }
    }

    private fun selectPhoto() {
        // Below Android 13, or with READ_MEDIA_IMAGES already granted, the picker opens at once.
        // Otherwise checkPermissions is asked for that permission, with the launch as its
        // callback.
        if (!MediaPermissions.isAndroid13OrLater() || MediaPermissions.hasReadMediaImagesPermission(requireContext())) {
            pickPhoto.launch(null)
        } else {
            checkPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES)) { pickPhoto.launch(null) }
        }
    }
}
