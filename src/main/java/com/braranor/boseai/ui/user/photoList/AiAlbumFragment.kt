package com.braranor.boseai.ui.user.photoList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AiAlbumFragmentBinding
import app.binding.AiAlbumItemBinding
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.database.AppDatabase
import com.braranor.bose.dataprovider.database.data.AIAlbumData
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * The AI album tab of the own userHomeFragment: the albums kept in AIAlbumDao, here the one album of
 * the user's AI photos (category 0), its cover and count from the first page of painting/history.
 * An album opens aiPhotoListFragment.
 */
class AiAlbumFragment : Fragment() {
    private val adapter = object : BaseQuickAdapter<AIAlbumData, BaseDataBindingHolder<AiAlbumItemBinding>>(R.layout.item_ai_album) {
        override fun convert(holder: BaseDataBindingHolder<AiAlbumItemBinding>, item: AIAlbumData) {
            holder.dataBinding?.item = item
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AiAlbumFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, _ -> requireParentFragment().findNavController().navigate(R.id.action_to_PhotoListFragment) }
        AppDatabase.getInstance().aiAlbumDao.allLive.observe(viewLifecycleOwner) { adapter.setList(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        PhotoListFragment.AlbumHistoryRequest(1).asLiveData().observe(viewLifecycleOwner) { result ->
            val records = result.data?.data?.records
            if (result.status != Status.SUCCESS || records == null) return@observe
            val photos = records.flatMap { it.list.orEmpty() }
            AppDatabase.getInstance().aiAlbumDao.insert(AIAlbumData(null, photos.firstOrNull()?.image ?: "",
                getString(R.string.album_fragment), photos.size, 0, 0, 0, 0))
        }
    }
}
