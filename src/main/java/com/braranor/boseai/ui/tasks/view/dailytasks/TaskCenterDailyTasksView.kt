/*
 * Shows the daily tasks as a vertical list: each row is bound to its TaskItemModel, and the row's
 * status text passes taps on to onGoClick. setTasks hands a whole new list to the adapter.
 * onGoClick may be set or changed at any time, because every tap reads it again.
 */
package com.braranor.boseai.ui.tasks.view.dailytasks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ItemDailyTasksBinding
import app.binding.ViewTaskCenterDailyTasksBinding
import com.braranor.bose.ai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/** The daily task list of the task centre. */
class TaskCenterDailyTasksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mBinding = DataBindingUtil.inflate<ViewTaskCenterDailyTasksBinding>(LayoutInflater.from(context), R.layout.view_task_center_daily_tasks, this, true)
    private val mAdapter = object : BaseQuickAdapter<TaskItemModel, BaseDataBindingHolder<ItemDailyTasksBinding>>(R.layout.item_daily_tasks) {
        override fun convert(holder: BaseDataBindingHolder<ItemDailyTasksBinding>, item: TaskItemModel) {
            holder.dataBinding?.setTaskItem(item)
            // A tap on a complete task does nothing, and so does any tap while onGoClick is null;
            // for example, complete_num 3 with times 3 is ignored.
            holder.dataBinding?.statusText?.setOnClickListener { if (!item.isComplete) onGoClick?.invoke(item) }
        }
    }

    /** Told the task whose 去完成 was tapped. */
    var onGoClick: ((TaskItemModel) -> Unit)? = null

    init {
        mBinding.taskList.layoutManager = LinearLayoutManager(context)
        mBinding.taskList.adapter = mAdapter
    }

    fun setTasks(list: List<TaskItemModel>) = mAdapter.setList(list)
}
