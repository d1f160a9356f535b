/*
 * Fetches one type of message a page at a time and marks each message read when the adapter posts
 * the readMsg event. onCreateView wires up the back icon, the list and pull-to-refresh, subscribes
 * to readMsg and starts the first load. load asks MessageRepository for a page and either replaces
 * or extends the adapter's data. page is the only state kept between loads, and the loader and the
 * read handler share the adapter's data list.
 */
package com.braranor.boseai.ui.message.officialinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OfficialInfoFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.jeremyliao.liveeventbus.LiveEventBus
import message.MessageRepository

/**
 * officialInfoFragment: the official notices (message type "type"). Expanding an unread one posts
 * readMsg (OfficialInfoAdapter); that message is then marked read (msg/read/{msgId}) and loses its dot.
 */
class OfficialInfoFragment : BaseFragment() {
    private lateinit var mBinding: OfficialInfoFragmentBinding
    private val adapter = OfficialInfoAdapter()
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_official_info, container, false)
        mBinding.text = getString(R.string.official_info_title)
        mBinding.setOnClickListener(View.OnClickListener { if (it == mBinding.header.icon) findNavController().popBackStack() })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { load(true) }
        // The event carries the message id and its adapter position. This observer and the one
        // inside it are both bound to the view's lifecycle, so no events arrive after the view is
        // destroyed.
        LiveEventBus.get<Pair<Int, Int>>("readMsg").observe(viewLifecycleOwner) { (id, position) ->
            MessageRepository.markTypeRead(id).observe(viewLifecycleOwner) { result ->
                if (result.status == Status.SUCCESS && result.data?.success == true && position in adapter.data.indices) {
                    // The position is checked again when the reply arrives, because a refresh in
                    // between may have shortened the list. If the call fails or the reply is not a
                    // success, the item keeps its status.
                    adapter.data[position].status = 0
                    adapter.notifyItemChanged(position)
                }
            }
        }
        load(true)
        return mBinding.root
    }

    /** Pull to refresh reloads; there is no load-more row, as BaseDataBindingHolder cannot bind BRVAH's load-more view. */
    private fun load(refresh: Boolean) {
        if (refresh) page = 1
        // The type defaults to 1 when no argument is given. LOADING results are skipped, so the
        // spinner stays on until the final result. A failed or empty reply leaves the list as it
        // is, and page only advances after a success.
        MessageRepository.getMessagePage(MessageRepository.buildPageParams(arguments?.getInt("type") ?: 1, page)).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            mBinding.refreshLayout.isRefreshing = false
            val data = result.data?.data
            if (result.status != Status.SUCCESS || data == null) {
                return@observe
            }
            page++
            val records = data.records ?: mutableListOf()
            if (refresh) adapter.setNewInstance(records) else adapter.addData(records)
        }
    }
}
