/*
 * Fetches chat history lists and details from the server as LiveData. Callers build a parameter
 * map with one of the two builders and pass it to fetchChatList or fetchChatDetail. Each fetch
 * creates a NetworkBoundResource subclass whose createCall reads the current session token and
 * sends the map as a JSON body. A new AppExecutors is made for each fetch.
 */
package com.braranor.boseai.ui.chat.question.divine

import user.session.UserSession
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.ChatHistoryDetailResp
import com.braranor.bose.dataprovider.serverconfig.model.ChatHistoryListResp
import java.util.LinkedHashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object ChatHistoryRepository {

    fun fetchChatList(params: Map<String, String>): LiveData<ApiResult<ChatHistoryListResp>> {
        return ChatHistoryListFetcher(params, AppExecutors()).asLiveData()
    }

    fun fetchChatDetail(params: Map<String, String>): LiveData<ApiResult<ChatHistoryDetailResp>> {
        return ChatHistoryDetailFetcher(params, AppExecutors()).asLiveData()
    }

    /**
     * LinkedHashMap keeps insertion order, so buildTemplateParams(1, 5) serializes to
     * {"pageNum":"1","pageSize":"20","templateId":"5"}, with every value sent as a string.
     */
    fun buildTemplateParams(pageNum: Int, templateId: Int): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        params["templateId"] = templateId.toString()
        return params
    }

    fun buildGroupParams(pageNum: Int, gid: Long): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["pageNum"] = pageNum.toString()
        // Group pages hold 100 entries, against 20 for template pages.
        params["pageSize"] = "100"
        params["gid"] = gid.toString()
        return params
    }

    private class ChatHistoryListFetcher(
        private val params: Map<String, String>,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<ChatHistoryListResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<ChatHistoryListResp>> {
            // The token is read when the call is created, not when the fetcher is constructed.
            val token = UserSession.getInstance().getToken()
            val json = Gson().toJson(params)
            val fetch = NetWork.api.getChatHistoryList(
                token,
                json.toRequestBody("application/json; charset=utf-8".toMediaType())
            )
            return fetch
        }
    }

    private class ChatHistoryDetailFetcher(
        private val params: Map<String, String>,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<ChatHistoryDetailResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<ChatHistoryDetailResp>> {
            val token = UserSession.getInstance().getToken()
            val json = Gson().toJson(params)
            val fetch = NetWork.api.getChatHistoryDetail(
                token,
                json.toRequestBody("application/json; charset=utf-8".toMediaType())
            )
            return fetch
        }
    }
}
