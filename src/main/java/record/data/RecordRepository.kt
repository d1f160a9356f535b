/*
 * Builds paged request bodies and sends them with the session token. The token is read inside
 * createCall rather than when the repository is built, so a token saved after login reaches later
 * requests. Page values travel as JSON strings, not numbers.
 */
package record.data

import androidx.lifecycle.LiveData
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.PointsRecordResp
import com.braranor.bose.dataprovider.serverconfig.model.RechargeRecordResp
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import user.session.UserSession

/** Recharge and points records of the logged-in user, a page at a time. */
object RecordRepository {

    fun rechargeRecordParams(pageNum: Int, pageSize: Int): Map<String, String> =
        mapOf("pageNum" to pageNum.toString(), "pageSize" to pageSize.toString())

    /**
     * JvmOverloads gives Java a one-argument form, so pointsRecordParams(2) yields pageNum "2" and
     * pageSize "20".
     */
    @JvmOverloads
    fun pointsRecordParams(pageNum: Int, pageSize: Int = 20): Map<String, String> =
        mapOf("pageNum" to pageNum.toString(), "pageSize" to pageSize.toString())

    /**
     * The recharge request and the points request differ only in the API method and the response
     * type.
     */
    fun requestRechargeRecords(map: Map<String, String>): LiveData<ApiResult<RechargeRecordResp>> {
        return object : NetworkBoundResource<RechargeRecordResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<RechargeRecordResp>> =
                NetWork.api.getRechargeRecords(UserSession.getInstance().token, json(map))
        }.asLiveData()
    }

    fun requestPointsRecords(map: Map<String, String>): LiveData<ApiResult<PointsRecordResp>> {
        return object : NetworkBoundResource<PointsRecordResp>(AppExecutors()) {
            override fun createCall(): LiveData<ApiResponse<PointsRecordResp>> =
                NetWork.api.getPointsRecords(UserSession.getInstance().token, json(map))
        }.asLiveData()
    }

    /**
     * Gson turns the string map into an object of strings, such as
     * {"pageNum":"1","pageSize":"20"}, and sends it as a UTF-8 JSON body; a new Gson is built for
     * each request.
     */
    private fun json(map: Map<String, String>) =
        Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
}
