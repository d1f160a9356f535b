/*
 * Turns a Retrofit Call into a LiveData that starts the request the first time it gets an active
 * observer and publishes the result as an ApiResponse. The adapter gives Retrofit the body type to
 * convert, and each adapted call gets its own CallLiveData.
 */
package calladapter

import androidx.lifecycle.LiveData
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    /**
     * Retrofit uses this type to pick the converter for the response body.
     */
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return CallLiveData(call)
    }

    class CallLiveData<R>(private val call: Call<R>) : LiveData<ApiResponse<R>>() {

        /**
         * Set atomically before enqueueing, so the call runs at most once even if the LiveData
         * goes inactive and becomes active again; later observers get the last posted value.
         */
        private val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // postValue can be called from any thread, so this works whichever thread
                        // the callback runs on.
                        postValue(ApiResponse.fromResponse(response))
                    }

                    override fun onFailure(call: Call<R>, throwable: Throwable) {
                        postValue(ApiResponse.fromError(throwable))
                    }
                })
            }
        }
    }
}
