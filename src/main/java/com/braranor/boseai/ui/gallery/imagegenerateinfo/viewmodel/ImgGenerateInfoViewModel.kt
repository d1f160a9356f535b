/*
 * Backs a screen that shows how a generated image was made: it looks up model names, keeps the
 * chosen style code, fetches the style list, and holds the field labels. filterValue cleans values
 * read from a JSONObject, and the two key lists split the labelled fields into a primary group and
 * a detail group.
 */
package com.braranor.boseai.ui.gallery.imagegenerateinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gallery.request.SquareGalleryRequestUtil
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.StyleResp
import com.braranor.bose.dataprovider.database.AppDatabase
import org.json.JSONArray
import org.json.JSONObject

class ImgGenerateInfoViewModel : ViewModel() {
    /**
     * Lazy, so each LiveData is built on first access and then kept for the ViewModel's lifetime.
     */
    val modelLiveData by lazy { MutableLiveData<String>() }
    /**
     * Queries the DAO directly, so it runs on the caller's thread.
     */
    fun findNameByCode(code: String) =
        AppDatabase.getInstance().modelDao.findModelByCode(code).name

    /**
     * Null means no style is selected; it is read and written only through the getter and setter
     * below.
     */
    private var selectedCode: String? = null

    val featureLiveData by lazy { MutableLiveData<Pair<String, String>>() }

    val styleListLiveData by lazy { MutableLiveData<List<StyleResp.StyleData>>() }
    fun getSelectedCode() = selectedCode

    val infoPairs = mutableListOf<Pair<String, String>>()

    fun setSelectedCode(code: String?) {
        selectedCode = code
    }

    /**
     * Delegates to SquareGalleryRequestUtil; the outcome arrives through the returned LiveData as
     * an ApiResult.
     */
    fun loadStyles(model: String): LiveData<ApiResult<StyleResp>> = SquareGalleryRequestUtil.getStyleList(model)

    /**
     * Returns the value for the key, or null when it is missing, empty or negative.
     */
    fun filterValue(jsonObject: JSONObject, key: String): Any? {
        if (!jsonObject.has(key)) return null
        // A Boolean is returned unchanged, and nested objects and arrays come back as their JSON
        // text. Any other type comes back as its toString text. For example, {"steps": -1} gives
        // null and {"seed": 42} gives 42.
        return when (val value = jsonObject.get(key)) {
            is String -> value.takeUnless { it.isEmpty() }
            is Int -> value.takeIf { it >= 0 }
            is Boolean -> value
            is Double -> value.takeIf { it >= 0 }
            is JSONObject -> value.toString().takeUnless { it.isEmpty() }
            is JSONArray -> value.toString().takeUnless { it.isEmpty() }
            else -> value.toString()
        }
    }

    /**
     * 需要展示的字段名称和字段映射关系
     */
    private val fieldLabels = mapOf(
        "model" to "模型",
        "style" to "风格",
        "time" to "时间",
        "measure" to "尺寸",
        "feature" to "智能调节",
        "restore_faces" to "面部修复",
        "enable_hr" to "高分辨率修复",
        "steps" to "步数",
        "sampler_name" to "采样器",
        "denoising_strength" to "重绘强度",
        "hr_scale" to "放大倍率",
        "hr_upscaler" to "高清化算法",
        "hr_second_pass_steps" to "高分辨率采样步数",
        "cfg_scale" to "提示词引导系数",
        "seed" to "种子数",
        "negative_prompt" to "负指令"
    )

    fun getFieldLabels() = fieldLabels

    /**
     * Together with detailKeys, this covers every key in fieldLabels exactly once: 7 primary keys
     * and 9 detail keys make up the 16 labels.
     */
    val primaryKeys = listOf(
        "model",
        "style",
        "measure",
        "time",
        "restore_faces",
        "enable_hr",
        "feature"
    )

    val detailKeys = listOf(
        "steps",
        "sampler_name",
        "denoising_strength",
        "hr_scale",
        "hr_upscaler",
        "hr_second_pass_steps",
        "cfg_scale",
        "seed",
        "negative_prompt"
    )

}
