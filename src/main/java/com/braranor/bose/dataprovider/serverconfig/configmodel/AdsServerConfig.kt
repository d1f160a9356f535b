package com.braranor.bose.dataprovider.serverconfig.configmodel

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/** Answer of ServerConfigApi (ads/v1/config); nothing reads its payload yet. */
class AdsServerConfig : BaseDataModel()
