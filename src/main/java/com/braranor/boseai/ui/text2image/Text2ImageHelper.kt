/*
 * Keeps single-selection state for the text-to-image option lists and builds their first contents.
 * Each select function sets selected only on the given index, works in place, and returns the same
 * list. An out-of-range index leaves every entry unselected. The build and load functions mark
 * their first entry selected, and limitStyles cuts the style list to six while collapsed.
 */
package com.braranor.boseai.ui.text2image

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AssetUtils
import com.braranor.boseai.ui.text2image.model.FeatureBean
import com.braranor.boseai.ui.text2image.model.ImageCountBean
import com.braranor.boseai.ui.text2image.model.ImageSizeBean
import com.braranor.boseai.ui.text2image.model.ModelBean
import com.braranor.boseai.ui.text2image.model.ModelTypeBean
import com.braranor.boseai.ui.text2image.model.StyleBean
import com.google.gson.reflect.TypeToken

object Text2ImageHelper {

    /**
     * If the params carry "model", only entries whose code matches stay selected. The first
     * selected entry's code is returned. If none is selected, the first entry is selected and
     * returned. With codes [a, b], model=b returns "b", while model=c returns "a" and selects a.
     * An empty list throws at list[0].
     */
    fun resolveModelCode(params: Map<String, String>?, list: List<ModelBean>): String {
        if (params != null && params.containsKey("model")) {
            val modelCode = params.get("model") ?: ""

            for (modelData in list) {
                modelData.let {
                    it.selected = it.code == modelCode
                }
            }
        }

        val filterModel = list.filter {
            it.selected == true
        }
        return if (filterModel.isNotEmpty()) {
            list.filter { it.selected == true }[0].code
        } else {
            for (i in list.indices) {
                list[i].selected = i == 0
            }
            list[0].code
        }
    }

    fun getPrompt(params: Map<String, String>?): String {
        var promptStr = ""
        if (params != null && params.containsKey("prompt")) {
            // Gives "" when the params are null, have no "prompt" key, or map it to null.
            promptStr = params.get("prompt")?.let { it } ?: ""
        }
        return promptStr
    }

    fun selectModelType(data: MutableList<ModelTypeBean>, position: Int): MutableList<ModelTypeBean> {
        for (i in data.indices) {
            data[i].selected = position == i
        }
        return data
    }

    fun selectModel(data: MutableList<ModelBean>, position: Int): MutableList<ModelBean> {
        for (i in data.indices) {
            data[i].selected = position == i
        }
        return data
    }

    fun buildFeatures(category: List<Int>): MutableList<FeatureBean> {
        val datas = mutableListOf<FeatureBean>()
        for (i in category.indices) {
            // The first category starts selected and the rest start unselected.
            datas.add(FeatureBean(category[i],i == 0))
        }
        return datas
    }

    fun selectFeature(data: MutableList<FeatureBean>, position: Int): MutableList<FeatureBean> {
        for (i in data.indices) {
            data[i].selected = position == i
        }
        return data
    }

    /**
     * A copy is returned in every case. When collapsed, ten styles give the first six, and four
     * styles give all four.
     */
    fun limitStyles(data: List<StyleBean>, isExpand: Boolean): MutableList<StyleBean> {
        return if (isExpand) {
            data.toMutableList()
        } else if (data.size > 6) {
            data.subList(0,6).toMutableList()
        } else {
            data.toMutableList()
        }
    }

    fun animateRotation(view: View,isExpand:Boolean) {
        // Expanding turns the view from 0 to 180 degrees and collapsing turns it back, each over
        // 300 ms.
        val startValue = if (isExpand) 0f else 180f
        val endValue = if (isExpand) 180f else 0f
        val animator = ValueAnimator.ofFloat(startValue, endValue).apply {
            duration = 300

            addUpdateListener {
                view.rotation = it.animatedValue as Float
            }
            start()
        }
    }

    fun selectImageSize(data: MutableList<ImageSizeBean>, position: Int): MutableList<ImageSizeBean> {
        for (i in data.indices) {
            data[i].setSelected(position == i)
        }
        return data
    }

    /**
     * This subclass keeps the generic List<ImageSizeBean> type at runtime, so Gson can parse the
     * elements as ImageSizeBean.
     */
    class ImageSizeListToken : TypeToken<List<ImageSizeBean>>()

    /**
     * Any failure returns null: a missing asset, bad JSON, or an empty array that makes ratioUi[0]
     * throw.
     */
    fun loadImageSizes(context: Context): MutableList<ImageSizeBean>? {
        try {
            val json: String = AssetUtils.readText(context, "text_to_image_ratio.json")
            val type = ImageSizeListToken().getType()
            val ratioUi: MutableList<ImageSizeBean> = Gson().fromJson(json, type)
            ratioUi[0].setSelected(true)
            return ratioUi
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun selectImageCount(
        data: MutableList<ImageCountBean>,
        position: Int
    ): MutableList<ImageCountBean> {
        for (i in data.indices) {
            data[i].setSelected(position == i)
        }
        return data
    }

    fun buildImageCounts(): MutableList<ImageCountBean> {
        val imageCountDataSource=mutableListOf<ImageCountBean>()
        // Builds the counts "1" through "4", with "1" selected.
        for (i in 1..4) {
            imageCountDataSource.add(ImageCountBean("$i",i == 1))
        }
        return imageCountDataSource
    }
}
