/*
 * Marks one message type read and then lists that type's like or apply messages. The type
 * argument, which defaults to 2, picks the title, the adapter's display code and the messages
 * fetched. load pulls a page from MessageRepository into the adapter, and page is the counter kept
 * between loads.
 */
package com.braranor.boseai.ui.message.thumpsup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentReceivedLikesBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import message.MessageRepository

/**
 * receivedLikesFragment: likes of the user's works (message type 2) or works others applied
 * (type 4), as "type" says. Opening it marks that type read.
 */
class ReceivedLikesFragment : BaseFragment() {
    private lateinit var mBinding: FragmentReceivedLikesBinding
    private val adapter = ReceivedLikesAdapter()
    private var page = 1

    private val type get() = arguments?.getInt("type") ?: 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_received_likes, container, false)
        mBinding.text = getString(if (type == 4) R.string.apply_opus_title else R.string.likes_title)
        mBinding.clickListener = View.OnClickListener { if (it == mBinding.includedBar.icon) findNavController().popBackStack() }
        // The adapter uses its own codes: type 4 maps to 2, and every other type, such as the
        // default 2, maps to 1.
        adapter.setType(if (type == 4) 2 else 1)
        mBinding.list.layoutManager = LinearLayoutManager(requireContext())
        mBinding.list.adapter = adapter
        // The first load starts only after markTypesRead reports any result other than LOADING,
        // whether success or failure. So the list still appears when marking fails.
        mBinding.refreshLayout.setOnRefreshListener { load(true) }
        // The list loads once its messages are marked read, so going back shows the new counts.
        MessageRepository.markTypesRead(listOf(type)).observe(viewLifecycleOwner) { if (it.status != Status.LOADING) load(true) }
        return mBinding.root
    }

    /** Pull to refresh reloads; there is no load-more row, as BaseDataBindingHolder cannot bind BRVAH's load-more view. */
    private fun load(refresh: Boolean) {
        if (refresh) page = 1
        // A refresh resets page to 1. A failure keeps the old list, and null records count as an
        // empty page, so a refresh that returns no records empties the list.
        MessageRepository.getMessagePage(MessageRepository.buildPageParams(type, page)).observe(viewLifecycleOwner) { result ->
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
