/*
 * Base of the Gson response models; Gson sets these vals by reflection over their defaults.
 */
package com.braranor.bose.dataprovider.serverconfig.model

/**
 * Fields every server answer carries: whether the request succeeded and, when not, why.
 */
open class BaseDataModel {
    val success: Boolean = false
    val errorMessage: String? = null
}
