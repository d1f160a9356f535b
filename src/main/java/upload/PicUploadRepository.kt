/*
 * Exposes two image requests as LiveData: each public method builds a new NetworkBoundResource
 * subclass with its own AppExecutors and returns its asLiveData result. The two subclasses differ
 * only in the API method their createCall invokes, repairImage or upscaleImage, and both pass the
 * caller's JsonObject along with the session token.
 */
package upload

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.PicUploadProcessingResp
import user.session.UserSession

object PicUploadRepository {
    /**
     * The request goes to repairImage; the object holds no state, so every call starts a separate
     * resource.
     */
    fun queryPicProcessing(jsonObject: JsonObject): LiveData<ApiResult<PicUploadProcessingResp>> {
        return PicProcessingQuery(jsonObject, AppExecutors()).asLiveData()
    }

    fun submitPicProcessing(jsonObject: JsonObject): LiveData<ApiResult<PicUploadProcessingResp>> {
        return PicProcessingSubmit(jsonObject, AppExecutors()).asLiveData()
    }


    private class PicProcessingQuery(
        private val jsonObject: JsonObject,
        appExecutors: AppExecutors
    ) :
        NetworkBoundResource<PicUploadProcessingResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<PicUploadProcessingResp>> {
            // The token is read inside createCall rather than stored at construction, so it is
            // whatever the session holds when NetworkBoundResource invokes this.
            val token: String = UserSession.getInstance().getToken()
            return NetWork.api.repairImage(token, jsonObject)
        }
    }

    private class PicProcessingSubmit(
        private val jsonObject: JsonObject,
        appExecutors: AppExecutors
    ) :
        NetworkBoundResource<PicUploadProcessingResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<PicUploadProcessingResp>> {
            val token: String = UserSession.getInstance().getToken()
            return NetWork.api.upscaleImage(token, jsonObject)
        }
    }
}
