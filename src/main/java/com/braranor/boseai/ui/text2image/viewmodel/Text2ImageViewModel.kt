/*
 * Fetches a text-to-image task's status and cancels tasks through ChatApi.service, sending the
 * UserSession token with each request. queryTaskStatus enqueues an asynchronous call whose
 * TaskStatusCallback turns the JSON reply into a TaskAddInfoBean and passes it to the caller's
 * action with a success flag. cancelTask enqueues a delete call whose outcome is not passed back
 * to any caller. The view model keeps no state between calls.
 */
package com.braranor.boseai.ui.text2image.viewmodel

import androidx.lifecycle.ViewModel
import app.ai.net.ChatApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.braranor.boseai.ui.text2image.model.TaskAddImageBean
import com.braranor.boseai.ui.text2image.model.TaskAddInfoBean
import com.google.gson.reflect.TypeToken
import user.session.UserSession
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Text2ImageViewModel : ViewModel() {
    /**
     * The action runs once per call, from onResponse or onFailure: a bean with true when a status
     * was read, otherwise null with false.
     */
    fun queryTaskStatus(taskId: String, action: (TaskAddInfoBean?, Boolean) -> Unit) {
        val token = UserSession.getInstance().getToken()
        val api = ChatApi.service
        val call = api.taskInfo(token, taskId)
        call.enqueue(TaskStatusCallback(action))
    }

    fun cancelTask(taskId: String) {
        val token = UserSession.getInstance().getToken()
        val api = ChatApi.service
        val call = api.deleteTask(token, taskId)
        call.enqueue(CancelTaskCallback())
    }

    /**
     * Both methods have empty bodies, so neither a completed nor a failed delete changes anything
     * here.
     */
    class CancelTaskCallback : Callback<ResponseBody?> {
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {}
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {}
    }

    class TaskStatusCallback(private val action: (TaskAddInfoBean?, Boolean) -> Unit) : Callback<ResponseBody?> {
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            // -1 marks that no status was read; the finally block uses it to choose between
            // reporting null and reporting the bean.
            var status = -1
            val taskInfoBean = TaskAddInfoBean(status)
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // string() reads the whole body into memory, and an OkHttp body can be
                        // read only once.
                        val string = body.string()
                        if (string != null) {
                            val gson = Gson()
                            val jsonObjResp = gson.fromJson<JsonObject>(string, JsonObjectType().getType())
                            val jsonObjData = jsonObjResp.getAsJsonObject("data")
                            val jsonObjObj: JsonObject
                            // A missing data object or status field throws here, and the catch
                            // leaves status at -1.
                            status = jsonObjData["status"].asInt
                            when (status) {
                                0 -> {
                                    //普通状态
                                    jsonObjObj = jsonObjData.getAsJsonObject("obj")
                                    val total = jsonObjObj["total"].asInt
                                    taskInfoBean.total = (total)
                                    val index = jsonObjObj["index"].asInt
                                    taskInfoBean.index = (index)
                                }
                                1 -> {
                                    //执行中状态
                                    jsonObjObj = jsonObjData.getAsJsonObject("obj")
                                    val progress = jsonObjObj["progress"].asDouble
                                    taskInfoBean.progress = (progress)
                                    val etaRelative = jsonObjObj["etaRelative"].asDouble
                                    taskInfoBean.etaRelative = (etaRelative)
                                }
                                2 -> {
                                    //执行成功状态
                                    jsonObjObj = jsonObjData.getAsJsonObject("obj")
                                    val taskId = jsonObjObj["taskId"].asString
                                    taskInfoBean.setTaskId(taskId)
                                    val list = gson.fromJson<List<TaskAddImageBean>>(
                                        jsonObjObj.getAsJsonArray("list").toString(),
                                        TaskImageListType().getType()
                                    )
                                    taskInfoBean.list = (list)
                                }
                                // For statuses 3 and 5, obj holds the error text itself rather
                                // than a nested object.
                                3,
                                5 -> {
                                    //失败状态
                                    val errorMsg = jsonObjData["obj"].asString
                                    taskInfoBean.error = (errorMsg)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs whether parsing finished or threw. For example, status 1 with progress 0.4
                // and etaRelative 12 gives a bean holding those values and true; status 4 gives a
                // bean holding only the status and true; a failed HTTP response gives null and
                // false.
                if (status < 0) {
                    action.invoke(null, false)
                } else {
                    taskInfoBean.status = (status)
                    action.invoke(taskInfoBean, true)
                }
            }
        }

        /**
         * Network and conversion failures take the same path as an unreadable reply.
         */
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            action.invoke(null, false)
        }

        /**
         * Subclassing TypeToken keeps the generic element type at runtime so Gson can build
         * TaskAddImageBean items.
         */
        internal class TaskImageListType : TypeToken<List<TaskAddImageBean?>?>()
        internal class JsonObjectType : TypeToken<JsonObject?>()
    }
}
