/*
 * Loads the magnification and picture-kind menus from assets into the activity-scoped
 * HDPicProcessingVM, shows them as two horizontal rows and keeps the picked photo and the chosen
 * positions in that VM. A row tap marks one entry selected and stores its position. The points
 * observer then compares the session's points with that entry's cost and sets canToNextStep; with
 * 20 points and a cost of 30 the flag turns false, and a position not yet chosen counts as 0, the
 * first entry. The process button needs both a photo and that flag before it passes the type and
 * photo URI on to ImagePreviewFragment, which builds the request from the same VM. onCreate must
 * fill the lists before onViewCreated builds adapters over them and indexes into them.
 */
package com.braranor.boseai.ui.hdprocessing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHdImgProcessingBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.AssetUtils
import com.braranor.bose.commontools.utils.ImageLoader
import com.braranor.boseai.ui.hdprocessing.OriginePicMenuListToken
import com.braranor.boseai.ui.hdprocessing.ScaleMenuListToken
import com.braranor.boseai.ui.hdprocessing.model.OriginePicMenuData
import com.braranor.boseai.ui.hdprocessing.model.ScaleMenuData
import com.braranor.boseai.ui.hdprocessing.viewmodel.HDPicProcessingVM
import com.braranor.boseai.ui.toolbox.face.SelectPhotoContract
import com.braranor.boseai.ui.toolbox.model.ToolboxType
import com.google.gson.Gson
import menu.OriginePicMenuAdapter
import menu.ScaleMenuAdapter

/**
 * HD repair / upscale, first step (hdImgProcessingFragment, arg "type": HD_REPAIR or HD_ENLARGE):
 * pick a photo (at most 1 MB), choose the magnification and the kind of picture (assets
 * hd_scale_menu.json, hd_origin_pic_menu.json), then go on to the preview that submits it; with
 * fewer points than the magnification costs the button says so and goes nowhere.
 */
class HDImgProcessingFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentHdImgProcessingBinding
    /**
     * Scoped to the activity, so ImagePreviewFragment reads the same photo, lists and positions
     * when it builds the upload request.
     */
    private val hdVM: HDPicProcessingVM by activityViewModels()
    /**
     * Stays HD_ENLARGE when the argument is missing or is not a ToolboxType.
     */
    private var type = ToolboxType.HD_ENLARGE

    private val pickPhoto = registerForActivityResult(SelectPhotoContract()) { uri ->
        uri?.let {
            // Reached only for a non-null URI, so a cancelled pick leaves the earlier photo and
            // its preview as they were.
            hdVM.selectPhotoUri.value = it
            ImageLoader.loadImage(binding.optionsLayout.picture, it.toString(), R.drawable.shape_image_load_error)
            binding.optionsLayout.picture.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("type") as? ToolboxType)?.let { type = it }
        // reset comes before the lists are filled because addAll appends: any entries left in
        // these activity-scoped lists would stay ahead of the new ones and shift every position.
        hdVM.reset()
        // The TypeToken subclass carries the generic List type, which Gson needs to build
        // ScaleMenuData items rather than untyped maps.
        hdVM.scaleMenuList.addAll(Gson().fromJson<List<ScaleMenuData>>(
            AssetUtils.readText(requireContext(), "hd_scale_menu.json"), ScaleMenuListToken().type))
        hdVM.originPicMenuList.addAll(Gson().fromJson<List<OriginePicMenuData>>(
            AssetUtils.readText(requireContext(), "hd_origin_pic_menu.json"), OriginePicMenuListToken().type))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hd_img_processing, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = hdVM
        binding.clickListener = this
        binding.title = getString(R.string.image_handle)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // resultList is the magnification row (recyclerview), inputList the picture kinds.
        val scaleAdapter = ScaleMenuAdapter(hdVM.scaleMenuList)
        val picAdapter = OriginePicMenuAdapter(hdVM.originPicMenuList)
        // The lambda gets the tapped adapter position, and the loop leaves exactly that entry
        // selected; for example, tapping position 1 of three gives false, true, false.
        setUpMenu(binding.resultList, scaleAdapter) { position ->
            hdVM.scaleMenuList.forEachIndexed { i, it -> it.selected = i == position }
            hdVM.selectScalePosition.value = position
        }
        setUpMenu(binding.inputList, picAdapter) { position ->
            hdVM.originPicMenuList.forEachIndexed { i, it -> it.selected = i == position }
            hdVM.selectOriginPicPosition.value = position
        }
        // The session's points, republished on each magnification chosen, against what that one costs.
        hdVM.pointsSource.observe(viewLifecycleOwner) { points ->
            hdVM.canToNextStep.value = points >= hdVM.scaleMenuList[hdVM.selectScalePosition.value ?: 0].points
        }
    }

    /**
     * Clicks are wired per row: each child view gets its listener when it is attached. The
     * callback reads the view's current adapter position, so a recycled view reports the item it
     * now shows.
     */
    private fun setUpMenu(list: RecyclerView, adapter: RecyclerView.Adapter<*>, select: (Int) -> Unit) {
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    select(list.getChildAdapterPosition(view))
                    // Rebinds every row so the selected flags just written show up, including the
                    // row that lost its selection.
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against the binding's views; any other click does nothing.
        when (v) {
            binding.includedLayout.icon -> findNavController().popBackStack()
            binding.optionsLayout.root -> pickPhoto.launch(null)
            binding.processButton -> {
                val uri = hdVM.selectPhotoUri.value
                if (uri == null) {
                    Toast.makeText(requireContext(), getString(R.string.photo_album_check), Toast.LENGTH_SHORT).show()
                    return
                }
                // Only an explicit false blocks here; a null flag, before any points value has
                // arrived, lets navigation go ahead.
                if (hdVM.canToNextStep.value == false) {
                    Toast.makeText(requireContext(), getString(R.string.integral_not_enough), Toast.LENGTH_SHORT).show()
                    return
                }
                // The URI is passed as a string; ImagePreviewFragment stores it and the type in
                // ImagePreviewVM.
                findNavController().navigate(R.id.action_to_ImagePreviewFragment,
                    bundleOf("type" to type, "image_url" to uri.toString()))
            }
        }
    }
}
