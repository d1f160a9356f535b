/*
 * fromResponse and fromError are the two ways a finished Retrofit call becomes a response object,
 * which NetworkBoundResource then splits by errorMessage.
 */
package com.braranor.bose.dataprovider.serverconfig.api.network

import retrofit2.Response

/**
 * What one Retrofit call gave: the parsed body, or the reason it failed (errorMessage non-null).
 * A successful call with no body is an [EmptyApiResponse].
 */
open class ApiResponse<T> @JvmOverloads constructor(val body: T?, val errorMessage: String? = null) {

    companion object {
        @JvmStatic
        fun <T> fromError(error: Throwable): ApiResponse<T> = ApiResponse(null, error.message ?: error.toString())

        @JvmStatic
        fun <T> fromResponse(response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx with no body, or a 204, gives EmptyApiResponse, so callers can tell
                // success without data apart from success with data.
                return if (body == null || response.code() == 204) EmptyApiResponse() else ApiResponse(body)
            }
            // string() reads and closes the error body, so it can be read only once.
            val msg = response.errorBody()?.string()
            // An error body that is null or empty falls back to the status line, for example "HTTP
            // 404 Not Found".
            return ApiResponse(null, if (msg.isNullOrEmpty()) "HTTP ${response.code()} ${response.message()}" else msg)
        }
    }
}
