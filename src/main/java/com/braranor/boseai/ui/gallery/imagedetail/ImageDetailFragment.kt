/*
 * Shows one opus passed in through the "record" argument, along with its generation parameters in
 * two tabs, a grid of similar works, and actions to like it, follow its author, publish or
 * withdraw it, delete it, move it to a board folder or reuse it in the creator. onCreate copies
 * the arguments into ImgDetailVM. onViewCreated then starts the folder-list, detail and
 * follow-state requests, registers the observers, builds the grid and creates the info tabs from
 * the opus's request JSON. Each network call returns LiveData of ApiResult, and a small observer
 * class or lambda turns that into view-model updates, toasts and navigation. Like, publish and
 * delete changes are posted on LiveEventBus keys, so other screens and the grid here stay in step.
 */
package com.braranor.boseai.ui.gallery.imagedetail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.HandlerUtils
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.CommonBooleanResp
import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp
import com.braranor.bose.dataprovider.serverconfig.model.ImageDetailModel
import com.braranor.bose.dataprovider.serverconfig.model.OpusDetailModel
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.gallery.GalleryViewModelFactory
import com.braranor.boseai.ui.gallery.imagedetail.dialog.OpusMoveToBoardDialog
import com.braranor.boseai.ui.gallery.imagedetail.model.ImageRequestData
import com.braranor.boseai.ui.gallery.imagedetail.viewmodel.ImgDetailVM
import com.braranor.boseai.ui.gallery.imagegenerateinfo.ImgGenerateInfoFragment
import com.braranor.boseai.ui.gallery.imagegenerateinfo.model.GenerateImgParamsEnumData
import com.braranor.boseai.ui.toolbox.model.ToolboxType
import logging.AppLogger
import gallery.OpusCoverInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import adapter.OpusAdapter
import ads.loader.PlaceAdLoader
import app.analytics.OaidManager
import app.binding.SquareGalleryTabViewBinding
import app.binding.SquareImgDetailBinding
import app.gallery.request.SquareGalleryRequestUtil
import app.ui.CommonConfirmDialog
import base.BaseFragment
import drawable.LoadingDrawable
import ui.decoration.StaggeredSpacingItemDecoration
import ui.page.PageType

/**
 * 作品详情
 *
 */
class ImageDetailFragment : BaseFragment(), View.OnClickListener {
    /**
     * Shared at activity scope. Only its user info is read here, to decide whether using the opus
     * needs a login first.
     */
    private val mainVM by activityViewModels<MainVM>()

    /**
     * Scoped to this fragment and built through GalleryViewModelFactory. It holds the shown opus,
     * the "from" uid, the folder list and the follow state, which every handler below reads and
     * writes.
     */
    private val viewModel: ImgDetailVM by viewModels { GalleryViewModelFactory.createFactory(this) }
    // 生成信息
    private var commonInfoFragment: ImgGenerateInfoFragment? = null
    /**
     * Both info fragments are created only when the opus carries a non-null request string. While
     * they stay null, tab switches replace nothing.
     */
    private var advancedInfoFragment: ImgGenerateInfoFragment? = null

    /**
     * Controller of the activity's top nav host. It is used for login, for opening another detail
     * page and for finding the main fragment's back stack entry. Being lazy, it is looked up only
     * on first use, after the fragment is attached.
     */
    private val navController: NavController  by lazy {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
    }
    /**
     * This one drives the host inside the main fragment, where the creator destination lives. The
     * main fragment lies under this screen without a view, so its host is found as a fragment.
     */
    private val navControllerFromMainFragment: NavController  by lazy {
        // The main fragment's tag is taken from its back stack entry id. Each !! throws if that
        // fragment or its inner host is absent, so this must be read while the main fragment is
        // still on the back stack.
        parentFragmentManager.findFragmentByTag(navController.getBackStackEntry(R.id.mainFragment).id)!!
            .childFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!.findNavController()
    }
    /**
     * Set in onCreateView. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SquareImgDetailBinding
    /**
     * Paging flow of similar works. It is replaced each time the image request's model changes.
     */
    private var items :Flow<PagingData<OpusDetailModel>>? = null


