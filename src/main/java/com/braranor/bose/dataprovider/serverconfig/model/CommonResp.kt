/*
 * A response whose data has no fixed shape, so Gson parses it untyped.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class CommonResp(val data: Any?) : BaseDataModel()
