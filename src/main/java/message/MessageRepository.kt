/*
 * Makes the message endpoints available as LiveData of ApiResult. Each public method creates a
 * private NetworkBoundResource subclass with a fresh AppExecutors and returns its asLiveData().
 * The subclasses only supply createCall, which reads the session token and calls NetWork.api. The
 * page and batch-read requests send JSON bodies built with Gson. buildPageParams produces the map
 * that getMessagePage expects.
 */
package message

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.CommonBooleanResp
import com.braranor.bose.dataprovider.serverconfig.model.MsgHomeResp
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp
import com.braranor.bose.dataprovider.serverconfig.model.MsgTypeCountResp
import user.session.UserSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object MessageRepository {

    /**
     * A new fetch object is built on every call, so each caller gets its own LiveData; this object
     * keeps no state between calls.
     */
    fun getHomeMessages(): LiveData<ApiResult<MsgHomeResp>> =
        HomeFetch(AppExecutors()).asLiveData()

    fun getTypeCounts(): LiveData<ApiResult<MsgTypeCountResp>> =
        TypeCountFetch(AppExecutors()).asLiveData()

    fun getMessagePage(
        params: Map<String, String>
    ): LiveData<ApiResult<MsgPageResp>> =
        PageFetch(params, AppExecutors()).asLiveData()

    /**
     * Page size is fixed at 20 and all values are strings; for example, type 3 and page 2
     * serialize as {"pageNum":"2","pageSize":"20","type":"3"}, in insertion order.
     */
    fun buildPageParams(type: Int, pageNum: Int): Map<String, String> = mapOf(
        "pageNum" to pageNum.toString(),
        "pageSize" to "20",
        "type" to type.toString()
    )

    /**
     * The type goes to the API as a plain Int argument, unlike markTypesRead, which sends a JSON
     * body.
     */
    fun markTypeRead(type: Int): LiveData<ApiResult<CommonBooleanResp>> =
        ReadFetch(type, AppExecutors()).asLiveData()

    /**
     * The list is sent as a JSON array: [1, 4] becomes "[1,4]", and an empty list becomes "[]".
     */
    fun markTypesRead(types: List<Int>): LiveData<ApiResult<CommonBooleanResp>> =
        BatchReadFetch(types, AppExecutors()).asLiveData()

    private class HomeFetch(
        appExecutors: AppExecutors
    ) : NetworkBoundResource<MsgHomeResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<MsgHomeResp>> {
            // The token is read inside createCall rather than in the constructor, so each request
            // uses the session's token at the moment the call is built.
            val token = UserSession.getInstance().getToken()
            return NetWork.api.getMessageHome(token)
        }
    }

    private class TypeCountFetch(
        appExecutors: AppExecutors
    ) : NetworkBoundResource<MsgTypeCountResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<MsgTypeCountResp>> {
            val token = UserSession.getInstance().getToken()
            return NetWork.api.getMessageTypeCount(token)
        }
    }

    private class PageFetch(
        private val params: Map<String, String>,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<MsgPageResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<MsgPageResp>> {
            val token = UserSession.getInstance().getToken()
            // Gson turns the map into a JSON object with one string field per entry.
            val json = Gson().toJson(params)
            // The media type sets the Content-Type header of the request body.
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.api.getMessagePage(token, body)
        }
    }

    private class ReadFetch(
        private val type: Int,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<CommonBooleanResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<CommonBooleanResp>> {
            val token = UserSession.getInstance().getToken()
            return NetWork.api.readMessage(token, type)
        }
    }

    private class BatchReadFetch(
        private val types: List<Int>,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<CommonBooleanResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<CommonBooleanResp>> {
            val token = UserSession.getInstance().getToken()
            // Serialized the same way as the page body, but as an array instead of an object.
            val json = Gson().toJson(types)
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.api.readMessages(token, body)
        }
    }
}
