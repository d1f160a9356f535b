/*
 * Shows one large preview from a list of generated images passed in the arguments, with a
 * horizontal strip of thumbnails below it. onCreate reads the list, and the first onCreateView
 * inflates the binding, loads the first image and builds the strip. Tapping a thumbnail loads that
 * image and moves the selection flag. Tapping the cover opens the share screen with the current
 * URL as both argument and shared-element name, while the toolbar icon and submit button pop back.
 */
package com.braranor.boseai.ui.text2image.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.adapter.ImageListAdapter
import com.braranor.boseai.ui.text2image.model.TaskAddImageBean
import app.binding.TextToImagePreviewBinding
import base.BaseFragment

class TextToImagePreviewFragment : BaseFragment(), View.OnClickListener {

    private lateinit var adapter: ImageListAdapter

    private var _binding: TextToImagePreviewBinding? = null

    private var imageList: MutableList<TaskAddImageBean>? = null

    private var imageUrl: String = ""

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String): TextToImagePreviewFragment {
            return TextToImagePreviewFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and above the typed overload is used, and older versions use the
            // deprecated one; imageList stays null when the arguments hold no "image_list" entry.
            imageList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("image_list", TaskAddImageBean::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelableArrayList<TaskAddImageBean>("image_list")
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is inflated only once and later calls return the same root, so the loaded image
        // and selection survive a return from the share screen.
        if (_binding == null) {
            _binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_text_to_image_preview,
                container,
                false
            )

            binding.apply {
                lifecycleOwner = viewLifecycleOwner
                clickListener = this@TextToImagePreviewFragment
            }

            // With no list, neither the cover image nor the thumbnail strip is set up.
            imageList?.let { list ->
                loadImage(list[0].image)

                initList(list)

            }

        }

        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here rather than in onDestroyView, so the view outlives
        // back-stack navigation.
        _binding = null
    }

    private fun initList(list: MutableList<TaskAddImageBean>) {
        adapter = ImageListAdapter(R.layout.item_list_image_view)
        binding.list.apply {
            // Horizontal layout with user scrolling disabled
            layoutManager =
                object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                    // Returning false blocks user swiping on the strip.
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                }
            adapter = this@TextToImagePreviewFragment.adapter
        }
        // Marks the first item selected to match the image just loaded in onCreateView.
        selectImage(0, list)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun selectImage(index: Int, list: MutableList<TaskAddImageBean>) {

        // Tapping position 2 of three items sets the flags to false, false, true.
        list.forEachIndexed { itemIndex, image ->
            image.isSelected = itemIndex == index
        }

        // The adapter gets a copy of the list but shares the same item objects, so the flags set
        // above are what it draws.
        adapter.setNewInstance(list.toMutableList())
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.toolbar.icon, binding.submitButton -> {
                findNavController().popBackStack()
            }
            binding.coverImage -> {
                // The transition name must equal the shared-element key added below for the
                // transition to match.
                binding.coverImage.transitionName = imageUrl
                val extras = FragmentNavigator.Extras.Builder()
                    .addSharedElement(binding.coverImage, imageUrl)
                    .build()
                findNavController().navigate(
                    R.id.action_text_to_shareFragment,
                    bundleOf("image_url" to imageUrl),
                    null,
                    extras
                )
            }
        }
    }

    private fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the adapter's current data, the copy handed over by the last selectImage.
        val list = adapter.data

        loadImage(list[position].image)

        selectImage(position, list)
    }

    /**
     * Throws if read after onDestroy has cleared _binding.
     */
    private val binding: TextToImagePreviewBinding
        get() = _binding!!


    private fun loadImage(url: String?) {
        // On a null or empty URL, imageUrl keeps its previous value, so tapping the cover would
        // share the earlier image.
        if (url.isNullOrEmpty()) {

            binding.apply {
                coverImage.visibility = View.GONE
                titleText.visibility = View.VISIBLE
            }

        } else {

            binding.apply {
                coverImage.visibility = View.VISIBLE
                titleText.visibility = View.GONE
            }

            imageUrl = url
            binding.coverImage.load(imageUrl) {
                crossfade(300)
            }
        }
    }
}
