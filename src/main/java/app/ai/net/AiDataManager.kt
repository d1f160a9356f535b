/*
 * Wraps the ChatApi Retrofit service in callback methods for account data, face templates, task
 * status, chat, toolbox and sensitive-word requests, and keeps the chat template file on disk.
 * Each method that takes a ResultCallback reads the session token from UserSession and enqueues an
 * asynchronous call. It reads the raw body as a string, parses it with Gson, and then calls
 * onSuccess or onError on that callback with code -1. deleteTask and downloadTemplate take no
 * callback, and downloadTemplate publishes its result through ChatUtils and an event bus instead.
 * downloadTemplate writes the file that readTemplateFile reads back, and a single instance is
 * reached through getInstance.
 */
package app.ai.net

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.braranor.bose.commontools.utils.FileUtils
import com.braranor.bose.commontools.utils.PathUtils
import com.braranor.boseai.ui.chat.ChatUtils
import com.braranor.boseai.ui.chat.model.AccountConfig
import com.braranor.boseai.ui.chat.model.AccountModel
import com.braranor.boseai.ui.chat.model.ChatConfig
import com.braranor.boseai.ui.chat.model.ChatModel
import com.braranor.boseai.ui.chat.model.SensitiveWordsModel
import com.braranor.boseai.ui.chat.model.TemplateConfig
import com.braranor.boseai.ui.chat.model.TemplateModel
import com.braranor.boseai.ui.toolbox.model.FaceImageModel
import com.braranor.boseai.ui.toolbox.model.FaceTemplateConfig
import com.braranor.boseai.ui.toolbox.model.FaceTemplateModel
import com.braranor.boseai.ui.toolbox.model.TaskInfoModel
import com.braranor.boseai.ui.toolbox.model.ToolboxType
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import user.session.UserSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Has no fields of its own, and every method builds a fresh Gson and its own anonymous Retrofit
 * callback, so requests can overlap without sharing parse state.
 */
class AiDataManager {

    /**
     * Creates the instance that the companion copies into its private field, so each getInstance
     * call returns that same object.
     */
    object SingletonHolder {
        val instance = AiDataManager()
    }

    companion object {
        fun getInstance(): AiDataManager {
            return instance
        }

        fun getTemplateFileName(): String {
            return templateFileName
        }

        private val instance = SingletonHolder.instance

        /**
         * The leading slash joins the name to the template directory, because readTemplateFile and
         * downloadTemplate concatenate the two strings with no separator of their own.
         */
        private val templateFileName = "/chat_template.json"
    }


