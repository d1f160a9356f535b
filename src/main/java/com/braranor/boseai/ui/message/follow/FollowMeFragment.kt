/*
 * Shows a paged list of follow messages through FollowMeAdapter's load-more module and
 * pull-to-refresh. Creating the view first asks MessageRepository to mark this type read. The
 * first page loads only once that call finishes, whether or not it succeeded. load keeps the next
 * page number in page, and followBack flips a record's follow state in place after a successful
 * follow call.
 */
package com.braranor.boseai.ui.message.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FollowMeListBinding
import app.gallery.request.SquareGalleryRequestUtil
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp
import message.MessageRepository

/**
 * followMeFragment: who followed the user (message type "type"), newest first. Opening it marks
 * those messages read. The button follows back (or, on "互相关注", unfollows) the record's follower.
 */
class FollowMeFragment : BaseFragment() {
    private lateinit var mBinding: FollowMeListBinding
    private val adapter = FollowMeAdapter()
    /**
     * The next page to request; it moves on only after a successful load.
     */
    private var page = 1

    /**
     * 3 when the fragment has no arguments.
     */
    private val type get() = arguments?.getInt("type") ?: 3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_me_list, container, false)
        mBinding.searchKeyword = getString(R.string.follow_me_title)
        mBinding.clickListener = View.OnClickListener { if (it == mBinding.toolbar.icon) findNavController().popBackStack() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { load(true) }
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        // A child click in a row sends that row's record and position.
        adapter.setOnItemChildClickListener { _, _, position -> followBack(adapter.getItem(position), position) }
        // The list loads once its messages are marked read, so going back shows the new counts.
        MessageRepository.markTypesRead(listOf(type)).observe(viewLifecycleOwner) { if (it.status != Status.LOADING) load(true) }
        return mBinding.root
    }

    private fun followBack(record: MsgPageResp.Record, position: Int) {
        // Records without a uid are ignored.
        val uid = record.uid ?: return
        // isGz picks the status code sent: "2" when the follower is already followed, "1"
        // otherwise.
        SquareGalleryRequestUtil.followUser(SquareGalleryRequestUtil.statusFidParams(if (record.isGz) "2" else "1", uid)).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            if (result.status == Status.SUCCESS && result.data?.success == true) {
                // The local flag flips only on success, so just that row rebinds and the list is
                // not reloaded.
                record.isGz = !record.isGz
                adapter.notifyItemChanged(position)
            } else {
                Toast.makeText(requireContext(), result.data?.errorMessage ?: result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Pull to refresh reloads the first page; the load-more row asks the next. */
    private fun load(refresh: Boolean) {
        if (refresh) page = 1
        MessageRepository.getMessagePage(MessageRepository.buildPageParams(type, page)).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            // The refresh spinner stops on any finished result, success or failure.
            mBinding.refreshLayout.isRefreshing = false
            val data = result.data?.data
            if (result.status != Status.SUCCESS || data == null) {
                adapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            // Example: after page 1 loads, page becomes 2 and the next load-more asks for 2. A
            // failed load leaves page unchanged, so the retry asks for the same page.
            page++
            val records = data.records ?: mutableListOf()
            // A refresh replaces the rows and a load-more appends; a null records list counts as
            // empty.
            if (refresh) adapter.setNewInstance(records) else adapter.addData(records)
            // When the server's current page reaches its page count, for example 3 of 3, load-more
            // ends; otherwise it waits for the next scroll.
            if (data.current >= data.pages) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
