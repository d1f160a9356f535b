/*
 * Backs a text-to-image screen by sending the session token with Retrofit calls and exposing the
 * results as LiveData. Each fetch method enqueues a call and at once returns one of the lazily
 * created fields below. Its callback later fills that field with postValue, so an observer sees
 * the data once the response is parsed. Network failures, error statuses and parse errors are
 * swallowed silently, and the field keeps its previous value. submitTask and fetchUserInfo report
 * to a caller-supplied callback instead. loadModelTypes is the only synchronous member: it builds
 * its list from a string-array resource.
 */
package com.braranor.boseai.ui.text2image.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.braranor.bose.ai.R
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoData
import com.braranor.bose.dataprovider.serverconfig.model.UserInfoResp
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.chat.model.SensitiveWordsModel
import com.braranor.boseai.ui.text2image.ModelType
import com.braranor.boseai.ui.text2image.model.FeatureConfig
import com.braranor.boseai.ui.text2image.model.FeatureDetailBean
import com.braranor.boseai.ui.text2image.model.ModelBean
import com.braranor.boseai.ui.text2image.model.ModelConfig
import com.braranor.boseai.ui.text2image.model.ModelTypeBean
import com.braranor.boseai.ui.text2image.model.StyleBean
import com.braranor.boseai.ui.text2image.model.StyleConfig
import com.braranor.boseai.ui.text2image.model.TaskAddBean

import com.google.gson.reflect.TypeToken

import user.session.UserSession

