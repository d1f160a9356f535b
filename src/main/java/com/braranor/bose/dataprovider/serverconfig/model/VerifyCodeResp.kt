/*
 * Response to a verification code request, with a plain Boolean data flag.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class VerifyCodeResp(val data: Boolean) : BaseDataModel()
