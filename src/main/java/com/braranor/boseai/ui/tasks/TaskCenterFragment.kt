/*
 * Shows today's growth tasks, the user's points and growth level, and sends the user to the place
 * where each task is done. MainVM's points drive the task list: each emission stores the points in
 * TaskCenterViewModel and fetches the tasks again. The view model's growthTasks then feeds
 * dailyTasksView as TaskItemModel rows. The growth level is fetched once per view, and tapping a
 * task's go button dispatches on its type in goDo.
 */
package com.braranor.boseai.ui.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.TaskCenterBinding
import base.BaseFragment
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.GrowthTasksResp
import com.braranor.boseai.MainVM
import com.braranor.boseai.ui.chat.ChatType
import com.braranor.boseai.ui.tasks.view.dailytasks.TaskItemModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import growth.data.GrowthRepository

/** Task centre: the user's points, today's tasks with their progress, and the growth level. */
class TaskCenterFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: TaskCenterBinding
    private val mViewModel: TaskCenterViewModel by viewModels()
    private val mMainVM: MainVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_center, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setLabel(getString(R.string.tasks_center_title))
        mBinding.setClickListener(this)
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tasks are loaded only from the points observer below, so none show until MainVM's points
        // LiveData has a value.
        super.onViewCreated(view, savedInstanceState)
        // The tasks are asked again whenever the points change, so a task just done shows done.
        mMainVM.getPoints().observe(viewLifecycleOwner) { mViewModel.points.value = it; loadTasks() }
        mViewModel.growthTasks.observe(viewLifecycleOwner) { list -> mBinding.dailyTasksView.setTasks(list.map { toTaskItem(it) }) }
        mBinding.dailyTasksView.onGoClick = { goDo(it.type) }
        GrowthRepository.INSTANCE.getGrowthLevel().observe(viewLifecycleOwner) { result ->
            if (result.status == Status.SUCCESS) result.data?.data?.let { mBinding.growthView.setLevel(it) }
        }
    }

    /**
     * Each call observes a fresh request. Only a success updates growthTasks; a failed fetch keeps
     * the previous list.
     */
    private fun loadTasks() = GrowthRepository.INSTANCE.getGrowthTasks().observe(viewLifecycleOwner) { result ->
        if (result.status == Status.SUCCESS) result.data?.data?.let { mViewModel.growthTasks.value = it }
    }

    /** The task's name by its type, the code the app posts on "taskStatus" when one is done. */
    private fun toTaskItem(task: GrowthTasksResp.DataItem): TaskItemModel {
        // Types 1 to 4 and 6 get fixed titles. Any other type gets the generic title.
        val title = when (task.type) {
            1 -> "每日签到"
            2 -> "发布作品"
            3 -> "点赞作品"
            4 -> "分享作品"
            6 -> "设置生日"
            else -> "任务"
        }
        // The task's point, total and count are passed through unchanged.
        return TaskItemModel(task.type, title, null, task.point, task.total, task.count, "去完成")
    }

    /**
     * 去完成: the screen where a task of this type is done, a tab of the main page or the fortune
     * screen (as the gallery's header opens it), where the birthday is set. The daily sign-in (1)
     * is done here, completed as MainActivity completes the tasks the screens report.
     */
    private fun goDo(type: Int) {
        if (type == 1) return mMainVM.completeTask(viewLifecycleOwner, 1)
        if (type == 6) return findNavController().navigate(R.id.action_to_DivineFragment, bundleOf("type" to ChatType.TEMPLATE,
            "request" to null, "title" to "AI运势", "templateId" to 65))
        // Types 1 and 6 returned above. Any type other than 2, 3 or 4 does nothing.
        val tab = when (type) {
            2 -> R.id.navigation_creator
            3 -> R.id.navigation_gallery
            4 -> R.id.navigation_toolbox
            else -> return
        }
        // The activity is taken first because the pop below removes this fragment, and
        // requireActivity would then throw.
        val activity = requireActivity()
        findNavController().popBackStack(R.id.mainFragment, false)
        // Runs the pop now, so the main fragment is back in place before its tab is changed.
        parentFragmentManager.executePendingTransactions()
        // Setting selectedItemId triggers the bottom navigation's own listener, just as a user tap
        // on that tab would.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
    }

    override fun onClick(v: View?) {
        if (v == mBinding.toolbar.icon) findNavController().navigateUp()
    }
}