import app.ai.net.ChatApi

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TextToImageVM(private val application: Application) : AndroidViewModel(application) {
    /**
     * Each field is created on first access and then reused. Repeated calls to a fetch method
     * therefore return the same LiveData instance, and observers attached after the first call
     * still receive later updates.
     */
    val modelTypes: MutableLiveData<List<ModelTypeBean>> by lazy { MutableLiveData<List<ModelTypeBean>>() }
    val models: MutableLiveData<List<ModelBean>> by lazy { MutableLiveData<List<ModelBean>>() }
    val type: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val styles: MutableLiveData<List<StyleBean>> by lazy { MutableLiveData<List<StyleBean>>() }
    val styleExpand: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val common_feature: MutableLiveData<List<FeatureDetailBean>> by lazy { MutableLiveData<List<FeatureDetailBean>>() }
    val two_space_feature: MutableLiveData<List<FeatureDetailBean>> by lazy { MutableLiveData<List<FeatureDetailBean>>() }
    val sensitiveWords: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * The request is sent exactly as given, as an already-serialized JSON body. The outcome
     * reaches action through TaskAddCallback: on a server-reported success it gets bean.data and
     * true, otherwise a message (possibly null) and false.
     */
    fun submitTask(request: String, action: (String?, Boolean) -> Unit) {
        val token = UserSession.getInstance().getToken()
        val body = request.toRequestBody("application/json; charset=utf-8".toMediaType())
        ChatApi.service.addTask(token, body).enqueue(TaskAddCallback(action))
    }

    /**
     * Turns every completed or failed call into exactly one invocation of action. The Boolean
     * tells the caller whether the task was accepted.
     */
    class TaskAddCallback(private val action: (String?, Boolean) -> Unit) : Callback<ResponseBody?> {
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            // Throwable.message may be null, so a transport failure can also arrive as null and
            // false.
            action.invoke(t.message, false)
        }

        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            // A non-2xx status, a null body or a parse error invokes action with null and false;
            // only transport failures reach onFailure.
            var handled = false
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // string() consumes the whole response body, so it is read exactly once
                        // here and then parsed.
                        val str = body.string()
                        if (str != null) {
                            val bean = Gson().fromJson<TaskAddBean>(str, TaskAddBean::class.java)
                            val success = bean.success
                            // handled is set before action runs. If action itself throws, the
                            // catch below logs it and the fallback call at the end is skipped, so
                            // the caller is not notified twice.
                            handled = true
                            if (success)
                                action.invoke(bean.data, true)
                            else
                                action.invoke(bean.errorMessage, false)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This is reached with handled still false when the response is an error status, the
            // body is empty, or Gson throws while parsing. An empty string also ends up here: Gson
            // yields null for it, and reading bean.success then throws.
            if (!handled)
                action.invoke(null, false)
        }
    }

    /**
     * action runs only when a successful response parses. On a network failure, an error status or
     * an exception, it is never called, so callers must not wait on it. resp.data may itself be
     * null.
     */
    fun fetchUserInfo(action: (UserInfoData?) -> Unit) {
        val token = UserSession.getInstance().getToken()
        ChatApi.service.getUserInfo(token).enqueue(UserInfoCallback(action))
    }

    class UserInfoCallback(
        private val action: (UserInfoData?) -> Unit
    ) : Callback<ResponseBody?> {
        /**
         * Transport failures are dropped here without reaching action.
         */
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {}
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        val str = body.string()
                        if (str != null) {
                            val resp = Gson().fromJson(str, UserInfoResp::class.java)
                            action.invoke(resp.data)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The returned LiveData is common_feature itself, which has no new value yet when this
     * returns. The list arrives asynchronously once the GENERAL feature request succeeds.
     */
    fun fetchGeneralFeatures(): LiveData<List<FeatureDetailBean>> {
        val token = UserSession.getInstance().getToken()
        ChatApi.service.getFeatures(token, ModelType.GENERAL.value).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val str = body.string()
                            if (str != null) {
                                // The TypeToken is passed to Gson explicitly instead of
                                // FeatureConfig::class.java; data is posted only when isValid
                                // holds, otherwise common_feature keeps its last value.
                                val config = Gson().fromJson<FeatureConfig>(str, object : TypeToken<FeatureConfig>() {}.type)
                                if (config.isValid)
                                    common_feature.postValue(config.data)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return common_feature
    }

    /**
     * This mirrors fetchGeneralFeatures but requests the TWO_SPACE features and posts into
     * two_space_feature. The two requests share no state, so both can be in flight at once.
     */
    fun fetchTwoSpaceFeatures(): LiveData<List<FeatureDetailBean>> {
        val token = UserSession.getInstance().getToken()
        ChatApi.service.getFeatures(token, ModelType.TWO_SPACE.value).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val str = body.string()
                            if (str != null) {
                                val config = Gson().fromJson<FeatureConfig>(str, object : TypeToken<FeatureConfig>() {}.type)
                                if (config.isValid)
                                    two_space_feature.postValue(config.data)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return two_space_feature
    }

    /**
     * The text is wrapped by ChatUtils.buildTextPayload before sending. The result is posted into
     * sensitiveWords, so a later check replaces the words found by an earlier one.
     */
    fun checkSensitiveWords(text: String): LiveData<List<String>> {
        val token: String = UserSession.getInstance().getToken()
        val data = ChatUtils.buildTextPayload(text)
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        ChatApi.service.sensitiveWords(token, body).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {}

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!.string()
                        // There is no isValid check here, unlike the other fetches. Whatever
                        // model.data holds, including null, is posted as the new value.
                        val model = Gson().fromJson(result, SensitiveWordsModel::class.java)
                        sensitiveWords.postValue(model.data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return sensitiveWords
    }

    /**
     * This runs synchronously and assigns with setValue, so it must be called on the main thread.
     * Entries get 1-based indexes because index is incremented before the comparison. For example,
     * with three strings and selectedIndex 2, the items get indexes 1, 2 and 3, and only the
     * second is selected. A selectedIndex of 0 or beyond the array selects none.
     */
    fun loadModelTypes(selectedIndex: Int): LiveData<List<ModelTypeBean>> {
        val strArray = application.resources.getStringArray(R.array.ModelTypeArray)
        val list = arrayListOf<ModelTypeBean>()
        var index = 0
        for (type in strArray) {
            list.add(ModelTypeBean(type, ++index == selectedIndex, index))
        }
        modelTypes.value = list
        return modelTypes
    }

    /**
     * The server list is posted with its first entry marked selected. If config.data is null or
     * empty, the !! or list[0] throws. The catch below absorbs it, so nothing is posted.
     */
    fun fetchModels(type: Int): LiveData<List<ModelBean>> {
        val token: String = UserSession.getInstance().getToken()
        ChatApi.service.getModels(token, type).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {}
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val str = body.string()
                            if (str != null) {
                                val config = Gson().fromJson<ModelConfig>(str, object : TypeToken<ModelConfig>() {}.type)
                                if (config.isValid) {
                                    val list = config.data!!
                                    // This mutates the parsed bean in place before posting.
                                    // Observers therefore see index 0 preselected without any
                                    // separate selection state.
                                    list[0].isSelected = true
                                    models.postValue(list)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return models
    }

    /**
     * When style is null or empty, no request is made and styles is returned unchanged, so
     * observers keep whatever list they last received.
     */
    fun fetchStyles(style: String?): LiveData<List<StyleBean>> {
        if (style.isNullOrEmpty())
            return styles
        val token = UserSession.getInstance().getToken()
        ChatApi.service.getStyles(token, style).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val str = body.string()
                            if (str != null) {
                                val config = Gson().fromJson<StyleConfig>(str, object : TypeToken<StyleConfig>() {}.type)
                                if (config.isValid) {
                                    // toMutableList creates a new list, so inserting the local
                                    // entry does not modify config.data.
                                    val list = config.data!!.toMutableList()
                                    // Prepend a preselected "unlimited" entry
                                    list.add(0, StyleBean("", "", "", "", "", "", application.getString(R.string.unlimited), "", true, ""))
                                    // The posted list is one longer than the server list. The
                                    // local entry is always at index 0, and server style i appears
                                    // at index i + 1.
                                    styles.postValue(list)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return styles
    }
}
