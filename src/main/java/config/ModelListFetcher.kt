/*
 * Fetches the model list and copies every returned model into the local model table. The request
 * carries no token, and unlike feature names no entry is filtered before insertion.
 */
package config

import androidx.lifecycle.LiveData
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.ModelResp
import com.braranor.bose.dataprovider.database.AppDatabase
import user.session.UserSession

class ModelListFetcher(appExecutors: AppExecutors) : NetworkBoundResource<ModelResp>(appExecutors) {
    override fun createCall(): LiveData<ApiResponse<ModelResp>> {
        UserSession.getInstance().getToken()
        return NetWork.api.getModels()
    }

    override fun saveCallResult(item: ModelResp) {
        super.saveCallResult(item)
        // A null data list stores nothing, after the base saveCallResult has run.
        item.data?.let {
            it.forEach { md->
                AppDatabase.getInstance().modelDao.insert(md)
            }
        }

    }
}
