/*
 * Data-binding adapters for the task center: one writes a clamped "done/total" progress text, one
 * swaps a coin icon by received state, and one fills a login-days string resource with the given
 * value.
 */
package com.braranor.boseai.ui.tasks

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.braranor.bose.ai.R

object TaskBindingAdapters {

    /**
     * With requireAll = false, data binding can call this when only one attribute is set, passing
     * the Int default 0 for the missing one.
     */
    @BindingAdapter(value = ["taskCompleteTimes","totalTimes"],requireAll = false)
    @JvmStatic
    fun bindTaskProgress(textView: AppCompatTextView, completeTimes: Int, totalTimes: Int) {
        // Caps the count at the total and then shows a negative count as 0, so 5 of 3 shows "3/3"
        // and -2 of 3 shows "0/3".
        val safeCurrent = if (completeTimes >= totalTimes) totalTimes else completeTimes
        textView.text = "${if(safeCurrent < 0) 0 else safeCurrent}/$totalTimes"
    }


    @BindingAdapter("isReceivedPoints")
    @JvmStatic
    fun bindReceivedPoints(imageview: AppCompatImageView, isReceived: Boolean) {
        val targetSrc = if (isReceived) R.mipmap.icon_received_coin else R.mipmap.icon_unreceived_coin
        imageview.setImageResource(targetSrc)
    }

    @BindingAdapter("continuousLoginDays")
    @JvmStatic
    fun bindContinuousLoginDays(textView: AppCompatTextView, days: String?) {
        // A null value leaves the text view's current text unchanged.
        days?.let {
            val rawText = textView.context.getString(R.string.tasks_center_continuous_login_days)
            textView.text = String.format(java.util.Locale.US, rawText, it)
        }
    }

}
