/*
 * Holds the task center's point total, starting at 0, and its growth task list as LiveData. Each
 * LiveData is created on first access and then reused.
 */
package com.braranor.boseai.ui.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braranor.bose.dataprovider.serverconfig.model.GrowthTasksResp

class TaskCenterViewModel : ViewModel() {
    private val pointsLazy = lazy { MutableLiveData(0) }
    val points: MutableLiveData<Int> get() = pointsLazy.value

    private val growthTasksLazy = lazy { MutableLiveData<MutableList<GrowthTasksResp.DataItem>>() }
    /**
     * This LiveData starts with no value, so observers get nothing until a list is posted or set.
     */
    val growthTasks: MutableLiveData<MutableList<GrowthTasksResp.DataItem>> get() = growthTasksLazy.value

}