    fun fetchAccount(callback: ResultCallback<AccountModel>) {
        val token = UserSession.getInstance().getToken()
        ChatApi.service.account(token).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                // As in the other fetch methods, toString() yields "null" if the throwable has no
                // message.
                callback.onError(-1, t.message.toString())
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                // Only a successful, valid response reaches onSuccess. A non-success code, an
                // invalid config or a parse exception is reported through onError, once.
                var replied = false
                if (response.isSuccessful && response.body() != null) {
                    try {
                        val json = response.body()?.string()
                        if (json != null) {
                            // Gson returns null for an empty body, so config.isValid() then
                            // throws, and the catch leads to the generic error below.
                            val config = Gson().fromJson<AccountConfig>(json, AccountConfig::class.java)
                            if (config.isValid()) {
                                // The !! relies on isValid having checked data; if data is still
                                // null, the throw happens before replied is set and the generic
                                // error follows.
                                val data = config.data!!
                                replied = true
                                callback.onSuccess(data, 0)
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
                if (!replied) callback.onError(-1, "数据加载失败")
            }

        })
    }

    /**
     * The callback is optional; with null, the request still runs and its result is dropped.
     */
    fun fetchFaceTemplates(callback: ResultCallback<List<FaceTemplateModel>>?) {
        val token = UserSession.getInstance().getToken()
        ChatApi.service.faceTemplates(token).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                callback?.onError(-1, t.message.toString())
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                // Stays null after a non-success code or a missing body, so the finally block
                // sends the generic error.
                var config: FaceTemplateConfig? = null
                try {
                    if (response.isSuccessful) {
                        val json = response.body()?.string()
                        if (json != null) {
                            config = Gson().fromJson<FaceTemplateConfig>(json, FaceTemplateConfig::class.java)
                        }
                    }
                } catch (e: Exception) {
                    // the finally block reports the failure
                    return
                } finally {
                    // The finally block runs on every path, including the catch's return, so each
                    // response ends in either onSuccess or onError from this block.
                    if (config != null && config.isValid()) {
                        callback?.onSuccess(config.data!!, 0)
                        return
                    } else {
                        callback?.onError(-1, "数据加载失败")
                    }
                }
            }

        })
    }

    /**
     * The JSON is walked by hand instead of being mapped to a class, because the shape of data.obj
     * depends on the status value.
     */
    fun fetchTaskInfo(taskId: String, callback: ResultCallback<TaskInfoModel>?) {
        val token = UserSession.getInstance().getToken()
        ChatApi.service.taskInfo(token, taskId).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                callback?.onError(-1, t.message.toString())
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                // -1 means no status has been read yet. It stays -1 after a non-success code, a
                // missing body, or an exception before status is parsed, and the finally block
                // then reports the generic error.
                var state: Int = -1
                // Built before parsing so that each branch can fill its fields in place; its
                // status is overwritten with the final state in the finally block.
                val taskInfo = TaskInfoModel(state)
                try {
                    if (response.isSuccessful) {
                        val json = response.body()?.string()
                        if (json != null) {
                            val model = Gson().fromJson<JsonObject>(json, object : TypeToken<JsonObject>() {}.type)
                            val jsonData = model.getAsJsonObject("data")
                            // A missing field after this point throws with state already set, so
                            // the caller still gets onSuccess with partial data. For example,
                            // status 1 with progress 0.4 but no etaRelative yields progress 0.4,
                            // status 1 and no etaRelative.
                            state = jsonData.get("status").asInt
                            // 0: queue position, 1: progress, 2: result image, 3 and 5: error message
                            when (state) {
                                // For example, obj {total: 12, index: 4} gives total 12 and index
                                // 4, with status 0.
                                0 -> {
                                    val jsonObj = jsonData.getAsJsonObject("obj")
                                    taskInfo.total = jsonObj.get("total").asInt
                                    taskInfo.index = jsonObj.get("index").asInt
                                }

                                1 -> {
                                    val jsonObj = jsonData.getAsJsonObject("obj")
                                    taskInfo.progress = jsonObj.get("progress").asDouble
                                    taskInfo.etaRelative = jsonObj.get("etaRelative").asDouble
                                }

                                2 -> {
                                    val jsonObj = jsonData.getAsJsonObject("obj")
                                    taskInfo.taskId = jsonObj.get("taskId").asString
                                    val jsonArr = jsonObj.getAsJsonArray("list")
                                    // Only the first list entry is read. An empty list leaves the
                                    // image fields unset but still ends in onSuccess with status
                                    // 2.
                                    if (jsonArr.size() > 0) {
                                        val jsonImgObj = jsonArr.get(0).asJsonObject
                                        taskInfo.image = jsonImgObj.get("image").asString
                                        taskInfo.label = jsonImgObj.get("label").asString
                                        taskInfo.key = jsonImgObj.get("key").asString
                                        taskInfo.md5 = jsonImgObj.get("md5").asString
                                        taskInfo.published = jsonImgObj.get("published").asBoolean
                                    }
                                }

                                // In these states obj is a plain string rather than an object, so
                                // it is read with asString.
                                3,
                                5 -> {
                                    val jsonErr = jsonData.get("obj").asString
                                    taskInfo.error = jsonErr
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // the finally block reports the state read so far
                    return
                } finally {
                    // A status of zero or more that is not 0, 1, 2, 3 or 5 still reaches onSuccess
                    // with only status set, while a negative status from the server is reported as
                    // the generic error.
                    if (state < 0) {
                        callback?.onError(-1, "数据加载失败")
                    }else{
                        taskInfo.status = state
                        callback?.onSuccess(taskInfo, 0)
                    }
                }
            }
        })
    }

    /**
     * Follows the same flow as fetchFaceTemplates against the publicFaceTemplates endpoint,
     * sharing FaceTemplateConfig and its isValid check.
     */
    fun fetchPublicFaceTemplates(callback: ResultCallback<List<FaceTemplateModel>>?) {
        val token = UserSession.getInstance().getToken()
        ChatApi.service.publicFaceTemplates(token).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                callback?.onError(-1, t.message.toString())
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                var config: FaceTemplateConfig? = null
                try {
                    if (response.isSuccessful) {
                        val json = response.body()?.string()
                        if (json != null) {
                            config = Gson().fromJson<FaceTemplateConfig>(json, FaceTemplateConfig::class.java)
                        }
                    }
                } catch (e: Exception) {
                    // the finally block reports the failure
                    return
                } finally {
                    if (config != null && config.isValid()) {
                        callback?.onSuccess(config.data!!, 0)
                        return
                    } else {
                        callback?.onError(-1, "数据加载失败")
                    }
                }
            }

        })
    }

    /**
     * Makes no network call and no existence check; the result is whatever FileUtils.readText
     * returns for the path that downloadTemplate writes to.
     */
    fun readTemplateFile(context: Context): String {
        val file = "${PathUtils.getTemplateDir(context)}${templateFileName}"
        val templateJson = FileUtils.readText(file)
        return templateJson
    }

    /**
     * Sends no token and takes no callback. Results reach the app only through ChatUtils and the
     * templateList event, and a network failure is ignored.
     */
    fun downloadTemplate(context: Context) {
        ChatApi.service.templateFile().enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val json = response.body()?.string()
                    if (json != null) {
                        val file = "${PathUtils.getTemplateDir(context)}${getTemplateFileName()}"
                        // readTemplateFile reads this same file back, so both must build the
                        // path from templateFileName.
                        FileUtils.writeText(json, file)
                        // The raw body is written before it is parsed. The file is therefore
                        // replaced even when the JSON is malformed or fails isValid, while
                        // ChatUtils and the observers keep the previous list.
                        try {
                            val config = Gson().fromJson<TemplateConfig>(json, object : TypeToken<TemplateConfig>() {}.type)
                            if (config.isValid()) {
                                // ChatUtils is updated before the event is posted, so an observer
                                // that reads ChatUtils when the event arrives sees the new list.
                                ChatUtils.setTemplateList(config.data)
                                LiveEventBus.get<List<TemplateModel>>("templateList").post(config.data)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    /**
     * The outcome is not reported to the caller, and a network failure is ignored.
     */
    fun deleteTask(taskId: String) {
        val token = UserSession.getInstance().getToken()
        ChatApi.service.deleteTask(token, taskId).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // string() reads the body to the end and closes it, which releases the
                    // underlying connection; the text itself is discarded.
                    response.body()?.string()
                }
            }
        })
    }

    /**
     * The timeout is not applied to the request here. It is only handed back as the second
     * argument of onSuccess, where the other methods pass 0.
     */
    fun postChatTask(request: String, timeout: Long, callback: ResultCallback<ChatModel>) {
        val token = UserSession.getInstance().getToken()
        // The request string is sent as-is as a UTF-8 JSON body and is not checked here.
        val body = request.toRequestBody("application/json; charset=utf-8".toMediaType())
        ChatApi.service.chatTask(token, body).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, throwable: Throwable) {
                callback.onError(-1, throwable.message.toString())
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                // As in fetchAccount, a non-success HTTP code or an exception is reported through
                // onError.
                var replied = false
                if (response.isSuccessful && response.body() != null) {
                    try {
                        val json = response.body()?.string()
                        if (json != null) {
                            val chatConfig = Gson().fromJson<ChatConfig>(json, ChatConfig::class.java)
                            // When success is false and an errorMessage is present, that server
                            // text goes to onError instead of the generic message.
                            if (chatConfig.success) {
                                val chatModel = chatConfig.data!!
                                replied = true
                                callback.onSuccess(chatModel, timeout)
                            } else {
                                // The "!!" throws if errorMessage is absent, and the generic error
                                // is reported below.
                                val errorMessage = chatConfig.errorMessage!!
                                replied = true
                                callback.onError(-1, errorMessage)
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
                if (!replied) callback.onError(-1, "数据加载失败")
            }

        })
    }

    /**
     * The endpoint is chosen by type: AI_PHOTO_ART goes to aiPhotoArtTask and any other
     * ToolboxType to toolboxTask. Both responses are parsed as FaceImageModel.
     */
    fun postToolboxTask(type: ToolboxType, request: String, callback: ResultCallback<String>?) {
        val token = UserSession.getInstance().getToken()
        val body = request.toRequestBody("application/json; charset=utf-8".toMediaType())
        val call = if (type == ToolboxType.AI_PHOTO_ART) {
            ChatApi.service.aiPhotoArtTask(token, body)
        } else {
            ChatApi.service.toolboxTask(token, body)
        }
        call.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                callback?.onError(-1, t.message.toString())
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                // Unlike the other methods, this one never sends the generic message: every
                // failure reports either the server's errorMessage or an empty string.
                var ret = false
                var success = ""
                var error = ""
                try {
                    if (response.isSuccessful) {
                        val json = response.body()?.string()
                        if (json != null) {
                            val faceModel = Gson().fromJson<FaceImageModel>(json, FaceImageModel::class.java)
                            ret = faceModel.success
                            if (ret) {
                                success = faceModel.data
                            } else {
                                // If errorMessage is absent, the !! throws and error stays empty,
                                // so the finally block calls onError with an empty message.
                                error = faceModel.errorMessage!!
                            }
                        }
                    }
                } catch (e: Exception) {
                    // the finally block reports the result
                    return
                } finally {
                    // Success depends on a non-empty data string, not on ret. A success flag with
                    // empty data, a non-success HTTP code or an exception all end in onError. For
                    // example, success true with data "" gives onError(-1, "").
                    if (success.isNotEmpty()) {
                        callback?.onSuccess(success, 0)
                    } else {
                        callback?.onError(-1, error)
                    }
                }
            }

        })
    }

    /**
     * The in-projection lets a callback typed for a supertype of List<String>, such as
     * Collection<String> or Any, receive the word list.
     */
    fun checkSensitiveWords(request: String, callback: ResultCallback<in List<String>>) {
        val token = UserSession.getInstance().getToken()
        val body = request.toRequestBody("application/json; charset=utf-8".toMediaType())
        ChatApi.service.sensitiveWords(token, body).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                callback.onError(-1, t.message.toString())
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                var replied = false
                if (response.isSuccessful && response.body() != null) {
                    try {
                        val json = response.body()?.string()
                        if (json != null) {
                            // No success flag or validity check is applied, so any body that
                            // parses counts as success and its data is passed on unchanged. An
                            // empty body makes Gson return null, and the data access then throws
                            // into the catch, which leads to the generic error.
                            val sensitiveWordsModel = Gson().fromJson<SensitiveWordsModel>(json, SensitiveWordsModel::class.java)
                            val words = sensitiveWordsModel.data
                            replied = true
                            callback.onSuccess(words, 0)
                        }
                    } catch (e: Exception) {

                    }
                }
                if (!replied) callback.onError(-1, "数据加载失败")
            }

        })
    }
}
