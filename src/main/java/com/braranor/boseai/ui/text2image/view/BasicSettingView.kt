/*
 * Shows the basic text-to-image settings panel from one data-binding layout: a three-column grid
 * of image sizes, two radio buttons for the chosen size's two ratio entries, a four-column grid of
 * image counts, and two check boxes. A click on either grid replaces that adapter's list with a
 * helper-built copy carrying the new selection. A size click also moves mRadioPosition and
 * rewrites the radio labels. Callers read the choices through getImageSize, getImageCount,
 * getPublicMode and isRestoreFaces, and push choices back through applyParams, which
 * instance-state restore also uses. A header icon collapses the panel to 50dp and expands it back
 * to the height recorded on first layout.
 */
package com.braranor.boseai.ui.text2image.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.LayoutBasicSettingViewBinding
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.boseai.ui.text2image.Text2ImageHelper
import com.braranor.boseai.ui.text2image.adapter.BasicImageCountAdapter
import com.braranor.boseai.ui.text2image.adapter.BasicImageRatioAdapter
import com.braranor.boseai.ui.text2image.model.ImageCountBean
import com.braranor.boseai.ui.text2image.model.ImageSizeBean
import decoration.SpacingItemDecoration

class BasicSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutBasicSettingViewBinding? = null
    /**
     * Throws if read before init inflates the layout, so every binding access must come after that
     * step.
     */
    private val mBinding: LayoutBasicSettingViewBinding get() = _binding!!

    // 通过接口将选中状态回传给上层
    interface OnRatioChangeListener {
        fun onRatioChanged(isRight: Boolean)
    }

    private var mListener: OnRatioChangeListener? = null

    /**
     * Expanded height, captured once on the first global layout; the collapse and expand
     * animations run between it and mDefaultHeight.
     */
    private var mViewHeight = 0
    private var mDefaultHeight = ScreenUtils.dpToPx(context, 50f)
    private lateinit var mImageRatioAdapter: BasicImageRatioAdapter
    private lateinit var mImageCountAdapter: BasicImageCountAdapter
    private var mRadioData: List<ImageSizeBean>? = null
    /**
     * Starts true because the panel first lays out fully open, which is why the height captured at
     * first layout is the expanded one.
     */
    private var mExpand = true
    /**
     * Index into mRadioData of the chosen size; it drives the radio labels, getImageSize and
     * hrScale.
     */
    private var mRadioPosition = 0

    init {
        _binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_basic_setting_view, this, true
        )
        // Must run before updateRatioLabels, because it loads mRadioData, which the labels read.
        initImageSizeView()
        updateRatioLabels()
        initImageCountView()
        initExpandButton()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (height > mViewHeight) {
                    mViewHeight = height  // 记录展开时的高度
                }
                // Removed after the first callback, so the height is sampled only once and later
                // layouts, including animation frames, cannot overwrite it.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private val hrScale: Float
        get() {
            // With radioOn checked the scale is 1; otherwise it depends on the size row. For
            // example, radioOff at position 2 gives 1.5 and at position 5 gives 1.875.
            return when (mRadioPosition) {
                0 -> if (mBinding.radioOn.isChecked) 1f else 2f
                1, 2, 3 -> if (mBinding.radioOn.isChecked) 1f else 1.5f
                4, 5 -> if (mBinding.radioOn.isChecked) 1f else 1.875f
                else -> 1f
            }
        }

    private fun animateHeight(from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 400
            addUpdateListener { anim ->
                val value = anim.animatedValue as Int
                // Reassigning layoutParams, rather than only changing height, is what makes the
                // view request a new layout on each frame.
                val params = layoutParams
                params.height = value
                layoutParams = params
            }
        }.start()
    }

    private fun initImageCountView() {
        mBinding.list.apply {
            // Vertical scrolling is disabled, so the grid lays out every item inside the panel
            // instead of scrolling.
            layoutManager = object : GridLayoutManager(context, 4) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(SpacingItemDecoration(context))
            mImageCountAdapter = BasicImageCountAdapter(R.layout.item_basic_image_count)
            adapter = mImageCountAdapter
            mImageCountAdapter.setNewInstance(Text2ImageHelper.buildImageCounts().toMutableList())
            // Each click replaces the whole list with the helper's result for the clicked position
            // rather than toggling one item.
            mImageCountAdapter.setOnItemClickListener { adapter, view, position ->
                mImageCountAdapter.setNewInstance(getCountItems(position))
            }
        }
    }

    private fun getCountItems(position: Int): MutableList<ImageCountBean> {
        return Text2ImageHelper.selectImageCount(mImageCountAdapter.data, position).toMutableList()
    }

    private fun initExpandButton() {
        mBinding.icon.setOnClickListener {
            // Collapses from the recorded height to 50dp, or expands back; mExpand is flipped only
            // after the animation and the icon rotation have read its old value.
            if (mExpand) {
                animateHeight(mViewHeight, mDefaultHeight)
            } else {
                animateHeight(mDefaultHeight, mViewHeight)
            }
            Text2ImageHelper.animateRotation(mBinding.icon, mExpand)
            mExpand = !mExpand
        }
    }

    private fun updateRatioLabels() {
        // Each call re-checks radioOn, so picking a new size also resets hrScale to 1.
        mBinding.radioOn.isChecked = true
        // The labels come from entries 0 and 1 of the chosen size's image_ratio; with no size data
        // they are left unchanged.
        mRadioData?.get(mRadioPosition)?.image_ratio?.let { imageRatios ->
            mBinding.radioOn.text = "${imageRatios[0].ratio} ${imageRatios[0].integral}积分/张"
            mBinding.radioOff.text = "${imageRatios[1].ratio} ${imageRatios[1].integral}积分/张"
        }
        // Each call sets a new listener that replaces the previous one; it only forwards to
        // mListener, which may still be null.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            // 通过接口回传选中项的状态
            when (checkedId) {
                R.id.basic_ratio_left -> mListener?.onRatioChanged(false) // 左边按钮
                R.id.basic_ratio_right -> mListener?.onRatioChanged(true) // 右边按钮
            }
        }
    }

    // 设置监听器
    fun setBasicSettingListener(listener: OnRatioChangeListener) {
        mListener = listener
    }

    private fun initImageSizeView() {
        mRadioData = Text2ImageHelper.loadImageSizes(context)?.toMutableList()
        mBinding.optionList.apply {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(SpacingItemDecoration(context))
            mImageRatioAdapter = BasicImageRatioAdapter(R.layout.item_basic_image_ratio)
            adapter = mImageRatioAdapter
            mImageRatioAdapter.setNewInstance(mRadioData?.toMutableList())
            mImageRatioAdapter.setOnItemClickListener { adapter, view, position ->
                mImageRatioAdapter.setNewInstance(getRatioItems(position))
                // The position is updated before updateRatioLabels so that the labels read the
                // newly clicked size.
                mRadioPosition = position
                updateRatioLabels()
            }
        }
    }

    private fun getRatioItems(position: Int): MutableList<ImageSizeBean> {
        return Text2ImageHelper.selectImageSize(mImageRatioAdapter.data, position)
            .toMutableList()
    }

    fun getPublicMode(): Int {   //分享模式 1 公开 2 隐私
        return if (mBinding.secondCheckBox.isChecked) 1 else 2
    }

    fun isRestoreFaces(): Boolean {   //面部修复
        return mBinding.checkBox.isChecked
    }

    /**
     * Hides the size grid and the radio pair but leaves the count grid and check boxes visible.
     */
    fun hideSettings() {
        mBinding.subtitle.visibility = View.GONE
        mBinding.optionList.visibility = View.GONE
        mBinding.radioGroup.visibility = View.GONE
    }

    fun applyParams(params: Map<String, String>?) {
        params?.let {
            if (it.containsKey("width") && it.containsKey("height")) {
                // For example, width 512 and height 768 give "512*768", which is compared against
                // every ratio string of every size.
                val ratio = "${it["width"]}*${it["height"]}" //尺寸转比例获取位置
                mRadioData?.forEach { bean ->
                    for (item in bean.image_ratio) {
                        if (item.ratio == ratio) {
                            bean.selected = true
                            break
                        }
                        bean.selected = false
                    }
                }
                mImageRatioAdapter.setList(mRadioData)
                // The work's size becomes the chosen one: for the labels, getImageSize and hrScale.
                val selectedIndex = mRadioData?.indexOfFirst { data -> data.selected } ?: 0
                // A null list yields 0, and no match yields -1, which leaves mRadioPosition and
                // the labels as they were. Unlike updateRatioLabels, this does not re-check
                // radioOn, so the hr_scale branch below decides which radio is checked.
                if (selectedIndex != -1) {
                    mRadioPosition = selectedIndex
                    mRadioData?.get(selectedIndex)?.image_ratio?.let { imageRatios ->
                        mBinding.radioOn.text = "${imageRatios[0].ratio} ${imageRatios[0].integral}积分/张"
                        mBinding.radioOff.text = "${imageRatios[1].ratio} ${imageRatios[1].integral}积分/张"
                    }
                }
            }
            if (it.containsKey("hr_scale")) {   //高清
                // A present but null value falls back to 1.25, which checks radioOn; any value
                // above 1.25 checks radioOff. A non-numeric string throws.
                val scale = it["hr_scale"]?.toFloat() ?: 1.25f
                if (scale > 1.25f) {
                    mBinding.radioOff.isChecked = true
                } else {
                    mBinding.radioOn.isChecked = true
                }
            }
            if (it.containsKey("batch_size")) {
                val count = it["batch_size"]?.toInt() ?: 1
                // Builds a fresh list from the helper, in which only items whose title equals the
                // requested count are marked selected.
                val counts = Text2ImageHelper.buildImageCounts()
                for (item in counts) {
                    item.selected = (count == item.title.toInt())
                }
                mImageCountAdapter.setList(counts)
            }
            if (it.containsKey("restore_faces")) {
                mBinding.checkBox.isChecked = it["restore_faces"]?.toBoolean() ?: false
            }
            if (it.containsKey("is_public")) {
                // Only 1, or a null value, checks the box, which matches getPublicMode returning 1
                // for checked.
                mBinding.secondCheckBox.isChecked = (it["is_public"]?.toInt() ?: 1) == 1
            }
        }
    }

    /** The size and count lists keep their choice on return (the check boxes and radios keep theirs). */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("super", super.onSaveInstanceState())
        // Width and height come from the first ratio of the chosen size, so on restore they match
        // an image_ratio entry and reselect that size; hr_scale is not saved.
        val (width, height) = getImageSize()
        putString("width", "$width")
        putString("height", "$height")
        putString("batch_size", "${getImageCount()}")
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the Bundle built in onSaveInstanceState; each of the three keys is read with !!
        // and passed to applyParams, so "512", "768" and "4" reselect that size and count.
        val saved = state as Bundle
        super.onRestoreInstanceState(saved.getParcelable("super"))
        applyParams(listOf("width", "height", "batch_size").associateWith { saved.getString(it)!! })
    }

    fun getImageCount(): Int {     //提取选中的张数
        // Takes the first selected item, so it expects the count list to hold a selection.
        val counts = mImageCountAdapter.data.filter { data -> data.selected }
        return counts[0].title.toInt()
    }

    fun getImageSize(): Triple<Int, Int, Float> {    //尺寸和缩放
        var width = 0
        var height = 0
        var scale = 1f
        val item = mRadioData?.get(mRadioPosition)
        val ratios = item?.image_ratio
        if (mRadioData != null && item != null && ratios != null) {
            // Only entry 0 is parsed, so "512*768" gives width 512 and height 768, while the scale
            // comes from hrScale; with no size data the result stays (0, 0, 1f).
            val sizes = ratios[0].ratio.split("*")   //只取第一个
            width = sizes[0].toInt()
            height = sizes[1].toInt()
            scale = hrScale
        }
        return Triple(width, height, scale)
    }
}
