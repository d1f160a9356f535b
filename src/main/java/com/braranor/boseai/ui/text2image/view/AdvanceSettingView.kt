/*
 * Builds five slider rows from a table of key, range, step and default, plus two popup menus, a
 * text row and a seed field. All of these stay hidden until the expand icon is tapped. addParams
 * writes the values into a task request only while the checkbox is on, and applyParams reads a
 * work's values back and switches the panel on. Instance state bypasses the children: the panel
 * saves its own checkbox and a request-shaped JSON of its values, then restores through
 * applyParams.
 */
package com.braranor.boseai.ui.text2image.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.AdvanceMenuItemBinding
import app.binding.AdvanceSettingViewBinding
import app.binding.ItemAdvanceProgressBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.ui.text2image.Text2ImageHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.roundToInt

/**
 * The advanced settings panel of the creation screens (layout_advance_setting_view): steps,
 * sampler, denoising, HR scale, HR steps, HR upscaler, negative prompt, CFG scale and seed. Switched
 * on by its checkbox, its values go into a task request under the keys a work's info shows
 * (ImgGenerateInfoViewModel); the expand icon shows and hides the rows. The ranges, defaults and
 * menu choices are placeholders: nothing in the code gives them.
 */
class AdvanceSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** A slider row: its request key, range, step and default; a step of 1 or more sends whole numbers. */
    private class Slider(val row: ItemAdvanceProgressBinding, val key: String, val from: Float, val to: Float, val step: Float, val default: Float)

    // The binding's names are not the rows': progressItem1 is cfg scale, 2 denoising, 3 HR scale,
    // 4 HR steps, 5 steps; menuItem1 the HR upscaler, menuItem2 the sampler; descText the VIP mark.
    private val mBinding: AdvanceSettingViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_advance_setting_view, this, true)
    /**
     * This order is both the order of the titles in init and the order of the keys written to a
     * request. For example, denoising runs from 0 to 1 in steps of 0.05 and starts at 0.7.
     */
    private val sliders = listOf(
        Slider(mBinding.progressItem5, "steps", 1f, 50f, 1f, 20f),
        Slider(mBinding.progressItem2, "denoising_strength", 0f, 1f, 0.05f, 0.7f),
        Slider(mBinding.progressItem3, "hr_scale", 1f, 2f, 0.05f, 2f),
        Slider(mBinding.progressItem4, "hr_second_pass_steps", 0f, 50f, 1f, 10f),
        Slider(mBinding.progressItem1, "cfg_scale", 1f, 30f, 0.5f, 7f)
    )
    /**
     * The first entry of each list is shown until the user picks another.
     */
    private val samplers = listOf("Euler a", "Euler", "DPM++ 2M Karras", "DDIM")
    private val upscalers = listOf("Latent", "R-ESRGAN 4x+", "ESRGAN_4x", "Lanczos")
    private var mExpand = false

    init {
        val titles = listOf(R.string.advance_step, R.string.advance_draw, R.string.advance_scale, R.string.advance_hr, R.string.advance_prompt)
        // Each slider takes the title at its own index, so reordering either list changes which
        // title a row shows.
        sliders.forEachIndexed { i, s ->
            s.row.title.setText(titles[i])
            s.row.slider.valueFrom = s.from
            s.row.slider.valueTo = s.to
            s.row.slider.stepSize = s.step
            // The listener is set before the default is applied, so the value text follows every
            // later change, including values set by applyParams.
            s.row.slider.setOnValueChangeListener { _, value, _ -> s.row.value.text = format(s, value) }
            s.row.slider.setValue(s.default)
            s.row.value.text = format(s, s.row.slider.value)
        }
        initMenu(mBinding.menuItem2, R.string.advance_sampler, samplers)
        initMenu(mBinding.menuItem1, R.string.advance_algorithm, upscalers)
        mBinding.textItem.advanceTitle.setText(R.string.advance_negative)
        mBinding.editItem.itemTitle.setText(R.string.advance_seed)
        // Shows -1 as the default seed; -1 is also sent whenever the field holds no number.
        mBinding.editItem.itemValue.setText("-1")
        showRows()
        mBinding.icon.setOnClickListener {
            // The helper is given the state the panel is about to take; then the flag flips and
            // the rows follow it.
            Text2ImageHelper.animateRotation(mBinding.icon, !mExpand)
            mExpand = !mExpand
            showRows()
        }
    }

    private fun initMenu(row: AdvanceMenuItemBinding, title: Int, choices: List<String>) {
        row.titleText.setText(title)
        // Starts on the first choice, so each choice list must hold at least one entry.
        row.valueText.text = choices[0]
        row.root.setOnClickListener {
            PopupMenu(context, row.root).apply {
                choices.forEach { menu.add(it) }
                // Returning true marks the pick as handled, and the row keeps the chosen title as
                // its value.
                setOnMenuItemClickListener { item -> row.valueText.text = item.title; true }
                show()
            }
        }
    }

    private fun showRows() {
        // Every slider row and the four other rows are shown or hidden together; the checkbox and
        // the icon are not touched.
        val rows = sliders.map { it.row.root } + listOf(mBinding.menuItem1.root, mBinding.menuItem2.root,
            mBinding.textItem.root, mBinding.editItem.root)
        rows.forEach { it.visibility = if (mExpand) View.VISIBLE else View.GONE }
    }

    private fun format(s: Slider, value: Float): String =
        if (s.step >= 1f) value.roundToInt().toString() else "${(value * 100).roundToInt() / 100.0}"

    private fun valueOf(s: Slider): Number =
        if (s.step >= 1f) s.row.slider.value.roundToInt() else (s.row.slider.value * 100).roundToInt() / 100.0

    fun setNegativePrompt(prompt: String) {
        mBinding.textItem.advanceValue.setText(prompt)
    }

    /** When switched on, adds its values to a task request (HR scale replaces the basic settings'). */
    fun addParams(json: JsonObject) {
        // Nothing is added while the checkbox is off, so the request keeps the basic settings'
        // values.
        if (mBinding.checkBox.isChecked) putValues(json)
    }

    private fun putValues(json: JsonObject) {
        sliders.forEach { json.addProperty(it.key, valueOf(it)) }
        json.addProperty("sampler_name", mBinding.menuItem2.valueText.text.toString())
        json.addProperty("hr_upscaler", mBinding.menuItem1.valueText.text.toString())
        // A seed that does not parse as a whole number, an empty field included, is sent as -1.
        json.addProperty("seed", mBinding.editItem.itemValue.text.toString().toLongOrNull() ?: -1L)
        json.addProperty("negative_prompt", mBinding.textItem.advanceValue.text.toString().trim())
    }

    /** A work's request ("draw the same"): one the panel was on for (it has steps) switches it on with its values. */
    fun applyParams(params: Map<String, String>?) {
        // No params, or a request without steps, leaves the panel and its checkbox as they are.
        if (params == null || !params.containsKey("steps")) return
        mBinding.checkBox.isChecked = true
        // A value that does not parse as a number is skipped, and that slider stays where it was.
        sliders.forEach { s -> params[s.key]?.toFloatOrNull()?.let { s.row.slider.setValue(it) } }
        params["sampler_name"]?.let { mBinding.menuItem2.valueText.text = it }
        params["hr_upscaler"]?.let { mBinding.menuItem1.valueText.text = it }
        params["seed"]?.let { mBinding.editItem.itemValue.setText(it) }
        params["negative_prompt"]?.let { mBinding.textItem.advanceValue.setText(it) }
    }

    // The rows' views share their ids (item_advance_*.xml), so one row's saved state would come back
    // into all: the panel keeps its rows' values itself, as a request holds them, and no child saves.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /**
     * The values are saved even while the panel is off, so a restore brings back what the user
     * set.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("super", super.onSaveInstanceState())
        putBoolean("on", mBinding.checkBox.isChecked)
        // Uses the same keys that putValues writes to a request, so applyParams can read them
        // back.
        putString("values", JsonObject().also { putValues(it) }.toString())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val saved = state as Bundle
        super.onRestoreInstanceState(saved.getParcelable("super"))
        // Every saved value is a JSON primitive read as text: steps 20 is stored as "20", which
        // toFloatOrNull turns back into 20.0.
        applyParams(JsonParser.parseString(saved.getString("values")).asJsonObject.entrySet().associate { it.key to it.value.asString })
        // Set after applyParams, which always switches the checkbox on because the saved values
        // hold steps; this line puts back the saved on or off state.
        mBinding.checkBox.isChecked = saved.getBoolean("on")
    }
}
