/*
 * Lets Retrofit service methods declare return types of the form LiveData<ApiResponse<T>>. Other
 * return types get null, so Retrofit moves on to the next factory. A LiveData of anything other
 * than ApiResponse throws. The factory unwraps two levels of generics and hands T to
 * LiveDataCallAdapter.
 */
package calladapter

import androidx.lifecycle.LiveData
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType: Type = getRawType(returnType)
        if (rawType != LiveData::class.java) {
            return null
        }

        // 获取 LiveData 中泛型的参数
        val liveDataType = returnType as ParameterizedType
        // For LiveData<ApiResponse<User>>, this yields ApiResponse<User>.
        val responseType: Type = getParameterUpperBound(0, liveDataType)

        // 获取泛型参数上一级载体的数据类型
        val ResponseRawType: Type = getRawType(responseType)
        if (ResponseRawType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }

        //获取最终泛型参数
        val apiReResponseType = responseType as? ParameterizedType
            ?: throw IllegalArgumentException("resource must be parameterized")
        // Continuing the example, this is User, the body type the converter produces; Any is used
        // because the adapter only needs the Type at runtime.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, apiReResponseType))
    }
}
