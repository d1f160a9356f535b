/*
 * Gathers device and app details into a key-sorted string map and posts it as a JSON body to fetch
 * either the general server config or the ads config. Each load call builds a fresh map with
 * buildParams. It wraps that map in a NetworkBoundResource subclass together with a new
 * AppExecutors, then returns that loader's LiveData of ApiResult. The two loaders differ only in
 * which configApi endpoint createCall hits, and both serialize the same params with Gson.
 */
package app.config2

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.commontools.utils.DeviceInfo
import com.braranor.bose.commontools.utils.AppUtils
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.configmodel.AdsServerConfig
import com.braranor.bose.dataprovider.serverconfig.configmodel.ServerConfig
import identity.Identity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

object ServerConfigRepository {

    /**
     * Nothing is kept in this object; every call creates its own params map and loader.
     */
    fun loadServerConfig(ctx : Context) : LiveData<ApiResult<ServerConfig>> {
        val dParams = buildParams(ctx)
        val loader = ServerConfigLoader(dParams, AppExecutors())
        return loader.asLiveData()
    }

    fun loadAdsServerConfig(ctx : Context) : LiveData<ApiResult<AdsServerConfig>> {
        val dParams = buildParams(ctx)
        val loader = AdsConfigLoader(dParams, AppExecutors())
        return loader.asLiveData()
    }

    /**
     * TreeMap iterates keys in sorted order, so Gson writes the fields alphabetically: channel,
     * country, device, language, manufacturer, oaid, osVersion, pkg, uid, versionCode,
     * versionName.
     */
    fun buildParams(ctx : Context) : TreeMap<String, String>{
            val dParams = TreeMap<String, String>()
            dParams["country"] = DeviceInfo.getCountry2()
            dParams["language"] = DeviceInfo.getLanguage2()
            dParams["pkg"] = ctx.packageName
            // A null channel becomes an empty string because the map's value type is non-null
            // String.
            dParams["channel"] = AppUtils.getChannelValue(ctx) ?: ""
            dParams["uid"] = Identity.midValue
            dParams["oaid"] = Identity.oaidValue
            dParams["device"] = DeviceInfo.getModel()
            dParams["manufacturer"] = DeviceInfo.getManufacturer()
            dParams["versionName"] = DeviceInfo.getVersionName()
            // The numeric version code is turned into text since every map value must be a String.
            dParams["versionCode"] = DeviceInfo.getVersionCode().toString()
            dParams["osVersion"] = DeviceInfo.getSdkVersion()
            return dParams
    }

    class ServerConfigLoader (val params : TreeMap<String,String>, appExecutors: AppExecutors)
            : NetworkBoundResource<ServerConfig>(appExecutors) {
        /**
         * The body is built when createCall runs, from the map captured at construction.
         */
        override fun createCall() : LiveData<ApiResponse<ServerConfig>> {
            val jsonData = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.configApi.getServerConfig(jsonData)
        }
    }

    class AdsConfigLoader (val params : TreeMap<String,String>, appExecutors: AppExecutors)
        : NetworkBoundResource<AdsServerConfig>(appExecutors) {
        override fun createCall() : LiveData<ApiResponse<AdsServerConfig>> {
            val jsonData = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
            return NetWork.configApi.getAdsConfig(jsonData)
        }
    }
}
