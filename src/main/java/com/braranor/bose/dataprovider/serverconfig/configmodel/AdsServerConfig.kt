package com.braranor.bose.dataprovider.serverconfig.configmodel

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/** Answer of ServerConfigApi (ads/v1/config): the ads config of each place in the app ("splash"...). */
class AdsServerConfig(val data: Map<String, AdsConfig>? = null) : BaseDataModel()
