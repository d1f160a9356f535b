package com.braranor.bose.dataprovider.serverconfig.configmodel

import com.braranor.bose.dataprovider.serverconfig.model.BaseDataModel

/** Answer of ServerConfigApi (config/v1); nothing reads its payload yet. */
class ServerConfig : BaseDataModel()
