/*
 * Builds four fixed rows in the order of types, then fills them from two sources. getTypeCounts
 * sets each row's unread count, and getHomeMessages feeds official records through
 * NotificationMsgVM to the first row's subtitle and date. Both refresh in onResume, so returning
 * from a detail page shows updated counts. Row index and types index must stay aligned, because
 * clicks and counts both look up types by position.
 */
package com.braranor.boseai.ui.message.myinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FooterClearRedDotBinding
import app.binding.NotificationMsgBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.DateFormatUtils
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.boseai.ui.message.myinfo.model.NotificationMenuData
import message.MessageRepository

/**
 * notificationMsgFragment, the message centre: one entry per message type with its unread count
 * (msg/typeCount) and, for official notices, the latest one (msg/home). The footer marks them all
 * read. Types as the server numbers them: 1 official, 2 likes, 3 follows, 4 applied works.
 */
class NotificationMsgFragment : BaseFragment() {
    private lateinit var mBinding: NotificationMsgBinding
    private val mMsgVM: NotificationMsgVM by viewModels()
    private val adapter = NotificationMsgAdapter()
    /**
     * Row i of the adapter shows types[i], so adding a type means adding a row at the same index.
     */
    private val types = listOf(1, 2, 3, 4)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_msg, container, false)
        mBinding.title = getString(R.string.msg_center_title)
        mBinding.clickListener = View.OnClickListener { if (it == mBinding.toolbar.icon) findNavController().popBackStack() }
        // Rows start with no subtitle, no date and a count of 0 until the loads below arrive.
        adapter.setNewInstance(mutableListOf(
            NotificationMenuData("icon_msg_official_notification", getString(R.string.official_info_title), null, null, 0),
            NotificationMenuData("icon_msg_received_likes", getString(R.string.likes_title), null, null, 0),
            NotificationMenuData("icon_msg_follow", getString(R.string.follow_me_title), null, null, 0),
            NotificationMenuData("icon_msg_apply", getString(R.string.apply_opus_title), null, null, 0),
        ))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The "all read" footer sits under the list: BaseDataBindingHolder cannot bind BRVAH's footer container.
        FooterClearRedDotBinding.bind(mBinding.root.findViewById<View>(R.id.bottom)!!).footerText.setOnClickListener {
            // Counts reload only after the server confirms that all types are read.
            MessageRepository.markTypesRead(types).observe(viewLifecycleOwner) { if (it.status == Status.SUCCESS) loadCounts() }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val type = types[position]
            // Types 2 and 4 both open ReceivedLikesFragment, and the type argument tells it which
            // list to show.
            val action = when (type) {
                1 -> R.id.action_to_OfficialInfoFragment
                3 -> R.id.action_to_FollowMeFragment
                else -> R.id.action_to_ReceivedLikesFragment
            }
            findNavController().navigate(action, bundleOf("type" to type))
        }
        mBinding.recyclerView.adapter = adapter
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first record is shown as the latest one, and an empty list clears the subtitle and
        // date.
        mMsgVM.mSysRecords.observe(viewLifecycleOwner) { records ->
            val latest = records.firstOrNull()
            adapter.data[0].subtitle = latest?.title
            adapter.data[0].createdAt = latest?.createdAt?.let { DateFormatUtils.formatDate(it, "yyyy-MM-dd HH:mm") }
            adapter.notifyItemChanged(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the first row and the counts refresh after a detail page has
        // marked messages read.
        MessageRepository.getHomeMessages().observe(viewLifecycleOwner) { result ->
            val records = result.data?.data?.sys?.records
            // A failure or missing records keep whatever the VM already holds.
            if (result.status == Status.SUCCESS && records != null) mMsgVM.mSysRecords.value = records
        }
        loadCounts()
    }

    private fun loadCounts() {
        MessageRepository.getTypeCounts().observe(viewLifecycleOwner) { result ->
            val counts = result.data?.data
            if (result.status != Status.SUCCESS || counts == null) return@observe
            // A type missing from the answer shows 0; for example, counts holding only type 2 with
            // 5 give rows 0, 5, 0, 0.
            types.forEachIndexed { i, type -> adapter.data[i].un_read_num = counts.firstOrNull { it.type == type }?.count ?: 0 }
            adapter.notifyItemRangeChanged(0, types.size)
        }
    }
}
