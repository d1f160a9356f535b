/*
 * Binds each StyleBean row: the title comes from a string resource filled with the bean's sname,
 * the ratio label shows the bean's progress text, and a StyleSlider starts at that value. Moving
 * the slider writes the new value back into the same bean as two-decimal text and refreshes the
 * label, so the adapter's data always holds the latest slider choices.
 */
package com.braranor.boseai.ui.text2image.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.model.StyleBean
import com.braranor.boseai.ui.text2image.view.seekbar.BaseSlider
import com.braranor.boseai.ui.text2image.view.seekbar.StyleSlider
import java.util.Locale

class StyleCheckListAdapter(layoutResId: Int) :
    BaseQuickAdapter<StyleBean, StyleCheckListAdapter.AddViewHolder>(layoutResId) {

    override fun convert(holder: AddViewHolder, item: StyleBean) {
        // 文本框
        holder.setText(
            R.id.item_style_check_title,
            String.format(
                Locale.US,
                context.getString(R.string.style_ratio),
                item.sname,
            )
        )
        // 比例文本框
        val view: AppCompatTextView = holder.getView(R.id.item_style_check_ratio)
        // 滑动条
        val slider: StyleSlider = holder.getView(R.id.item_style_check_progress)
        // item.progress is shown as stored text; a slider move stores and shows it with two
        // decimals, so the label format can change after the first drag.
        view.text = item.progress
        // toFloat throws NumberFormatException if progress is not numeric text, so every bean must
        // carry a parseable value.
        slider.setValue(item.progress.toFloat())
        slider.setOnValueChangeListener { _, value, _ ->
            item.progress = String.format(Locale.US, "%.2f", value)
            view.text = item.progress
        }
    }

    inner class AddViewHolder(view: View) : BaseViewHolder(view)

}
