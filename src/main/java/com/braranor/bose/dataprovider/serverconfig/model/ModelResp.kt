/*
 * The model catalogue response, whose items are ModelData Room entities.
 */
package com.braranor.bose.dataprovider.serverconfig.model

import com.braranor.bose.dataprovider.database.data.ModelData

class ModelResp(val data: List<ModelData>?) : BaseDataModel()
