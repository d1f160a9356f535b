/*
 * Builds paged follow-list query parameters and starts network fetches with them, returning
 * observable results. Each fetch is a NetworkBoundResource subclass whose createCall reads the
 * session token and posts the parameter map as a JSON request body. fetchFollowList goes through
 * getFollowingPage and fetchFollowListPaged through getFansPage. Callers build the map with
 * buildFollowListParams, then observe the returned LiveData. Each fetch call creates its own
 * AppExecutors and resource instance.
 */
package app.follow2

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.FollowListResp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import user.session.UserSession

object FollowListRepository {

    class FollowListPrimaryFetch(private val params: Map<String, String>, appExecutors: AppExecutors) : NetworkBoundResource<FollowListResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<FollowListResp>> {
            // The token is read each time createCall runs, not when the resource is constructed.
            val token = UserSession.getInstance().getToken()
            // Gson writes the map as a flat JSON object of string values, such as
            // {"pageNum":"1","pageSize":"20"}.
            return NetWork.api.getFollowingPage(token, Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
        }
    }

    class FollowListSecondaryFetch(private val params: Map<String, String>, appExecutors: AppExecutors) : NetworkBoundResource<FollowListResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<FollowListResp>> {
            val token = UserSession.getInstance().getToken()
            return NetWork.api.getFansPage(token, Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
        }
    }

    /**
     * 构造查询参数map
     */
    fun buildFollowListParams(cursor: Int, uName: String): Map<String, String> =
            mutableMapOf<String, String>().apply {
                put("pageNum", cursor.toString())//当前页数量
                put("pageSize", "20")//每页记录数
                // A blank name (empty or whitespace only) omits uname. For example,
                // buildFollowListParams(2, " ") yields only pageNum "2" and pageSize "20".
                if (uName.isNotBlank()){
                    put("uname", uName)
                }
            }

    fun fetchFollowList(params: Map<String, String>): LiveData<ApiResult<FollowListResp>> {
        val followListPrimaryFetch = FollowListPrimaryFetch(params, AppExecutors())
        return followListPrimaryFetch.asLiveData()
    }

    fun fetchFollowListPaged(params: Map<String, String>): LiveData<ApiResult<FollowListResp>> {
        // The variable holds a FollowListSecondaryFetch, so this request goes to getFansPage.
        val followListPrimaryFetch = FollowListSecondaryFetch(params, AppExecutors())
        return followListPrimaryFetch.asLiveData()
    }
}
