/*
 * Holds the state of an image-to-image screen in lazily created LiveData holders and fills them
 * from network calls. Each loader reads the session token, enqueues a Retrofit call, parses the
 * raw body with Gson and posts the result into its holder, returning that same holder so every
 * call refreshes the same observers. The list loaders ignore failures and leave the previous value
 * in place. The negative-prompt, task-submit and user-info calls report through a lambda instead.
 * loadModelTypes is the only synchronous loader.
 */
package com.braranor.boseai.ui.image2image.viewmodel

import user.session.UserSession
import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoResp
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.chat.model.SensitiveWordsModel
import com.braranor.boseai.ui.image2image.Image2ImageHelper
import com.braranor.boseai.ui.image2image.model.NegativePromptConfig
import com.braranor.boseai.ui.text2image.ModelType
import com.braranor.boseai.ui.text2image.model.FeatureConfig
import com.braranor.boseai.ui.text2image.model.FeatureDetailBean
import com.braranor.boseai.ui.text2image.model.ModelBean
import com.braranor.boseai.ui.text2image.model.ModelConfig
import com.braranor.boseai.ui.text2image.model.ModelTypeBean
import com.braranor.boseai.ui.text2image.model.StyleBean
import com.braranor.boseai.ui.text2image.model.StyleConfig
import com.braranor.boseai.ui.text2image.model.TaskAddBean
import app.ai.net.ChatApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 图生图VM
 */
class ImageToImageVM(private val application: Application) : AndroidViewModel(application) {

    // 变量初始化
    private val uriLiveData: MutableLiveData<Uri> by lazy { MutableLiveData() }
    /**
     * No method in this class writes this holder; it is only read or set through getType.
     */
    private val typeLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    private val modelTypesLiveData: MutableLiveData<List<ModelTypeBean>> by lazy { MutableLiveData() }
    private val modelsLiveData: MutableLiveData<List<ModelBean>> by lazy { MutableLiveData() }
    private val stylesLiveData: MutableLiveData<List<StyleBean>> by lazy { MutableLiveData() }
    /**
     * Starts as false, so observers of getStyleExpand see a defined value before anything sets it.
     */
    private val styleExpandLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val commonFeatureLiveData: MutableLiveData<List<FeatureDetailBean>> by lazy { MutableLiveData() }
    private val twoSpaceFeatureLiveData: MutableLiveData<List<FeatureDetailBean>> by lazy { MutableLiveData() }
    private val sensitiveWordsLiveData: MutableLiveData<List<String>> by lazy { MutableLiveData() }

