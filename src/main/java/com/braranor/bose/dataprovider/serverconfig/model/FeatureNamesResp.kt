/*
 * The feature-name list response, whose items are themselves Room entities.
 */
package com.braranor.bose.dataprovider.serverconfig.model

import com.braranor.bose.dataprovider.database.data.FeatureNameData

class FeatureNamesResp(val data: List<FeatureNameData>?) : BaseDataModel()
