/*
 * The three states an ApiResult can be in, each set by its factories.
 */
package com.braranor.bose.dataprovider.serverconfig.api.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
