/*
 * Loads the user's points records page by page and inserts a day header before the first record of
 * each new day. Refresh and load-more both go through loadPage. On refresh it resets the view
 * model's page and lastDay, then turns each page into header and record items for the adapter.
 * lastDay carries over from one page to the next, so a day that spans two pages gets only one
 * header.
 */
package com.braranor.boseai.ui.points.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ads.points.PointsRecordItem
import app.binding.PointsRecordFragmentBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.ui.points.order.adapter.PointsRecordAdapter
import record.RecordViewModel

/** The points the user spent, a page at a time, under a header for each day. */
class PointsRecordFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: PointsRecordFragmentBinding
    private val mViewModel: RecordViewModel by viewModels()
    private val mAdapter = PointsRecordAdapter()
    private var lastDay: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_points_record, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setLabel(getString(R.string.point_order_title))
        mBinding.setClickListener(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadPage(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadPage(true) }
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        if (refresh) {
            // These two must be reset together. A stale lastDay would suppress the header of the
            // first record after a refresh.
            mViewModel.page = 1
            lastDay = null
        }
        mViewModel.fetchPointsRecords().observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            mBinding.refreshLayout.isRefreshing = false
            val data = result.data?.data
            if (result.status != Status.SUCCESS || data == null) {
                mAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            val items = mutableListOf<PointsRecordItem>()
            data.records?.forEach { record ->
                val day = record.createdAt?.take(10)
                // The day is the first 10 characters of createdAt. Records with prefixes A, A, B
                // produce header A, record, record, header B, record. A null createdAt on the
                // first record equals the initial null lastDay, so that record gets no header.
                if (day != lastDay) items.add(PointsRecordItem(true, day))
                lastDay = day
                items.add(PointsRecordItem(record))
            }
            if (refresh) mAdapter.setList(items) else mAdapter.addData(items)
            // Paging ends on an empty page or when current reaches pages, for example current 3
            // with pages 3. A failure above instead calls loadMoreFail, which lets the load be
            // retried.
            if (data.records.isNullOrEmpty() || data.current >= data.pages) mAdapter.loadMoreModule.loadMoreEnd()
            else mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.toolbar.icon) findNavController().navigateUp()
    }
}
