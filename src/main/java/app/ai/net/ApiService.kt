/*
 * A Retrofit interface whose methods each return a Call that has not run yet. The caller must
 * execute or enqueue the Call and then parse the raw ResponseBody itself. Paths resolve against
 * the Retrofit base URL. Reads are GETs with query parameters, and writes POST a RequestBody that
 * the caller builds.
 */
package app.ai.net

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The AI drawing/chat service reached through [ChatApi]. Every call carries the session token in
 * the "x-token" header, as the chat socket carries it in its query; bodies are JSON.
 */
interface ApiService {
    @GET("user/account")
    fun account(@Header("x-token") token: String): Call<ResponseBody>

    @GET("user/info")
    fun getUserInfo(@Header("x-token") token: String): Call<ResponseBody>

    @GET("face/templates")
    fun faceTemplates(@Header("x-token") token: String): Call<ResponseBody>

    @GET("face/templates/public")
    fun publicFaceTemplates(@Header("x-token") token: String): Call<ResponseBody>

    /**
     * This is the only call that sends no x-token header.
     */
    @GET("chat/templates")
    fun templateFile(): Call<ResponseBody>

    @POST("chat/task")
    fun chatTask(@Header("x-token") token: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("task/toolbox")
    fun toolboxTask(@Header("x-token") token: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("task/photoArt")
    fun aiPhotoArtTask(@Header("x-token") token: String, @Body body: RequestBody): Call<ResponseBody>

    @POST("task/add")
    fun addTask(@Header("x-token") token: String, @Body body: RequestBody): Call<ResponseBody>

    @GET("task/info")
    fun taskInfo(@Header("x-token") token: String, @Query("taskId") taskId: String): Call<ResponseBody>

    /**
     * Deletion goes by GET with the task id in the query string, just like taskInfo.
     */
    @GET("task/delete")
    fun deleteTask(@Header("x-token") token: String, @Query("taskId") taskId: String): Call<ResponseBody>

    @POST("sensitive/check")
    fun sensitiveWords(@Header("x-token") token: String, @Body body: RequestBody): Call<ResponseBody>

    /**
     * The type travels as an int query parameter, so type 1 becomes ?type=1; getModels sends it
     * the same way.
     */
    @GET("feature/list")
    fun getFeatures(@Header("x-token") token: String, @Query("type") type: Int): Call<ResponseBody>

    @GET("model/list")
    fun getModels(@Header("x-token") token: String, @Query("type") type: Int): Call<ResponseBody>

    @GET("style/list")
    fun getStyles(@Header("x-token") token: String, @Query("id") id: String): Call<ResponseBody>

    @POST("prompt/negative")
    fun getNegativePrompt(@Header("x-token") token: String, @Body body: RequestBody): Call<ResponseBody>
}