    /**
     * 加载通用特征
     */
    fun loadCommonFeatures(): LiveData<List<FeatureDetailBean>> {
        // The token is read fresh on every call, so a later call picks up a changed session.
        val token = UserSession.getInstance().token
        ChatApi.service.getFeatures(token, ModelType.GENERAL.value).enqueue(object :
            Callback<ResponseBody> {
            // A network failure is ignored, so observers get no update and keep whatever list they
            // last received.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        // string() reads the whole body once; the body cannot be read a second
                        // time after this.
                        response.body()?.let { resp ->
                            val data = resp.string()
                            val model: FeatureConfig =
                                Gson().fromJson(data, object : TypeToken<FeatureConfig>() {}.type)
                            // Only a config whose isValid is true is posted. postValue queues the
                            // update for the main thread, so observers see it asynchronously.
                            if (model.isValid) commonFeatureLiveData.postValue(model.data)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        return commonFeatureLiveData
    }

    /**
     * 加载TWO_SPACE类型的特征
     */
    fun loadTwoSpaceFeatures(): LiveData<List<FeatureDetailBean>> {
        val token = UserSession.getInstance().token
        // Same flow as loadCommonFeatures but for the TWO_SPACE type, posted into a separate
        // holder so the two feature lists never overwrite each other.
        ChatApi.service.getFeatures(token, ModelType.TWO_SPACE.value).enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        response.body()?.let { resp ->
                            val data = resp.string()
                            val model: FeatureConfig =
                                Gson().fromJson(data, object : TypeToken<FeatureConfig>() {}.type)
                            if (model.isValid) twoSpaceFeatureLiveData.postValue(model.data)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        return twoSpaceFeatureLiveData
    }

    /**
     * 加载模型
     */
    fun loadModels(modelType: Int): LiveData<List<ModelBean>> {
        val token = UserSession.getInstance().token
        ChatApi.service.getModels(token, modelType).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        response.body()?.let { resp ->
                            val data = resp.string()
                            val model: ModelConfig =
                                Gson().fromJson(data, object : TypeToken<ModelConfig>() {}.type)
                            if (model.isValid) {
                                // If data is null the !! throws, and if the list is empty it[0]
                                // throws. Both exceptions land in the catch below, so nothing is
                                // posted.
                                model.data!!.let {
                                    // The first model is preselected before posting, so the list
                                    // always arrives with one chosen entry.
                                    it[0].isSelected = true
                                    modelsLiveData.postValue(it)
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        return modelsLiveData
    }

    /**
     * 加载模型类型
     */
    fun loadModelTypes(defautType: Int): LiveData<List<ModelTypeBean>> {
        // Type ids are 1-based positions in the string array. For three entries with defautType =
        // 2 the beans get ids 1, 2, 3 and selected flags false, true, false.
        val typeArray = application.resources.getStringArray(R.array.ModelTypeArray)
        val list = mutableListOf<ModelTypeBean>()
        typeArray.forEachIndexed { i, it ->
            list.add(ModelTypeBean(it, defautType == i + 1, i + 1))
        }
        // setValue is used rather than postValue, so this must run on the main thread and
        // observers see the list immediately.
        modelTypesLiveData.value = list
        return modelTypesLiveData
    }

    /**
     * 加载敏感词
     */
    fun loadSensitiveWords(userInput: String): LiveData<List<String>> {
        val token = UserSession.getInstance().token
        val paramsContent = ChatUtils.buildTextPayload(userInput)
        // The payload is sent as a UTF-8 JSON body rather than as query parameters.
        val body =
            paramsContent.toRequestBody("application/json; charset=utf-8".toMediaType())
        ChatApi.service.sensitiveWords(token, body).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val data = response.body()!!.string()
                        val model = Gson().fromJson(data, SensitiveWordsModel::class.java)
                        // Unlike the other loaders there is no isValid check here, so whatever
                        // data field Gson produced is posted, including null.
                        sensitiveWordsLiveData.postValue(model.data)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        return sensitiveWordsLiveData
    }

    /**
     * 加载风格
     */
    fun loadStyles(styleId: String?): LiveData<List<StyleBean>> {
        // A null or empty id makes no request and returns the holder with its current value.
        if (styleId.isNullOrEmpty()) return stylesLiveData
        val token = UserSession.getInstance().token
        ChatApi.service.getStyles(token, styleId).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        response.body()?.let { resp ->
                            val data = resp.string()
                            val model: StyleConfig =
                                Gson().fromJson(data, object : TypeToken<StyleConfig>() {}.type)
                            if (model.isValid) {
                                model.data!!.let {
                                    val list = it.toMutableList()
                                    val unlimitTips = application.getString(R.string.unlimited)
                                    // A placeholder entry is inserted at index 0 ahead of the
                                    // server styles. Its fields are empty except the localized
                                    // unlimited label and a true flag. For example, three server
                                    // styles produce a list of four.
                                    list.add(0, StyleBean("", "", "", "", "", "", unlimitTips, "", true, ""))
                                    stylesLiveData.postValue(list)
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
        return stylesLiveData
    }

    /**
     * 获取反向提示词
     */
    fun fetchNegativePrompt(imgUrl: String?, action: (String?, Boolean) -> Unit) {
        // An empty or null URL returns without calling action, so the caller receives no callback
        // at all.
        if (imgUrl.isNullOrEmpty()) return
        val token = UserSession.getInstance().token
        val json = Image2ImageHelper.buildImageJson(imgUrl)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        ChatApi.service.getNegativePrompt(token, body).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The throwable's message is passed through as is and may be null.
                action(t.message, false)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // result stays null when the status is unsuccessful, the body is missing or the
                // config is invalid. Each of these ends in the generic failure below.
                var result: String? = null
                try {
                    if (response.isSuccessful) {
                        response.body()?.let { resp ->
                            val data = resp.string()
                            val model: NegativePromptConfig = Gson().fromJson(data,
                                object : TypeToken<NegativePromptConfig>() {}.type)
                            if (model.isValid) result = model.data
                        }
                    }
                } catch (ex: Exception) {
                    result = null
                    ex.printStackTrace()
                } catch (e: Throwable) {
                    action("数据加载失败", false)
                    throw e
                }
                // An empty string from the server counts as failure just like null, so success is
                // only reported with a non-empty prompt.
                if (result.isNullOrEmpty()) {
                    action("数据加载失败", false)
                    return
                }
                // Success passes the prompt text with true, using the same (message, ok) shape as
                // the failure paths.
                action(result, true)
            }
        })
    }

    /**
     * 提交任务
     */
    fun submitTask(request: String, action: (String?, Boolean) -> Unit) {
        val token = UserSession.getInstance().token
        val body = request.toRequestBody("application/json; charset=utf-8".toMediaType())
        ChatApi.service.addTask(token, body).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure passes the throwable's message, possibly null, with false.
                action(t.message, false)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A non-successful status, missing body or parse exception reports failure to the
                // callback with a generic message.
                var replied = false
                try {
                    if (response.isSuccessful) {
                        response.body()?.let { resp ->
                            val data = resp.string()
                            // If the body is empty, Gson can return null here. The resulting
                            // exception is caught with replied still false, so the generic failure
                            // is reported.
                            val model = Gson().fromJson(data, TaskAddBean::class.java)
                            val success = model.success
                            // replied is set before action runs, so an exception thrown inside
                            // action does not trigger a second, failure callback below.
                            replied = true
                            if (success) {
                                action(model.data, true)
                            } else {
                                // A server-side rejection passes the server's own errorMessage
                                // rather than the generic text.
                                action(model.errorMessage, false)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Every path that ends here without a reply produces exactly one failure callback.
                if (!replied) action("数据加载失败", false)
            }
        })
    }

    /**
     * 获取用户信息
     */
    fun fetchUserInfo(action: (UserInfoData?) -> Unit) {
        val token = UserSession.getInstance().token
        ChatApi.service.getUserInfo(token).enqueue(object : Callback<ResponseBody> {
            // On network failure action is never invoked, so callers must not rely on this
            // callback always firing.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        response.body()?.let { resp ->
                            val data = resp.string()
                            val respModel = Gson().fromJson(data, UserInfoResp::class.java)
                            // There is no success or validity check, so action can receive null
                            // data when the response carries none.
                            action(respModel.data)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * The getters return the mutable holders, so callers can set values directly. This is the only
     * way the uri and type holders get values.
     */
    fun getCommonFeatures(): MutableLiveData<List<FeatureDetailBean>> = commonFeatureLiveData

    fun getUri(): MutableLiveData<Uri> = uriLiveData

    fun getModelTypes(): MutableLiveData<List<ModelTypeBean>> = modelTypesLiveData

    fun getModels(): MutableLiveData<List<ModelBean>> = modelsLiveData

    fun getSensitiveWords(): MutableLiveData<List<String>> = sensitiveWordsLiveData

    fun getStyleExpand(): MutableLiveData<Boolean> = styleExpandLiveData

    fun getStyles(): MutableLiveData<List<StyleBean>> = stylesLiveData

    fun getTwoSpaceFeatures(): MutableLiveData<List<FeatureDetailBean>> = twoSpaceFeatureLiveData

    fun getType(): MutableLiveData<Int> = typeLiveData
}
