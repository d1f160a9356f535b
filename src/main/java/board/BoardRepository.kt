/*
 * Builds parameter maps for the folder and painting list requests and wraps each request in a
 * NetworkBoundResource, whose LiveData the callers observe for an ApiResult. The builders return
 * LinkedHashMaps, which keep key order. Three resources serialize such a map with Gson into a JSON
 * request body, while BoardPublishResource passes its id and flag as plain arguments. Each public
 * fetch creates a new resource with its own AppExecutors. The session token is read in createCall,
 * not when the resource is constructed.
 */
package board

import androidx.lifecycle.LiveData
import user.session.UserSession
import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.CommonBooleanResp
import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp
import com.braranor.bose.dataprovider.serverconfig.model.PaintingOpusResp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object BoardRepository {

    /**
     * remove becomes the publish argument of BoardPublishResource and is sent to removeFolder
     * together with boardId.
     */
    fun removeBoard(boardId: String, remove: Boolean): LiveData<ApiResult<CommonBooleanResp>> =
        BoardPublishResource(boardId, remove, AppExecutors()).asLiveData()

    fun updateBoardName(map: Map<String, String>): LiveData<ApiResult<CommonBooleanResp>> =
        BoardUpdateResource(map, AppExecutors()).asLiveData()

    /**
     * Gives the map that updateBoardName expects; for example ("Sketches", "42") gives
     * {"name":"Sketches","id":"42"}.
     */
    fun buildNameIdParams(name: String, boardId: String): Map<String, String> {
        return linkedMapOf("name" to name, "id" to boardId)
    }

    /** The first page of folders (folder/page) of pageSize entries; favoriteUserId only when non-empty. */
    fun folderListParams(requestType: Int, targetType: Int, pageSize: Int, favoriteUserId: String): Map<String, String> {
        // For example (1, 2, 20, "") gives requestType=1, targetType=2, pageNum=1 and pageSize=20,
        // with no favoriteUserId key.
        return linkedMapOf<String, String>().apply {
            put("requestType", requestType.toString())
            put("targetType", targetType.toString())
            put("pageNum", "1")
            put("pageSize", pageSize.toString())
            if (favoriteUserId.isNotEmpty()) put("favoriteUserId", favoriteUserId)
        }
    }

    fun getFolderList(map: Map<String, String>): LiveData<ApiResult<DrawingBoardFolderResp>> =
        FolderListResource(map, AppExecutors()).asLiveData()

    fun getPaintingOpus(map: Map<String, String>): LiveData<ApiResult<PaintingOpusResp>> {
        return PaintingOpusResource(map, AppExecutors()).asLiveData()
    }

    /**
     * For example (0, 3, 20, "u1") gives orderType=0, pageNum=3, pageSize=20 and uid=u1; an empty
     * uId leaves out the "uid" key.
     */
    fun buildPagingParams(orderType: Int, page: Int, size: Int, uId: String):Map<String, String> {
        return linkedMapOf<String, String>().apply {
            put("orderType", orderType.toString())
            put("pageNum", page.toString())
            put("pageSize", size.toString())
            if (uId.isNotEmpty()) {
                put("uid", uId)
            }
        }
    }

    fun buildFolderQueryParams(
        folderId: String,
        pageNum: String,
        pageSize: String,
        status: String,
        orderType: String,
        publish: String,
        uid: String
    ): Map<String, String> {
        return linkedMapOf<String, String>().apply {
            // A blank folderId, including one of spaces only, is left out. uid is left out only
            // when empty, so " " would still be sent.
            if (!folderId.isBlank()) put("folderId", folderId)
            // The other values go out exactly as given, empty strings included.
            put("pageNum", pageNum)
            put("pageSize", pageSize)
            put("status", status)
            put("orderType", orderType)
            put("publish", publish)
            if (uid.isNotEmpty()) put("uid", uid)
        }
    }

    class FolderListResource(
        private val params: Map<String, String>,
        executors: AppExecutors
    ) : NetworkBoundResource<DrawingBoardFolderResp>(executors) {
        override fun createCall(): LiveData<ApiResponse<DrawingBoardFolderResp>> {
            val token = UserSession.getInstance().getToken()
            // Gson writes the Map<String, String> as a flat JSON object of strings, so numbers go
            // out quoted, as in "pageNum":"1".
            val body = Gson().toJson(params)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.api.getDrawingBoardFolders(token, body)
        }
    }

    class PaintingOpusResource(
        private val params: Map<String, String>,
        executors: AppExecutors
    ) : NetworkBoundResource<PaintingOpusResp>(executors) {
        override fun createCall(): LiveData<ApiResponse<PaintingOpusResp>> {
            val token = UserSession.getInstance().getToken()
            val body = Gson().toJson(params)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            // Same body encoding as FolderListResource, sent to the painting page endpoint.
            return NetWork.api.getPaintingPage(token, body)
        }
    }

    class BoardUpdateResource(
        private val params: Map<String, String>,
        executors: AppExecutors
    ) : NetworkBoundResource<CommonBooleanResp>(executors) {
        override fun createCall(): LiveData<ApiResponse<CommonBooleanResp>> {
            val token = UserSession.getInstance().getToken()
            val body = Gson().toJson(params)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            // The body is normally the map from buildNameIdParams.
            return NetWork.api.editFolder(token, body)
        }
    }

    class BoardPublishResource(
        private val id: String,
        private val publish: Boolean,
        executors: AppExecutors
    ) : NetworkBoundResource<CommonBooleanResp>(executors) {
        override fun createCall(): LiveData<ApiResponse<CommonBooleanResp>> {
            val token = UserSession.getInstance().getToken()
            // Unlike the other three resources, no JSON body is built here: the id and the flag
            // are passed directly.
            return NetWork.api.removeFolder(token, id, publish)
        }
    }

}
