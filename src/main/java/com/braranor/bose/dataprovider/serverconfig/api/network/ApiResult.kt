/*
 * An immutable value of status plus payload; the three factories fix which status goes with data
 * and message, so only error carries a message.
 */
package com.braranor.bose.dataprovider.serverconfig.api.network

/**
 * A request's state as the screens observe it: LOADING, then SUCCESS with the body or ERROR with
 * a message.
 */
data class ApiResult<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): ApiResult<T> = ApiResult(Status.SUCCESS, data, null)

        fun <T> error(msg: String?, data: T?): ApiResult<T> = ApiResult(Status.ERROR, data, msg)

        fun <T> loading(data: T?): ApiResult<T> = ApiResult(Status.LOADING, data, null)
    }
}
