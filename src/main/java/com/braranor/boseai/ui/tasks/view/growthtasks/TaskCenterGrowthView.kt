package com.braranor.boseai.ui.tasks.view.growthtasks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.GrowthTasksBinding

/** The growth-task card of the task centre. */
class TaskCenterGrowthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mBinding = GrowthTasksBinding.inflate(LayoutInflater.from(context), this, true)
}
