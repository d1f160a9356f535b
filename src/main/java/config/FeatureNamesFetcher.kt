/*
 * Fetches feature names for the current session and stores them locally through
 * NetworkBoundResource. createCall passes the user's token to the API, and saveCallResult inserts
 * each returned entry that has a non-empty code into the feature-name table.
 */
package config

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.NetWork
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import com.braranor.bose.dataprovider.serverconfig.api.network.NetworkBoundResource
import com.braranor.bose.dataprovider.serverconfig.model.FeatureNamesResp
import com.braranor.bose.dataprovider.database.AppDatabase
import user.session.UserSession

class FeatureNamesFetcher(appExecutors: AppExecutors) : NetworkBoundResource<FeatureNamesResp>(appExecutors) {
    override fun createCall(): LiveData<ApiResponse<FeatureNamesResp>> {
        val token = UserSession.getInstance().getToken()
        return NetWork.api.getFeatureNames(token)
    }

    override fun saveCallResult(item: FeatureNamesResp) {
        super.saveCallResult(item)
        // A null data list stores nothing. The base class's saveCallResult still runs first.
        item.data?.let {
            it.forEach {fn->
                // entries without a code are not stored
                if (!TextUtils.isEmpty(fn.code)) {
                    AppDatabase.getInstance().featureNameDao.insert(fn)
                }
            }
        }
    }
}
