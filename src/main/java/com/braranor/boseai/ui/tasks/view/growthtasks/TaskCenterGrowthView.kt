/*
 * Shows the growth card: the binding's layout is inflated into this frame, and a level text view
 * is added to its root in code, pinned to the top end corner. setLevel rewrites that text from a
 * level answer each time it is called.
 */
package com.braranor.boseai.ui.tasks.view.growthtasks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GrowthTasksBinding
import com.braranor.bose.dataprovider.serverconfig.model.GrowthLevelResp

/** The growth card of the task centre: the user's level and the experience towards the next one. */
class TaskCenterGrowthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mBinding = GrowthTasksBinding.inflate(LayoutInflater.from(context), this, true)
    private val levelText = AppCompatTextView(context).also {
        mBinding.root.addView(it, ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        })
    }

    fun setLevel(data: GrowthLevelResp.Data) {
        // For example, level 3 with 120 of 200 experience reads "Lv.3  120/200".
        levelText.text = "Lv.${data.level}  ${data.exp}/${data.nextExp}"
    }
}
