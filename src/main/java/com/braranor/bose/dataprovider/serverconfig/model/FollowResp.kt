/*
 * Response of a follow action; data is a plain Boolean and is false when absent.
 */
package com.braranor.bose.dataprovider.serverconfig.model

class FollowResp(val data: Boolean) : BaseDataModel()
