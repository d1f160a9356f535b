/*
 * Subclasses supply the LiveData call and an optional save step; asLiveData wires them together on
 * one MediatorLiveData owned by this instance.
 */
package com.braranor.bose.dataprovider.serverconfig.api.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.braranor.bose.commontools.utils.AppExecutors

/**
 * One server request as LiveData of [ApiResult]: LOADING, then SUCCESS (after [saveCallResult]
 * has run on the disk executor) or ERROR. The call is created in [asLiveData], not in the
 * constructor, so subclasses' constructor properties are set when [createCall] reads them.
 */
abstract class NetworkBoundResource<T>(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<ApiResult<T>>()

    protected abstract fun createCall(): LiveData<ApiResponse<T>>

    protected open fun saveCallResult(item: T) {}

    /**
     * Call once per instance and on the main thread, because setting value off the main thread
     * throws.
     */
    fun asLiveData(): LiveData<ApiResult<T>> {
        result.value = ApiResult.loading(null)
        val response = createCall()
        result.addSource(response) { r ->
            result.removeSource(response)
            if (r.errorMessage != null) {
                result.value = ApiResult.error(r.errorMessage, null)
            } else {
                appExecutors.diskIO.execute {
                    // A null body skips saving but still reports SUCCESS, with null data.
                    r.body?.let { saveCallResult(it) }
                    // SUCCESS is posted only after saveCallResult returns, so observers can read
                    // the saved data at once.
                    appExecutors.mainThread.execute { result.value = ApiResult.success(r.body) }
                }
            }
        }
        return result
    }
}
