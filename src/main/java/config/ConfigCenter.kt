/*
 * Starts server configuration loads for models and feature names. Each call builds a new fetcher
 * with new AppExecutors and returns its LiveData, so repeated calls run separate loads instead of
 * sharing one.
 */
package config

import androidx.lifecycle.LiveData
import com.braranor.bose.commontools.utils.AppExecutors
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.model.FeatureNamesResp
import com.braranor.bose.dataprovider.serverconfig.model.ModelResp

object ConfigCenter {

    fun getModelList(): LiveData<ApiResult<ModelResp>> {
        return ModelListFetcher(AppExecutors()).asLiveData()
    }

    fun getFeatureNameList(): LiveData<ApiResult<FeatureNamesResp>> {
        return FeatureNamesFetcher(AppExecutors()).asLiveData()
    }
}
