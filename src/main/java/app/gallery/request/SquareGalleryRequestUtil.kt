/*
 * Wraps the gallery's server calls as NetworkBoundResource subclasses: each overrides createCall,
 * reads the session token there and calls one NetWork.api endpoint. The public functions each
 * build a new AppExecutors, construct the matching request and return its asLiveData() result.
 * Callers therefore observe a LiveData of ApiResult rather than the raw ApiResponse that
 * createCall returns. Requests built from a map turn it into a JSON request body with Gson, while
 * the others pass their ids as plain arguments. The param builders produce such string maps, and
 * loadTabMenu reads a fixed tab list from the app's assets.
 */
package app.gallery.request

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.CommonBooleanResp
import com.braranor.bose.dataprovider.serverconfig.model.CommonResp
import com.braranor.bose.dataprovider.serverconfig.model.FollowResp
import com.braranor.bose.dataprovider.serverconfig.model.ImageDetailModel
import com.braranor.bose.dataprovider.serverconfig.model.ImageGalleryResp
import com.braranor.bose.dataprovider.serverconfig.model.PaintingHomeResp
import com.braranor.bose.dataprovider.serverconfig.model.StyleResp
import com.braranor.boseai.ui.gallery.model.SquareTabMenuData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.reflect.TypeToken
import user.session.UserSession
import java.lang.reflect.Type

object SquareGalleryRequestUtil {
    @JvmField
    val tabMenuType: Type = object : TypeToken<List<SquareTabMenuData>>() {}.getType()

