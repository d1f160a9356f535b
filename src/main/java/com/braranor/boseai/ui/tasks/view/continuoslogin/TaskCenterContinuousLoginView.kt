/*
 * Shows the consecutive-login reward row: a horizontal list of ContinuousLoginItem entries under a
 * subtitle that holds the day count. The binding is inflated straight into this frame, and the
 * adapter is attached once at construction. After that, setDays can be called any number of times
 * to refresh both.
 */
package com.braranor.boseai.ui.tasks.view.continuoslogin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TaskCenterContinuousLoginBinding
import com.braranor.bose.ai.R
import model.ContinuousLoginItem

/** The 7-day login reward row with the count of days logged in. */
class TaskCenterContinuousLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mBinding = DataBindingUtil.inflate<TaskCenterContinuousLoginBinding>(LayoutInflater.from(context), R.layout.view_task_center_continous_login, this, true)
    private val mAdapter = ContinuousLoginPointsListAdapter()

    init {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Replaces the adapter's whole list, and the subtitle gets the day count as plain text, so 3
     * becomes "3".
     */
    fun setDays(days: Int, list: List<ContinuousLoginItem>) {
        mBinding.subtitle = days.toString()
        mAdapter.setList(list)
    }
}
