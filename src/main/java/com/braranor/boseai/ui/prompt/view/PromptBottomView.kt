/*
 * A compound view that shows the chosen prompts and forwards use and clear taps to listeners set
 * by its host. The host pushes the choice in through setPrompts, which stores it, updates the
 * count hint and redraws the text. The radio group switches the shown text between keys and
 * values, and the icon shows or hides the content group.
 */
package com.braranor.boseai.ui.prompt.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.LayoutPromptBottomBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.prompt.model.RobotPromptItem

/**
 * The bar under the prompt screen (layout_prompt_bottom_view): how many prompts are chosen and
 * their text, in Chinese (keys) or English (values); clear empties the choice, use hands the
 * English text on.
 */
class PromptBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Property initializers run before init in declaration order, so binding and items already
     * exist when init calls setPrompts.
     */
    private val binding: LayoutPromptBottomBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_prompt_bottom_view, this, true)
    private var items: List<RobotPromptItem> = emptyList()

    init {
        binding.radioGroup.setOnCheckedChangeListener { _, _ -> showText() }
        binding.iconView.setOnClickListener {
            binding.contentGroup.visibility = if (binding.contentGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Starts with an empty choice, so the hint shows a count of zero and the text is empty.
        setPrompts(emptyList())
    }

    fun setPrompts(chosen: List<RobotPromptItem>) {
        items = chosen
        binding.hintText.text = context.getString(R.string.robot_prompt_select_count, chosen.size)
        showText()
    }

    /** The chosen prompts' English text, comma separated, as a drawing prompt takes it. */
    fun getPromptText(): String = items.joinToString(",") { it.value }

    fun setOnUseListener(listener: (String) -> Unit) {
        // The listener always gets the values, whichever radio is checked. With nothing chosen it
        // gets an empty string, which the fragment rejects with a toast.
        binding.confirmButton.setOnClickListener { listener(getPromptText()) }
    }

    fun setOnClearListener(listener: () -> Unit) {
        binding.cancelButton.setOnClickListener { listener() }
    }

    private fun showText() {
        binding.titleText.text = if (binding.firstRadio.isChecked) items.joinToString(",") { it.key } else getPromptText()
    }
}
