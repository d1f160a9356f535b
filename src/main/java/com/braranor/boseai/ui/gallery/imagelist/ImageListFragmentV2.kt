/*
 * The view model keeps the page number and the gallery type; loadPage asks it for a page and fills
 * the load-more adapter, replacing on page 1 and appending after. Likes go through the same view
 * model and are applied locally only after the server accepts them. The activity's MainVM supplies
 * the user's uid for the owner check.
 */
package com.braranor.boseai.ui.gallery.imagelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.GalleryViewpagerItemBinding
import app.gallery.request.SquareGalleryRequestUtil
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.gallery.GalleryViewModelFactory
import com.braranor.boseai.ui.gallery.imagelist.adapter.ImageListLoadMoreAdapter
import com.braranor.boseai.ui.gallery.imagelist.viewmodel.ImageListFragmentVM
import ui.decoration.StaggeredSpacingItemDecoration

/**
 * One gallery tab: the works of its typeId in two staggered columns, loaded page by page as the
 * list reaches its end and from page 1 again on pull-to-refresh. A tap opens the work's detail (with
 * the owner's controls on the user's own work), the heart likes or unlikes it.
 */
class ImageListFragmentV2 : BaseFragment() {
    private lateinit var binding: GalleryViewpagerItemBinding
    /**
     * Built by the gallery factory for this fragment, so each tab has its own instance and page
     * counter.
     */
    private val viewModel: ImageListFragmentVM by viewModels { GalleryViewModelFactory.createFactory(this) }
    private val adapter = ImageListLoadMoreAdapter()
    /**
     * Shared with the activity to compare a work's owner with the logged-in user.
     */
    private val mainVM: MainVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_viewpager_item, container, false)
        // Type 1 when the argument is missing.
        viewModel.galleryType.value = requireArguments().getInt(KEY_TYPE_ID, 1)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // 10 dp converted to pixels is the gap between items.
        binding.recyclerView.addItemDecoration(StaggeredSpacingItemDecoration(ScreenUtils.dpToPx(requireContext(), 10f)))
        binding.recyclerView.adapter = adapter
        // The adapter calls this when the list nears its end.
        adapter.loadMoreModule.setOnLoadMoreListener { loadPage() }
        binding.swipeRefresh.setOnRefreshListener {
            // Back to page 1 so that loadPage replaces the list instead of appending.
            viewModel.page = 1
            loadPage()
        }
        adapter.setOnItemClickListener { _, _, position ->
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
                .navigate(R.id.action_to_ImageDetailFragment, bundleOf("record" to adapter.getItem(position),
                    "isOwnerHome" to (adapter.getItem(position).uid == mainVM.getUserInfoData().value?.uid)))
        }
        // Any child click is taken as the heart; the adapter decides which child views report
        // clicks.
        adapter.setOnItemChildClickListener { _, _, position -> toggleLike(position) }
        loadPage()
    }

    private fun loadPage() {
        // Captured now, because replacing or appending must follow the page asked for, not the
        // page when the answer arrives.
        val first = viewModel.page == 1
        // Each call observes a new LiveData for the lifetime of the view.
        viewModel.loadImageGallery("", viewModel.galleryType.value ?: 1).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            binding.swipeRefresh.isRefreshing = false
            val data = result.data?.data
            // A failure or missing data lets the user retry through the load-more footer.
            if (result.status != Status.SUCCESS || data == null) {
                adapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            val records = data.records ?: mutableListOf()
            if (first) adapter.setNewInstance(records) else adapter.addData(records)
            // The end is reached once current reaches pages: current 3 of 3 shows the end, while 2
            // of 3 allows another load.
            if (data.current >= data.pages) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun toggleLike(position: Int) {
        val item = adapter.getItem(position)
        // The like state sent is the current one, from before the flip.
        val params = SquareGalleryRequestUtil.imageStatusParams(
            item.id.toString(), if (item.like) "1" else "0", item.uid ?: "", item.imgMd5 ?: ""
        )
        viewModel.submitRequest(params).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.SUCCESS && result.data?.success == true) {
                // Flipped only after success, with the count moving by one each way; for example 5
                // likes with like false becomes liked with 6.
                item.like = !item.like
                item.likeNums += if (item.like) 1 else -1
                // Only that row is redrawn.
                adapter.notifyItemChanged(position)
            }
        }
    }

    companion object {
        private const val KEY_TYPE_ID = "typeId"

        /**
         * The tab's typeId goes in as an argument and is read back in onCreateView.
         */
        fun newInstance(typeId: Int) = ImageListFragmentV2().apply {
            arguments = bundleOf(KEY_TYPE_ID to typeId)
        }
    }
}