    class StyleListRequest(private val model: String, appExecutors: AppExecutors) :
        NetworkBoundResource<StyleResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<StyleResp>> {
            // The token is read from UserSession each time createCall runs, not when the request
            // object is built, so a call uses whatever session is current at that moment.
            val token: String = UserSession.getInstance().token
            return NetWork.api.getStyles(token, model)
        }
    }

    class ImageDetailRequest(private val imgId: String, appExecutors: AppExecutors) :
        NetworkBoundResource<ImageDetailModel>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<ImageDetailModel>> {
            val token: String = UserSession.getInstance().token
            return NetWork.api.getImageDetail(token, imgId)
        }
    }

    /**
     * The map goes to the server as a JSON body, for example galleryQueryParams output becomes
     * {"type":"2","pageNum":"3","pageSize":"20"}; numbers arrive as strings because the map is
     * String to String.
     */
    class ImageGalleryRequest(private val map: MutableMap<String, String>, appExecutors: AppExecutors) :
        NetworkBoundResource<ImageGalleryResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<ImageGalleryResp>> {
            val token: String = UserSession.getInstance().token
            // A new Gson writes the map as a flat JSON object in the map's iteration order, and
            // the body is labelled as UTF-8 JSON.
            val params = Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.api.getImageGallery(token, params)
        }
    }

    class PaintingHomeRequest(private val uid: String, appExecutors: AppExecutors) :
        NetworkBoundResource<PaintingHomeResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<PaintingHomeResp>> {
            val token: String = UserSession.getInstance().token
            return NetWork.api.getPaintingHome(token, uid)
        }
    }

    /**
     * Sends its map as a JSON body to the api's editLike endpoint.
     */
    class CommonPostRequest(private val map: Map<String, String>, appExecutors: AppExecutors) :
        NetworkBoundResource<CommonResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<CommonResp>> {
            val token: String = UserSession.getInstance().token
            val params = Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.api.editLike(token, params)
        }
    }

    class FollowRequest(private val map: Map<String, String>, appExecutors: AppExecutors) :
        NetworkBoundResource<FollowResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<FollowResp>> {
            val token: String = UserSession.getInstance().token
            val params = Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.api.editFollow(token, params)
        }
    }

    /**
     * Passes the md5 to the api's publishPainting endpoint; likeImage returns its result.
     */
    class ImageLikeRequest(private val imgMd5: String, appExecutors: AppExecutors) :
        NetworkBoundResource<CommonBooleanResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<CommonBooleanResp>> {
            val token: String = UserSession.getInstance().token
            return NetWork.api.publishPainting(token, imgMd5)
        }
    }

    /**
     * Passes the md5 to the api's cancelPainting endpoint; favoriteImage returns its result.
     */
    class ImageFavoriteRequest(private val imgMd5: String, appExecutors: AppExecutors) :
        NetworkBoundResource<CommonBooleanResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<CommonBooleanResp>> {
            val token: String = UserSession.getInstance().token
            return NetWork.api.cancelPainting(token, imgMd5)
        }
    }

    /**
     * Passes the md5 to the api's removePainting endpoint; shareImage returns its result.
     */
    class ImageShareRequest(private val imgMd5: String, appExecutors: AppExecutors) :
        NetworkBoundResource<CommonBooleanResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<CommonBooleanResp>> {
            val token: String = UserSession.getInstance().token
            return NetWork.api.removePainting(token, imgMd5)
        }
    }

    /**
     * Both ids reach movePainting as separate arguments, folder id first.
     */
    class OpusFolderRequest(private val folderId: String, private val opusId: String, appExecutors: AppExecutors) :
        NetworkBoundResource<CommonBooleanResp>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<CommonBooleanResp>> {
            val token: String = UserSession.getInstance().token
            return NetWork.api.movePainting(token, folderId, opusId)
        }
    }

    /**
     * Each helper creates its own AppExecutors, so no executor instance is shared between calls.
     */
    fun getStyleList(model: String): LiveData<ApiResult<StyleResp>> {
        val appExecutors = AppExecutors()
        return StyleListRequest(model, appExecutors).asLiveData()
    }

    fun getImageDetail(imgId: String): LiveData<ApiResult<ImageDetailModel>> {
        val appExecutors = AppExecutors()
        return ImageDetailRequest(imgId, appExecutors).asLiveData()
    }

    fun getImageGallery(map: MutableMap<String, String>): LiveData<ApiResult<ImageGalleryResp>> {
        val appExecutors = AppExecutors()
        return ImageGalleryRequest(map, appExecutors).asLiveData()
    }

    fun getPaintingHome(uid: String): LiveData<ApiResult<PaintingHomeResp>> {
        val appExecutors = AppExecutors()
        return PaintingHomeRequest(uid, appExecutors).asLiveData()
    }

    /**
     * mutableMapOf keeps insertion order, so Gson writes status before fid, e.g.
     * statusFidParams("1", "42") becomes {"status":"1","fid":"42"}.
     */
    fun statusFidParams(status: String, fid: String): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["status"] = status
        map["fid"] = fid
        return map
    }

    /**
     * All four keys are always present, even when a value is an empty string.
     */
    fun imageStatusParams(imgId: String, status: String, owner: String, imgMd5: String): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["imgId"] = imgId
        map["status"] = status
        map["owner"] = owner
        map["imgMd5"] = imgMd5
        return map
    }

    /**
     * TextUtils.isEmpty treats an empty model as absent, so galleryQueryParams(type = "2", pageNum
     * = 3) yields {type=2, pageNum=3, pageSize=20} with no model key; pageNum and pageSize are not
     * range-checked.
     */
    fun galleryQueryParams(model: String = "", type: String, pageNum: Int, pageSize: Int = 20): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        if (!TextUtils.isEmpty(model)) {
            map["model"] = model
        }
        map["type"] = type
        map["pageNum"] = "$pageNum"
        map["pageSize"] = "$pageSize"
        return map
    }

    // Reads the tab menu bundled in the assets; null when there is no context.
    fun loadTabMenu(context: Context?): List<SquareTabMenuData>? {
        // With a null context the run block is skipped and null is returned without touching the
        // assets.
        val tabMenuList: List<SquareTabMenuData>? = context?.run {
            // use closes the reader even if reading fails; a missing asset makes open throw, and
            // nothing here catches it.
            val json = assets.open("gallery_tab_menu.json").bufferedReader().use { it.readText() }
            Gson().fromJson(json, tabMenuType)
        }
        return tabMenuList
    }

    /**
     * The ids are forwarded in the same order, folder then opus, to OpusFolderRequest and from
     * there to movePainting.
     */
    fun addOpusToFolder(folderId: String, opusId: String): LiveData<ApiResult<CommonBooleanResp>> {
        val executors = AppExecutors()
        return OpusFolderRequest(folderId, opusId, executors).asLiveData()
    }

    /**
     * The map is sent unchanged to editFollow; statusFidParams builds a map of this shape, but any
     * string map is accepted.
     */
    fun followUser(map: Map<String, String>): LiveData<ApiResult<FollowResp>> {
        val appExecutors = AppExecutors()
        return FollowRequest(map, appExecutors).asLiveData()
    }

    /**
     * Despite the name, this resolves to the publishPainting call made by ImageLikeRequest.
     */
    fun likeImage(imgMd5: String): LiveData<ApiResult<CommonBooleanResp>> {
        val appExecutors = AppExecutors()
        return ImageLikeRequest(imgMd5, appExecutors).asLiveData()
    }

    /**
     * Resolves to the cancelPainting call made by ImageFavoriteRequest.
     */
    fun favoriteImage(imgMd5: String): LiveData<ApiResult<CommonBooleanResp>> {
        val appExecutors = AppExecutors()
        return ImageFavoriteRequest(imgMd5, appExecutors).asLiveData()
    }

    /**
     * Resolves to the removePainting call made by ImageShareRequest.
     */
    fun shareImage(imgMd5: String): LiveData<ApiResult<CommonBooleanResp>> {
        val appExecutors = AppExecutors()
        return ImageShareRequest(imgMd5, appExecutors).asLiveData()
    }

    /**
     * Sends the map to editLike via CommonPostRequest; a map from imageStatusParams fits this
     * signature, and no keys are checked before sending.
     */
    fun postCommon(map: Map<String, String>): LiveData<ApiResult<CommonResp>> {
        val appExecutors = AppExecutors()
        return CommonPostRequest(map, appExecutors).asLiveData()
    }
}
