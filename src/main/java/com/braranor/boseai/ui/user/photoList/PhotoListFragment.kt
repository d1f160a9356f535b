package com.braranor.boseai.ui.user.photoList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentPhotoListBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.AlbumHistoryResp
import com.braranor.boseai.ui.user.photoList.adapter.PhotoListAdapter
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import user.session.UserSession

/** The user's AI photos (aiPhotoListFragment): POST painting/history, a record (a photo) a row, paged on scroll. */
class PhotoListFragment : BaseFragment() {
    private lateinit var binding: FragmentPhotoListBinding
    private val adapter = PhotoListAdapter()
    private var pageNum = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.title = getString(R.string.album_fragment)
        binding.clickListener = View.OnClickListener { findNavController().popBackStack() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photoList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.photoList.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(pageNum + 1) }
        load(1)
    }

    private fun load(page: Int) {
        AlbumHistoryRequest(page).asLiveData().observe(viewLifecycleOwner) { result ->
            val data = result.data?.data
            if (page > 1 && (result.status == Status.ERROR || (result.status == Status.SUCCESS && data == null))) adapter.loadMoreModule.loadMoreFail()
            if (result.status != Status.SUCCESS || data == null) return@observe
            if (page == 1) adapter.setNewInstance(data.records) else data.records?.let { adapter.addData(it) }
            pageNum = page
            if (data.current >= data.pages) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
    }

    class AlbumHistoryRequest(private val pageNum: Int) : NetworkBoundResource<AlbumHistoryResp>(AppExecutors()) {
        override fun createCall(): LiveData<ApiResponse<AlbumHistoryResp>> {
            val body = Gson().toJson(mapOf("pageNum" to "$pageNum", "pageSize" to "20"))
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.api.getAlbumHistory(UserSession.getInstance().token, body)
        }
    }
}