    /**
     * Spinner shown on the back icon while the detail request runs. It is kept so stopProgress
     * stops the same instance.
     */
    private var progressDrawable: LoadingDrawable? = null
    /**
     * The observers registered in initObserver use it although initRecyclerView runs after them.
     * This holds because LiveData delivers values only once the view lifecycle is started, which
     * happens after onViewCreated returns.
     */
    lateinit var mAdapter: OpusAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Three arguments are read: "record" (an OpusDetailModel), "from" (a uid string) and
        // "isOwnerHome". Without a record the view model's opus stays unset, and most later steps
        // then do nothing.
        arguments?.let {
            // On API 33 and later the typed getSerializable is used. Older releases only have the
            // untyped, deprecated overload. Both read the same "record" argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("record", OpusDetailModel::class.java)?.also {
                    viewModel.setOpusDetail(it)
                }
            } else {
                (it.getSerializable("record") as? OpusDetailModel)?.also {
                    viewModel.setOpusDetail(it)
                }
            }
            // A missing "from" becomes empty, and only a non-empty value is stored as the uid. An
            // empty uid later turns on the similar-works grid and enabledFlag.
            val from = it.getString("from")?:""
            val ownerHome = it.getBoolean("isOwnerHome")
            if (from.isNotEmpty()) {
                viewModel.setUid(from)
            }
            // getBoolean returns false when "isOwnerHome" is absent. bindViews later copies this
            // into visibleFlag.
            viewModel.isLoaded = ownerHome
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through data binding, with this fragment as the click listener and lifecycle
        // owner and the view model as imgDetail. Layout expressions therefore follow LiveData
        // changes while the view lives.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_square_img_detail_layout, container, false)
        binding.clickListener = this
        binding.lifecycleOwner = this
        binding.imgDetail = viewModel
        return binding.root
    }


    /**
     * Pushes fixed values into the binding. enabledFlag is true only when no uid came in "from",
     * and visibleFlag mirrors isOwnerHome.
     */
    private fun bindViews() {
        binding.text = resources.getString(R.string.desc)
        binding.enabledFlag = viewModel.getUid.isEmpty()
        binding.visibleFlag = viewModel.isLoaded
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // loadData, fetchData and the request parsing below all read viewModel.getOpusDetail. That
        // value is only filled in onCreate, so these steps must stay after it.
        loadData(false)
        bindViews()
        fetchData()
        initObserver()
        initRecyclerView()
        // The stored request is a JSON string. When it is non-empty, it is parsed into
        // ImageRequestData, and setting that fires the getImageRequest observer registered above.
        // The tabs are still built for an empty string; only a null request skips them.
        viewModel.getOpusDetail.value?.let { detail ->
            detail.request?.let { request ->
                if (request.isNotEmpty()) {
                    val imageRequest = Gson().fromJson(request, ImageRequestData::class.java)
                    imageRequest?.let {
                        viewModel.setImageRequest(imageRequest)
                    }
                }
                // Both info fragments get the same raw request and creation time, and the enum
                // chooses which group of parameters each one shows. A missing createdAt is passed
                // as "".
                commonInfoFragment = ImgGenerateInfoFragment.newInstance(request, detail.createdAt?:"", GenerateImgParamsEnumData.COMMON)
                advancedInfoFragment = ImgGenerateInfoFragment.newInstance(request, detail.createdAt?:"", GenerateImgParamsEnumData.ADVANCED)
                initTabs()
            }
        }
        // Hands this fragment and the IMAGE_DETAIL page type to PlaceAdLoader. The instance is not
        // kept here.
        PlaceAdLoader(this, PageType.IMAGE_DETAIL)
    }

    /**
     * Handles the folder list started by loadData. On success the records go into
     * getBoardFolderList. When show is true, the move dialog then opens with the opus's current
     * folder preselected. An exception thrown while posting through HandlerUtils is printed and
     * dropped.
     */
    private inner class FolderListObserver(
        private val show: Boolean
    ) : Observer<ApiResult<DrawingBoardFolderResp>> {
        // from Observer
        override fun onChanged(folderListApiResult: ApiResult<DrawingBoardFolderResp>) {
            when (folderListApiResult.status) {
                Status.SUCCESS -> {
                    // A null response, inner data or record list skips everything, the dialog
                    // included. postValue stores the list asynchronously, so getBoardFolderList
                    // may still hold the old value right after this line.
                    folderListApiResult.data?.data?.records?.also { records ->
                        viewModel.getBoardFolderList.postValue(records)
                        if (show) {
                            try {
                                HandlerUtils.post {
                                    viewModel.getOpusDetail.value?.also {
                                        showMigrateDialog(records, it.folderId)
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }

                Status.ERROR -> {

                }

                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Handles the detail request started by loadData. On success the tag and request text go into
     * the view model for the bound views, and the spinner stops. Other statuses leave the spinner
     * running.
     */
    private inner class ImageDetailObserver : Observer<ApiResult<ImageDetailModel>> {
        // from Observer
        override fun onChanged(imageDetailApiResult: ApiResult<ImageDetailModel>) {
            when (imageDetailApiResult.status) {
                Status.SUCCESS -> {
                    imageDetailApiResult.data?.data?.also {
                        // The tag goes through setOpusDetailText and the request through
                        // postOpusDetailText. stopProgress runs below even when the payload is
                        // null.
                        viewModel.setOpusDetailText(it.tag)
                        viewModel.postOpusDetailText(it.request)
                    }
                    stopProgress()
                }
                Status.ERROR ->{

                }
                Status.LOADING ->{

                }
            }
        }
    }


    /**
     * Returns true when the activity view model has user info. Otherwise it navigates to the login
     * screen and returns false, so callers must stop on false.
     */
    private fun ensureLoggedIn(): Boolean {
        if (mainVM.getUserInfoData().value == null) {
            navController.navigate(R.id.action_to_loginFragment)
            return false
        }
        return true
    }

    /**
     * When the opus has a non-blank uid, asks for that author's painting home and copies its gz
     * field into getFollowState. A response with success false shows its error message instead.
     * The follow click reads getFollowState to pick its action.
     */
    private fun fetchData() {
        val info = viewModel.getOpusDetail.value
        info?.let { model ->
            model.uid?.let {uid ->
                if (uid.isNotBlank()) {
                    // 获取关注状态
                    viewModel.getPaintingHome(uid).observe(viewLifecycleOwner) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let {
                                    if (it.success) {
                                        it.data?.let {
                                            // Written with value rather than postValue. That works
                                            // because LiveData observer callbacks run on the main
                                            // thread.
                                            viewModel.getFollowState.value = it.gz
                                        }
                                    } else {
                                        Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                            Status.LOADING -> {
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }

    }

    /**
     * Requests the folder list (the 3 is passed as given) and, for a positive opus id, the detail
     * with a spinner on the back icon. show is true only from the more icon, so the move dialog
     * opens once folders arrive. Each call adds fresh observers on the view lifecycle.
     */
    private fun loadData(show: Boolean) {
        viewModel.loadFolderList(3).observe(viewLifecycleOwner, FolderListObserver(show))
        viewModel.getOpusDetail.value?.let {
            // An id of 0 or less skips both the spinner and the detail request.
            if (it.id > 0) {
                showProgress(binding.backIcon)
                viewModel.getImageDetail(it.id.toString()).observe(viewLifecycleOwner, ImageDetailObserver())
            }
        }
    }

    /**
     * The similar-works grid is fed only when no uid came in. Each image request with a non-empty
     * model starts a paging flow for that model from page 1 and submits its pages to the adapter.
     * The clickLike event keeps like flags in the loaded grid in step with likes made here or
     * elsewhere.
     */
    private fun initObserver() {
        if (viewModel.getUid.isEmpty()) {
            viewModel.getImageRequest.observe(viewLifecycleOwner, Observer {
                it.model?.let {
                    if (it.isNotEmpty()) {
                        items = viewModel.getItems(it, 1)
                        viewLifecycleOwner.lifecycleScope.launch {
                            // collectLatest drops work on an older PagingData once a newer one
                            // arrives from the same flow.
                            items?.collectLatest {pagingData->
                                mAdapter.submitData(pagingData)
                            }
                        }
                    }
                }
            })
        }
        // The payload is (opus id, liked). Each loaded item with that id takes the new flag and is
        // redrawn with an "isLiked" payload, so the adapter can update only the like state.
        // snapshot() covers loaded items only, and placeholders arrive as null and are skipped.
        LiveEventBus.get<Pair<Int, Boolean>>("clickLike").observe(viewLifecycleOwner) {
            val id = it.first
            val like = it.second
            viewLifecycleOwner.lifecycleScope.launch {
                // 更新当前页面推荐数据中收藏状态
                mAdapter.snapshot().forEachIndexed { index, item ->
                    if (item != null && item.id == id) {
                        item.like = like
                        mAdapter.notifyItemChanged(index, Bundle().apply { putBoolean("isLiked", like) })
                    }
                }
            }
        }
    }

    /**
     * Sets up a two-column vertical staggered grid with 10 dp spacing converted to pixels. An item
     * click opens another detail page with that item as "record". A like click flips the item's
     * flag locally first, sends the request, then redraws the cell with an "isLiked" payload.
     */
    private fun initRecyclerView() {
        mAdapter = OpusAdapter(object : OpusCoverInfo {
            override fun onItemClick(position: Int) {
                // peek reads the item without triggering a page load. A null result (placeholder
                // or unloaded) returns early.
                val item = mAdapter.peek(position)?: return
                navController.navigate(R.id.action_to_ImageDetailFragment, bundleOf("record" to item))
            }

            override fun onLikeClick(position: Int) {
                val item = mAdapter.peek(position)?: return
                item.like = !item.like
                // The action follows the flipped flag. An unliked item becomes liked and sends
                // "0"; a liked one sends "1". On rejection, requestLike posts the old state on
                // clickLike, which restores this cell.
                val action = if (item.like) "0" else "1"
                requestLike(SquareGalleryRequestUtil.imageStatusParams(item.id.toString(), action,  item.uid ?: "", item.imgMd5 ?: ""))
                mAdapter.notifyItemChanged(position , Bundle().apply { putBoolean("isLiked", item.like) })
            }
        })
        binding.commentList.adapter = mAdapter
        binding.commentList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.commentList.setHasFixedSize(false)
        binding.commentList.addItemDecoration(StaggeredSpacingItemDecoration(ScreenUtils.dpToPx(requireContext(), 10f)))
    }

    /**
     * Builds two tabs, common and advanced info, and shows the common fragment in frameLayout
     * first. Selecting a tab swaps the frame to the matching fragment and restyles the tab texts:
     * white when selected, the value colour when unselected. A position beyond 1 throws, so a
     * third tab needs its own branch here.
     */
    private fun initTabs() {
        for ((index, menu) in listOf(resources.getString(R.string.common_info), resources.getString(R.string.advanced_info)).withIndex()) {
            AppLogger.log("menu for each : $index")
            addTab(index, menu)
        }
        // 初始化显示公共参数或者默认参数fragment
        commonInfoFragment?.let {
            // replace removes whatever fragment frameLayout held. commit is asynchronous, so the
            // swap happens on a later frame.
            childFragmentManager.beginTransaction().replace(R.id.frameLayout, it).commit()
        }
        // The listener is added after the tabs, so it does not fire for the first tab, which
        // TabLayout selects automatically when adding it. addTab styles that tab directly for this
        // reason.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val textView = view.findViewById<AppCompatTextView>(R.id.tab_text)
                    setTextStyle(textView!!, 14F, R.color.color_white)
                }
                when(tab?.position) {
                    null -> Unit
                    0 -> commonInfoFragment?.let {
                        childFragmentManager.beginTransaction().replace(R.id.frameLayout, it).commit()
                    }
                    1 -> advancedInfoFragment?.let {
                        childFragmentManager.beginTransaction().replace(R.id.frameLayout, it).commit()
                    }
                    else -> throw IllegalArgumentException("目前只做了2个tab的切换")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val textView = view.findViewById<AppCompatTextView>(R.id.tab_text)
                    setTextStyle(textView!!, 14F, R.color.color_chat_text_value)
                }
            }

            // Reselecting does nothing, so tapping the current tab keeps its fragment in place.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }
    /**
     * Inflates a custom tab view with its action view hidden, appends it to tabLayout, then sets
     * its text and style. Index 0 gets the selected white style because the first tab added
     * becomes selected without going through the listener.
     */
    private fun addTab(index: Int, tabName: String) {
        val tabItem = DataBindingUtil.inflate<SquareGalleryTabViewBinding>(
            LayoutInflater.from(requireContext()), R.layout.square_gallery_tab_view, null, false).apply {
            lifecycleOwner = this@ImageDetailFragment
            actionView.visibility = View.GONE
        }
        binding.tabLayout.newTab().apply {
            customView = tabItem.root
            binding.tabLayout.addTab(this)
            customView?.let {
                tabItem.message = tabName
                tabItem.success = false
                if (index == 0) {
                    setTextStyle(tabItem.contentText, 14F, R.color.color_white)
                } else {
                    setTextStyle(tabItem.contentText, 14F, R.color.color_chat_text_value)
                }
            }
        }
    }

    /**
     * The size is in sp, so it follows the user's font scale. textColor is a colour resource id
     * resolved against the current context.
     */
    private fun setTextStyle(view: AppCompatTextView, textSize: Float, textColor: Int) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        view.setTextColor(ContextCompat.getColor(requireContext(), textColor))
    }
    /**
     * Opens the move dialog listing the records, with the current folder marked. Picking a folder
     * sends a move request for the shown opus, and FolderMoveObserver keeps the chosen id to apply
     * on success.
     */
    private fun showMigrateDialog(records: List<DrawingBoardFolderResp.Record>, selectedFolderId: String?) {
        val dialog = OpusMoveToBoardDialog(requireActivity())
        dialog.mItemClickListener = {folderId ->
            viewModel.getOpusDetail.value?.let {
                viewModel.moveOpusToFolder(folderId.toString(), it.id.toString()).observe(viewLifecycleOwner, FolderMoveObserver(folderId))
            }
        }
        dialog.setCurrentFolderId(selectedFolderId).setRecords(records).show()
    }

    @Parcelize
    enum class OpusOperationType(var value: Int) : Parcelable {
        DELETE(1),
        PUBLISH(2),
        PUBLISH_CANCEL(3),
        MIGRATE(4)
    }

    /**
     * On success with data true, the shown opus is replaced by a copy carrying the new folderId,
     * so the next dialog preselects it. A response with success false toasts the server message.
     * Loading shows a waiting toast.
     */
    private inner class FolderMoveObserver : Observer<ApiResult<CommonBooleanResp>> {
        private var folderId: String = ""
        constructor(folderId: String) : super() {
            this.folderId = folderId
        }

        // from Observer
        override fun onChanged(statusApiResult: ApiResult<CommonBooleanResp>) {
            when (statusApiResult.status) {
                Status.SUCCESS -> {
                    statusApiResult.data?.let {
                        if (!it.success) {
                            Toast.makeText(requireContext(), statusApiResult.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    statusApiResult.data?.also {
                        if (it.data) {
                            // copy builds a new model with only folderId changed. Setting that new
                            // instance notifies getOpusDetail observers and the bound views.
                            viewModel.getOpusDetail.value?.let { viewModel.setOpusDetail(it.copy(folderId = folderId)) }
                            Toast.makeText(requireContext(), resources.getString(R.string.toast_operation_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Status.ERROR -> {

                }
                Status.LOADING -> {
                    Toast.makeText(requireContext(), resources.getString(R.string.toast_waiting), Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Observes publish, publish-cancel and delete requests. On success it toasts the server
     * message when success is false and a success text when data is true. It then runs the step
     * for operationType and, for publish changes, broadcasts the new state.
     */
    private inner class OpusOperationObserver : Observer<ApiResult<CommonBooleanResp>> {
        /**
         * The default is always overwritten: the secondary constructor is the only way this class
         * is built.
         */
        private var operationType: OpusOperationType = OpusOperationType.PUBLISH_CANCEL
        constructor(operationType: OpusOperationType) : super() {
            this.operationType = operationType
        }

        // from Observer
        override fun onChanged(statusApiResult: ApiResult<CommonBooleanResp>) {
            when (statusApiResult.status) {
                Status.SUCCESS -> {
                    statusApiResult.data?.let {
                        if (!it.success) {
                            Toast.makeText(requireContext(), statusApiResult.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    statusApiResult.data?.also {
                        if (it.data) {
                            Toast.makeText(requireContext(), resources.getString(R.string.toast_operation_success), Toast.LENGTH_SHORT).show()
                        }
                    }
                    val detail = viewModel.getOpusDetail.value
                    when(operationType) {
                        OpusOperationType.DELETE-> {
                            detail?.let {
                                // Posts the id on "deleteOpus" so lists elsewhere can react, then
                                // leaves this screen.
                                LiveEventBus.get<Int>("deleteOpus").post(it.id)
                                findNavController().popBackStack()
                            }
                        }
                        OpusOperationType.PUBLISH -> {
                            detail?.published = true
                            // Marks the model published and posts 2 on "taskStatus". requestLike
                            // posts 3 on the same key after an accepted like.
                            LiveEventBus.get<Int>("taskStatus").post(2)
                        }
                        OpusOperationType.PUBLISH_CANCEL -> {
                            detail?.published = false
                        }
                        OpusOperationType.MIGRATE -> Unit
                    }
                    // For publish or withdraw, the changed model is set again so bound views
                    // refresh. (id, published) then goes out on "opusStatus"; for example,
                    // withdrawing opus 42 posts (42, false).
                    if ((operationType == OpusOperationType.PUBLISH ||
                        operationType == OpusOperationType.PUBLISH_CANCEL) && detail != null) {
                        viewModel.setOpusDetail(detail)
                        LiveEventBus.get<Pair<Int, Boolean>>("opusStatus").post(Pair(detail.id, detail.published))
                    }
                }
                Status.ERROR -> {

                }
                Status.LOADING -> {
                    // Loading shows a toast chosen by the operation type.
                    when (operationType) {
                        OpusOperationType.DELETE -> {
                            Toast.makeText(requireContext(), resources.getString(R.string.toast_delete_opus), Toast.LENGTH_SHORT).show()
                        }
                        OpusOperationType.PUBLISH -> {
                            Toast.makeText(requireContext(), resources.getString(R.string.toast_publishing), Toast.LENGTH_SHORT).show()
                        }
                        OpusOperationType.PUBLISH_CANCEL -> {
                            Toast.makeText(requireContext(), resources.getString(R.string.toast_publish_cancel), Toast.LENGTH_SHORT).show()
                        }
                        OpusOperationType.MIGRATE-> {
                            Toast.makeText(requireContext(), resources.getString(R.string.toast_waiting), Toast.LENGTH_SHORT).show()

                        }
                    }
                }
            }
        }

    }

    /**
     * Creates a new LoadingDrawable tinted with the primary colour, sets it on the given view and
     * starts it. loadingFlag true lets the layout show its loading state.
     */
    private fun showProgress(imageView: ImageView) {
        progressDrawable = LoadingDrawable()
        progressDrawable?.setColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
        imageView.setImageDrawable(progressDrawable)
        progressDrawable?.start()
        binding.loadingFlag = true

    }

    /**
     * Stops the drawable only while it is running, and does nothing to it when showProgress never
     * ran. loadingFlag goes back to false in every case.
     */
    private fun stopProgress() {
        progressDrawable?.also { drawable ->
            if (drawable.isRunning) {
                drawable.stop()
            }
        }
        binding.loadingFlag = false
    }

    /**
     * Sends a follow or unfollow request. On success with data true it flips getFollowState. The
     * !! requires fetchData to have already filled the follow state, or it throws.
     */
    private fun follow(params: Map<String, String>) {
        viewModel.follow(params).observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        if (it.success) { // 可能会校验失败
                            it.data?.let {
                                if (it) {
                                    // Uses postValue, so the flipped value is applied
                                    // asynchronously on the main thread.
                                    viewModel.getFollowState.postValue(!viewModel.getFollowState.value!!)
                                }
                            }
                        } else {
                            Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                Status.ERROR -> {

                }
                Status.LOADING -> {

                }
            }
        })
    }

    /**
     * Callers flip the like flag before calling, so the UI changes at once. The reply either
     * undoes that flip or, on acceptance, reports a like of the shown opus.
     */
    private fun requestLike(params: Map<String, String>) {
        viewModel.postCommonRequest(params).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // On rejection, the opus named by imgId (the shown opus, list items or
                        // both) goes back to the state before the request: status "0" asked to
                        // like, "1" to unlike. It is broadcast on clickLike, so list items holding
                        // the same id follow.
                        if (!it.success) { // 可能会校验失败
                            Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_LONG)
                                .show()
                            // Example: params with imgId "42" and status "0" (a like) give id 42
                            // and like false, so opus 42 returns to unliked.
                            val id = params["imgId"]?.toIntOrNull()
                            val like = params["status"] == "1"
                            if (id != null) {
                                viewModel.getOpusDetail.value?.takeIf { info -> info.id == id }?.let { info ->
                                    info.like = like
                                    viewModel.setOpusDetail(info)
                                }
                                LiveEventBus.get<Pair<Int, Boolean>>("clickLike").post(Pair(id, like))
                            }

                        } else {
                            // Reads the shown opus even when the request came from a grid item,
                            // and posts 3 on "taskStatus" only while that opus is liked.
                            viewModel.getOpusDetail.value?.let {
                                if (it.like) {
                                    LiveEventBus.get<Int>("taskStatus").post(3)
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {

                }
                Status.LOADING -> {

                }
            }
        })
    }


    /**
     * Dispatches by view identity against the binding's views. A view not listed here does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.includedBar.icon -> {
                findNavController().popBackStack()
            }
            binding.photoView -> {
                viewModel.getOpusDetail.value?.let {
                    // Opens the preview with the IMG_DETAIL type, the image url and its md5.
                    findNavController().navigate(R.id.action_to_ImagePreviewFragment,
                        bundleOf("type" to ToolboxType.IMG_DETAIL, "image_url" to it.url, "image_md5" to it.imgMd5))
                }
            }
            binding.shareIcon -> {
                viewModel.getOpusDetail.value?.let {
                    // Toggles the shown opus's like. Example: liked true becomes false and sends
                    // action "1". The opus is set again to refresh the binding, and clickLike
                    // carries the change to grid items with the same id.
                    it.like = !it.like
                    val action = if (it.like) "0" else "1"
                    requestLike(SquareGalleryRequestUtil.imageStatusParams(it.id.toString(), action, it.uid ?: "", it.imgMd5 ?: ""))
                    viewModel.setOpusDetail(it)
                    LiveEventBus.get<Pair<Int, Boolean>>("clickLike").post(Pair(it.id, it.like))
                }
            }
            binding.countView -> {
                // Sends "2" while following, to unfollow. It sends "1" otherwise, including while
                // the follow state is still null.
                val action = if (viewModel.getFollowState.value == true) "2" else "1"
                viewModel.getOpusDetail.value?.let {
                    it.uid?.also {
                        follow(SquareGalleryRequestUtil.statusFidParams(action, it))
                    }
                }
            }
            binding.imageView -> { // 复制提示词
                // Copies the shown prompt text only when it has non-blank content.
                if (binding.hintView.text.isNotBlank()) {
                    ChatUtils.copyToClipboard(requireContext(), binding.hintView.text.toString())
                    Toast.makeText(requireContext(), resources.getString(R.string.clipboard_tips), Toast.LENGTH_LONG).show()
                }
            }
            binding.descView -> {
                viewModel.getOpusDetail.value?.apply {
                    // publishStatus is captured when the dialog opens, so the confirm action
                    // matches the title shown. A published opus calls markImgFavorite with
                    // PUBLISH_CANCEL; an unpublished one calls queryImgStatus with PUBLISH. A null
                    // or empty md5 sends nothing.
                    val publishStatus = published
                    val message = if (publishStatus) {
                        resources.getString(R.string.dialog_title_publish_cancel)
                    } else {
                        resources.getString(R.string.dialog_title_publish)
                    }
                    CommonConfirmDialog(requireActivity()).also { dialog ->
                        dialog.setConfirmListener {
                            viewModel.getOpusDetail.value?.imgMd5?.also {
                                if (it.isNotEmpty()) {
                                    if (publishStatus) {
                                        viewModel.markImgFavorite(it).observe(viewLifecycleOwner, OpusOperationObserver(
                                            OpusOperationType.PUBLISH_CANCEL))
                                    }
                                    else {
                                        viewModel.queryImgStatus(it).observe(viewLifecycleOwner, OpusOperationObserver(
                                            OpusOperationType.PUBLISH))
                                    }
                                }
                            }
                        }
                    }.setTitle(message).setCheckBoxVisible(false)
                        .setButtonTexts(resources.getString(R.string.no), resources.getString(R.string.yes))
                        .setCancelColor(R.color.color_text_value)
                        .setConfirmColor(R.color.color_primary)
                        .show()
                }
            }
            binding.timeView -> {
                // After confirmation, a non-empty md5 is sent through unmarkImgFavorite, and the
                // DELETE observer then leaves the screen on success.
                CommonConfirmDialog(requireActivity()).also { dialog ->
                    dialog.setConfirmListener {
                        viewModel.getOpusDetail.value?.imgMd5?.also {
                            if (it.isNotEmpty()) {
                                viewModel.unmarkImgFavorite(it).observe(viewLifecycleOwner, OpusOperationObserver(
                                    OpusOperationType.DELETE))
                            }
                        }
                    }
                }.setTitle(resources.getString(R.string.dialog_title_delete_opus)).setCheckBoxVisible(false)
                    .setButtonTexts(resources.getString(R.string.no), resources.getString(R.string.yes))
                    .setCancelColor(R.color.color_text_value)
                    .setConfirmColor(R.color.color_primary)
                    .show()
            }
            binding.button -> {
                // Requires a logged-in user. This screen is popped first (its host navigates only
                // while the main fragment is shown), then the opus is opened in the creator on the
                // main fragment's nav host and also posted on "opusDetailModel".
                if (ensureLoggedIn()) {
                    viewModel.getOpusDetail.value?.apply {
                        OaidManager.reportEvent("click_AIplaza_img_use", null)
                        // Resolved before the pop, while this fragment is still attached and
                        // parentFragmentManager and the main back stack entry are reachable.
                        // executePendingTransactions then completes the pop before navigate runs
                        // on the main fragment's host.
                        val creatorNav = navControllerFromMainFragment
                        findNavController().popBackStack()
                        parentFragmentManager.executePendingTransactions()
                        creatorNav.navigate(R.id.navigation_creator, bundleOf("record" to this))
                        LiveEventBus.get<OpusDetailModel>("opusDetailModel").post(this)
                    }
                }
            }
            binding.moreIcon -> {
                val folderList = viewModel.getBoardFolderList.value
                // Reloads the folders with show true, so the move dialog opens once the list
                // arrives.
                loadData(true)
            }
        }
    }

}
