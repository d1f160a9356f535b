package com.braranor.boseai.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braranor.bose.dataprovider.serverconfig.model.MsgTypeCountResp

/**
 * Holds the user page's unread-message records and points count as lazily created MutableLiveData.
 * The list starts with no value, and the points count starts at 0.
 */
class UserVM : ViewModel() {

    private val unReadNumRecord = lazy { MutableLiveData<List<MsgTypeCountResp.Record>>() }

    private val pointsCount = lazy { MutableLiveData<Int>(0) }

    fun getUnReadNumRecord(): MutableLiveData<List<MsgTypeCountResp.Record>> = unReadNumRecord.value

    fun getPointsCount(): MutableLiveData<Int> = pointsCount.value
}
